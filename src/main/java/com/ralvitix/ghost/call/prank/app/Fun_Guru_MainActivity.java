/*
 * Start screen with a banner, an interstitial, start and rate buttons, and two sets of promoted
 * apps loaded from a server. onCreate sets the static appContext, initializes the shared image
 * loader and, when a network is present, starts LoadRandomSingleTask and LoadRandomPairTask. The
 * loaders need appContext, because they read the package name through it, so it is set before the
 * tasks start. loadFrontApps and loadStaticApps each post this app's package name, parse a "data"
 * array, and append every entry except this app to frontApps or staticApps. showFrontApps adds a
 * grid of apps to link_layout, and showGiftApp pulses the first item's icon at the top.
 */
package com.ralvitix.ghost.call.prank.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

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
public class Fun_Guru_MainActivity extends Activity {
    String responseText;
    ArrayList drawnIndices;
    DisplayImageOptions displayOptions;
    Button rateButton;
    Button startButton;
    /**
     * Static and set in onCreate. The loaders and showFrontApps read it, so they must run after
     * onCreate has set it.
     */
    static Context appContext;
    ItemViewHolder itemHolder;
    InterstitialAd interstitialAd;
    // Starts true. Leaving by back or by the start button sets it to false.
    boolean showAdOnLoad = true;
    /**
     * Server for the bottom grid, read by loadFrontApps.
     */
    String frontUrl = "http://www.appserver.example/MoreApps/AppFront/moreappsfront.php";
    /**
     * Server read by loadStaticApps.
     */
    String staticUrl = "http://www.appserver.example/MoreApps/AppStatic/moreappsstatic.php";
    /**
     * Appended to by loadFrontApps and never cleared here.
     */
    ArrayList frontApps = new ArrayList();
    ArrayList linkApps = new ArrayList();
    /**
     * Appended to by loadStaticApps and never cleared here.
     */
    ArrayList staticApps = new ArrayList();
    ArrayList giftApps = new ArrayList();
    Handler mainHandler = new MainHandler(this);
    String packageName;
    /**
     * Shared singleton, initialized in onCreate.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    // Fetches the apps shown in the bottom grid, skipping this app itself.
    static void loadFrontApps(Fun_Guru_MainActivity activity) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(activity.frontUrl);
        try {
            ArrayList list = new ArrayList<>(3);
            // Reads the package name through the static appContext, which is null until onCreate
            // has run.
            list.add(new BasicNameValuePair("packagename", appContext.getPackageName()));
            post.setEntity(new UrlEncodedFormEntity(list));
            try {
                activity.responseText = EntityUtils.toString(client.execute(post).getEntity());
            } catch (Exception e1) {
                // Any failure during the request, including a network error, ends the load with
                // frontApps unchanged.
                return;
            }
            // Logs the raw response.
            Log.i("Response : ", activity.responseText);
            // Expects a JSON object with a "data" array of app objects. A missing key ends the
            // loop through the catch below, and items added before that point stay in frontApps.
            JSONArray jsonArray = new JSONObject(activity.responseText).getJSONArray("data");
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String appName = jsonObject.getString("AppName");
                String pkgName = jsonObject.getString("PkgName");
                String iconUrl = jsonObject.getString("AppIcon");
                // Read again on every pass and trimmed before comparing, so this app's own entry
                // is skipped.
                activity.packageName = activity.getApplicationContext().getPackageName().trim();
                if (!pkgName.equals(activity.packageName)) {
                    AppItem item = new AppItem();
                    item.setAppName(appName);
                    item.setPackageName(pkgName);
                    item.setIconUrl(iconUrl);
                    activity.frontApps.add(item);
                    // The front and static loaders both write to AppItem.setApps, so whichever
                    // runs last determines the shared list.
                    AppItem.setApps(activity.frontApps);
                }
            }
            return;
        } catch (JSONException | IOException e1) {}
    }

    /**
     * Makes link_layout visible, inflates front_link_layout into it and fills its bottom_gridview
     * with a MainItemAdapter. Each call adds another inflated view, so two calls show two grids.
     */
    static void showFrontApps(Fun_Guru_MainActivity activity, ArrayList list) {
        if (list.size() >= 0) {
            RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.link_layout);
            layout.setVisibility(View.VISIBLE);
            // Inflated with no parent, then added to the layout by hand on the next line.
            View view = ((LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.front_link_layout, null);
            layout.addView(view);
            GridView gridView = (GridView) view.findViewById(R.id.bottom_gridview);
            gridView.setAdapter(new MainItemAdapter(activity, appContext, list));
            // The click listener gets the same list as the adapter, so positions in the grid index
            // into it.
            gridView.setOnItemClickListener(new FrontAppClickListener(activity, list));
        }
    }

