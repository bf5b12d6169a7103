package com.talvino.iptv.network;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.talvino.iptv.R;

/**
 * Shows a network's state, type and signal on an icon.
 */
public class NetworkIconPresenter {

    private final Activity activity;
    private final ImageView icon;
    private NetworkInfo.State state;
    private int apnType;
    private int signal;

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

    public void setApnType(int apnType) {
        this.apnType = apnType;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    /** Offline unless connected; when connected, wifi, ethernet, or mobile for any other type. */
    public void apply() {
        int image = state != NetworkInfo.State.CONNECTED ? R.drawable.network_offline
                : apnType == ConnectivityManager.TYPE_WIFI ? R.drawable.network_wifi
                : apnType == ConnectivityManager.TYPE_ETHERNET ? R.drawable.network_ethernet
                : R.drawable.network_mobile;
        icon.setImageDrawable(activity.getDrawable(image));
        icon.setImageLevel(signal);
    }
}
