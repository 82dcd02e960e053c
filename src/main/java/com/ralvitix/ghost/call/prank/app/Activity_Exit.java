/*
 * Shows an exit screen that lists other apps fetched from a server, with yes and no buttons.
 * onCreate sets up the buttons and the image display options, then checks the network: when
 * connected it starts a ShuffleTask, otherwise it shows an alert that only its OK button can
 * close. loadExitApps and showExitApps are static and take the activity as an argument, working on
 * its fields. loadExitApps posts this app's package name and fills apps from the reply's "data"
 * array, leaving out this app itself. showExitApps binds a list to the ListView and its click
 * listener.
 */
package com.ralvitix.ghost.call.prank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {
    AppViewHolder appHolder;
    ArrayList drawnIndices;
    Context context;
    DisplayImageOptions displayOptions;
    ListView appListView;
    Button noButton;
    String packageName;
    String responseText;
    Button yesButton;
    /**
     * loadExitApps does nothing when this is empty.
     */
    String exitUrl = "http://www.appserver.example/MoreApps/AppExit/moreappsexit.php";
    /**
     * Filled by loadExitApps and never cleared here, so a second load appends to the entries from
     * the first.
     */
    ArrayList apps = new ArrayList();
    ArrayList pendingApps = new ArrayList();
    Handler handler = new ExitHandler(this);
    /**
     * Shared singleton; onCreate initializes it before any image is shown.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    // Fetches the list of other apps from the server, skipping this app itself.
    static void loadExitApps(Activity_Exit exit) {
        if (!exit.exitUrl.equals("")) {
            DefaultHttpClient client = new DefaultHttpClient();
            // Permits every operation on the current thread, so the blocking request below raises
            // no strict-mode violation even on the main thread.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            HttpPost post = new HttpPost(exit.exitUrl);
            try {
                ArrayList list = new ArrayList<>(3);
                // One form field is sent, packagename, holding this app's package name; the
                // capacity of 3 is only an initial size.
                list.add(new BasicNameValuePair("packagename", exit.context.getPackageName()));
                post.setEntity(new UrlEncodedFormEntity(list));
                try {
                    // If the request throws, nothing is parsed and the list stays as it was.
                    exit.responseText = EntityUtils.toString(client.execute(post).getEntity());
                } catch (Exception e1) {
                    return;
                }
                // Expects a JSON object whose "data" array holds one object per app. A missing key
                // or a bad body throws JSONException, which is caught below, and the items added
                // before the error stay in apps.
                JSONArray jsonArray = new JSONObject(exit.responseText).getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String appName = jsonObject.getString("AppName");
                    String pkgName = jsonObject.getString("PkgName");
                    String description = jsonObject.getString("AppDescreption");
                    String iconUrl = jsonObject.getString("AppIcon");
                    // Read again on each pass. The trimmed name is compared with each PkgName so
                    // this app never appears in its own list.
                    exit.packageName = exit.getApplicationContext().getPackageName().trim();
                    if (!pkgName.equals(exit.packageName)) {
                        AppItem item = new AppItem();
                        item.setAppName(appName);
                        item.setPackageName(pkgName);
                        item.setDescription(description);
                        item.setIconUrl(iconUrl);
                        exit.apps.add(item);
                        // The whole growing list is passed again after each item is added.
                        AppItem.setFavoriteApps(exit.apps);
                    }
                }
                return;
            } catch (JSONException e1) {
            } catch (IOException e1) {
            }
        }
    }

    /**
     * Binds the given list to listView_exit through an AppListAdapter and sends item clicks to an
     * ExitAppClickListener built with the same list; an empty list gives an empty ListView.
     */
    static void showExitApps(Activity_Exit exit, ArrayList list) {
        if (list.size() >= 0) {
            exit.appListView = (ListView) exit.findViewById(R.id.listView_exit);
            AppListAdapter adapter = new AppListAdapter(exit, exit, list);
            exit.appListView.setAdapter(adapter);
            exit.appListView.setOnItemClickListener(new ExitAppClickListener(exit, list));
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be dropped before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fun_guru_exit_layout);
        this.context = this;
        this.yesButton = (Button) findViewById(R.id.btn_yes);
        this.yesButton.setOnClickListener(new YesClickListener(this));
        this.noButton = (Button) findViewById(R.id.btn_no);
        this.noButton.setOnClickListener(new ExitToMainClickListener(this));
        // Initializes the shared loader with its default configuration, before any image is
        // requested.
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // All three placeholder cases use the same loading drawable. RGB_565 stores 2 bytes per
        // pixel instead of the 4 of ARGB_8888, so a 100 x 100 icon takes 20,000 bytes instead of
        // 40,000.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.exit_sample_loading);
        builder.showImageForEmptyUri(R.drawable.exit_sample_loading);
        builder.showImageOnFail(R.drawable.exit_sample_loading);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        this.displayOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // The && chain stops at the first false, so a null network never reaches the later calls;
        // the last two checks ask getActiveNetworkInfo again.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            // Returning skips the offline dialog below.
            new ShuffleTask(this).execute();
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert !");
        alertDialog.setMessage("Please Connect Internet !!!!");
        alertDialog.setCancelable(false);
        // The listener gets both the activity and the dialog; since the dialog is not cancelable,
        // the back key cannot close it.
        alertDialog.setButton("OK", new DialogDismissListener(this, alertDialog));
        alertDialog.show();
    }

    /**
     * Empty override, so the back key does not close the exit screen.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
    }
}
