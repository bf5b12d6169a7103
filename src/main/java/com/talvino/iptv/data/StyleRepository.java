package com.talvino.iptv.data;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The menu style stored in the app's settings: 0 (the default) or 1.
 */
public class StyleRepository {

    public static int getMenuStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("menu_style", 0);
    }
}
