/*
 * Binds AppItem entries to front_listitem rows. Each row gets its name from getAppName and its
 * icon loaded from getIconUrl through the activity's imageLoader. Rows are recycled with an
 * ItemViewHolder stored as the view tag, and the holder being filled is kept in the activity's
 * itemHolder field.
 */
package com.ralvitix.ghost.call.prank.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class MainItemAdapter extends ArrayAdapter {

    final Fun_Guru_MainActivity mainActivity;

    /**
     * The same list handed to the superclass; getView reads rows from it by position.
     */
    ArrayList items = new ArrayList();

    /**
     * getView casts this to Activity to get a layout inflater, so it must be an Activity.
     */
    Context context;

    int itemLayout = R.layout.front_listitem;


    public MainItemAdapter(Fun_Guru_MainActivity mainActivity, Context context, ArrayList items) {

        super(context, R.layout.front_listitem, items);
        this.mainActivity = mainActivity;
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself.
            convertView = ((Activity)context).getLayoutInflater().inflate(itemLayout, parent, false);
            mainActivity.itemHolder = new ItemViewHolder();
            mainActivity.itemHolder.icon = ((ImageView)convertView.findViewById(R.id.bottom_icon));
            mainActivity.itemHolder.nameView = ((TextView)convertView.findViewById(R.id.bottom_name));


            convertView.setTag(mainActivity.itemHolder);
        } else {
        	// A recycled view already carries its holder, so only the content below is rebound.
        	mainActivity.itemHolder = ((ItemViewHolder) convertView.getTag());
        }

        final AppItem model = (AppItem) items.get(position);

        // Runs on every bind, new or recycled, so a reused row requests the icon for its new URL.
        mainActivity.imageLoader.displayImage(model.getIconUrl(), mainActivity.itemHolder.icon);

        mainActivity.itemHolder.nameView.setText(model.getAppName());

        return convertView;
    }
}
