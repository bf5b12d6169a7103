/*
 * Collects a network's state, type and subtype through setters, then apply turns them into one
 * drawable and an image level on the given ImageView. Setters may be called in any order; nothing
 * shows until apply.
 */
package com.talvino.iptv.network;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.talvino.iptv.R;

/**
 * Shows a network's state, type and subtype on an icon.
 */
public class NetworkIconPresenter {

    private final Activity activity;
    private final ImageView icon;
    /**
     * Null until setState; null is not CONNECTED, so apply then shows offline.
     */
    private NetworkInfo.State state;
    private int type;
    private int subType;

    private NetworkIconPresenter(Activity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    public static NetworkIconPresenter create(Activity activity, ImageView icon) {
        return new NetworkIconPresenter(activity, icon);
    }

    public void setState(NetworkInfo.State state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /** Offline unless connected; when connected, wifi, ethernet, or mobile for any other type. */
    public void apply() {
        // Example: CONNECTED with TYPE_WIFI gives network_wifi; DISCONNECTED with TYPE_WIFI gives
        // network_offline, since state is checked before type.
        int image = state != NetworkInfo.State.CONNECTED ? R.drawable.network_offline
                : type == ConnectivityManager.TYPE_WIFI ? R.drawable.network_wifi
                : type == ConnectivityManager.TYPE_ETHERNET ? R.drawable.network_ethernet
                : R.drawable.network_mobile;
        icon.setImageDrawable(activity.getDrawable(image));
        // Set after the drawable so the level applies to the new image; the subtype number is
        // passed unchanged.
        icon.setImageLevel(subType);
    }
}
