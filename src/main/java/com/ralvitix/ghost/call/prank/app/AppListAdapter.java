/*
 * List adapter that renders AppItem entries from the passed list into fun_guru_exit_listitem rows
 * for Activity_Exit. A freshly inflated row has its icon, name and rating views looked up once and
 * cached in an AppViewHolder stored as the view's tag. A recycled row reuses that holder. The
 * holder passes through the activity's appHolder field, and the icon is loaded by the activity's
 * imageLoader.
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

final class AppListAdapter extends ArrayAdapter {
    final Activity_Exit activity;

    Context context;
	ArrayList items = new ArrayList();
	int layoutId = R.layout.fun_guru_exit_listitem;

	public AppListAdapter(Activity_Exit activity, Context context, ArrayList items) {
		super(context, R.layout.fun_guru_exit_listitem, items);
	    this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
                    layoutId, parent, false);
            // The holder goes into the activity's appHolder field rather than a local, so that
            // field always refers to the row bound last.
            activity.appHolder = new AppViewHolder();

            activity.appHolder.icon = ((ImageView) convertView
					.findViewById(R.id.exit_page_appicon));
            activity.appHolder.name = ((TextView) convertView
					.findViewById(R.id.exit_page_appname));
            activity.appHolder.rating = ((TextView) convertView
					.findViewById(R.id.exit_page_rating));

			convertView.setTag(activity.appHolder);
		} else {
            activity.appHolder = (AppViewHolder) convertView
					.getTag();
		}
		// Every element of items must be an AppItem, or this cast throws.
		AppItem item = (AppItem) items.get(position);

        activity.imageLoader.displayImage(item.getIconUrl(),
                activity.appHolder.icon);
        // The rating view is made visible on every bind but gets no text here.
        activity.appHolder.rating.setVisibility(View.VISIBLE);
        activity.appHolder.name.setText(item.getAppName());
        activity.appHolder.name.setTextSize(18.0f);

		return convertView;
	}
}