    // Shows the first app of the list as a pulsing gift icon at the top.
    static void showGiftApp(Fun_Guru_MainActivity activity, ArrayList list) {
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.top_lay);
        layout.setVisibility(View.VISIBLE);
        ImageView view = (ImageView) activity.findViewById(R.id.top_gift);
        // Scales from 100% to 90% around the view's centre.
        Animation animation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        view.startAnimation(animation);
        animation.setDuration(600L);
        animation.setInterpolator(new LinearInterpolator());
        // Repeats forever, reversing each pass. Each 600 ms shrink is followed by a 600 ms grow, a
        // 1.2 s pulse.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // The list must hold at least one item; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        AppItem item = (AppItem) list.get(0);
        // This two-argument call uses the loader's default options, not displayOptions.
        activity.imageLoader.displayImage(item.getIconUrl(), view);
        // Clicks are taken on the whole top layout, not just the icon.
        layout.setOnClickListener(new GiftClickListener(activity, list));
    }

    /**
     * Same request and parsing as loadFrontApps, but reads staticUrl and appends to staticApps.
     */
    static void loadStaticApps(Fun_Guru_MainActivity activity) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(activity.staticUrl);
        try {
            ArrayList list = new ArrayList<>(3);
            list.add(new BasicNameValuePair("packagename", appContext.getPackageName()));
            post.setEntity(new UrlEncodedFormEntity(list));
            try {
                activity.responseText = EntityUtils.toString(client.execute(post).getEntity());
            } catch (Exception e1) {
                // A failed request returns with staticApps unchanged.
                return;
            }
            Log.i("Response : ", activity.responseText);
            JSONArray jsonArray = new JSONObject(activity.responseText).getJSONArray("data");
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String appName = jsonObject.getString("AppName");
                String pkgName = jsonObject.getString("PkgName");
                String iconUrl = jsonObject.getString("AppIcon");
                activity.packageName = activity.getApplicationContext().getPackageName().trim();
                if (!pkgName.equals(activity.packageName)) {
                    AppItem item = new AppItem();
                    item.setAppName(appName);
                    item.setPackageName(pkgName);
                    item.setIconUrl(iconUrl);
                    activity.staticApps.add(item);
                    AppItem.setApps(activity.staticApps);
                }
            }
            return;
        } catch (JSONException | IOException e1) {}
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
        showAdOnLoad = false;
        // Opens the exit screen in place of this one.
        startActivity(new Intent(this, Activity_Exit.class));
        finish();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fun_guru_activity_main);
        ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        // Shown just before the ad listener is set and the interstitial starts loading.
        Toast.makeText(getApplicationContext(), "Please Wait ad loading...", 100).show();
        interstitialAd.setAdListener(new MainAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        startButton = (Button) findViewById(R.id.ghost_start);
        rateButton = (Button) findViewById(R.id.ghost_rate);
        startButton.setOnClickListener(new MainToHomeClickListener(this));
        rateButton.setOnClickListener(new MainRateClickListener(this));
        // Must come before the tasks below, because the loaders read the package name through this
        // field.
        appContext = this;
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // All three placeholder cases use one drawable. RGB_565 halves the memory per pixel
        // compared with ARGB_8888.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.exit_sample_loading);
        builder.showImageForEmptyUri(R.drawable.exit_sample_loading);
        builder.showImageOnFail(R.drawable.exit_sample_loading);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        displayOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // The && chain stops at the first false, so a null network never reaches the later calls.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            // Both tasks run only when a network is present; offline, this class shows no promoted
            // apps.
            new LoadRandomSingleTask(this).execute();
            new LoadRandomPairTask(this).execute();
        }
    }
}
