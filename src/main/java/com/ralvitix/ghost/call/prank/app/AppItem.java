/*
 * Plain data record for one listed app: package name, app name, description and icon URL. Each
 * field starts as an empty string, so a getter returns null only after a setter was given null.
 * Two static lists hold collections of these items for the whole process.
 */
package com.ralvitix.ghost.call.prank.app;

import java.util.ArrayList;

public final class AppItem {

	String packageName = "";
	String appName = "";
	String description = "";
	String iconUrl = "";

	public static ArrayList<AppItem> apps = new ArrayList<AppItem>();
	public static ArrayList<AppItem> favoriteApps = new ArrayList<AppItem>();


    /**
     * Replaces the shared list reference; the caller's list is kept as is, not copied.
     */
    public static void setApps(ArrayList<AppItem> apps_list) {
		apps = apps_list;
	}

    public static void setFavoriteApps(ArrayList<AppItem> list) {
		favoriteApps = list;
	}

    public final String getIconUrl() {
		return this.iconUrl;
	}

    public final void setPackageName(String name) {
		this.packageName = name;
	}

    public final String getAppName() {
		return this.appName;
	}

    public final void setIconUrl(String iconurl) {
		this.iconUrl = iconurl;
	}

    public final String getDescription() {
		return this.description;
	}

    public final void setAppName(String appname) {
		this.appName = appname;
	}

    public final void setDescription(String val) {
		this.description = val;
	}
}
