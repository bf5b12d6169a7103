package com.talvino.iptv.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;

import com.talvino.iptv.R;
import com.talvino.iptv.network.NetworkIconPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

/**
 * Header bar with a clock, a date, a network icon and a shortcut to the system settings screen.
 */
public class MyHeaderFragment extends Fragment {

    @BindView
    TextView weatherText;
    @BindView
    TextView headerLanguage;
    @BindView
    ImageView networkIcon;
    @BindView
    ImageView settingsIcon;
    @BindView
    ConstraintLayout headerFragmentContainer;
    @BindView
    TextClock date;
    @BindView
    TextClock time;
    /**
     * Needs settingsIcon, time and date to be assigned already; onCreateView looks them up first.
     */
    private void setupListeners(){
        settingsIcon.setOnClickListener(this::openSettings);
        // Clock and date text use English formatting whatever the device language.
        time.setTextLocale(Locale.ENGLISH);
        date.setTextLocale(Locale.ENGLISH);
    }


    private void openSettings(View v){
        getActivity().startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
    private Disposable subscription;
    private void onNetworkEvent(com.github.a.a.a.a.a_2 event) throws Exception {
        showNetworkStatus(event.b(), event.c(), event.d());
    }

    public void showNetworkStatus(NetworkInfo.State networkStateOffline, int apnType, int signal) {
        // This is null until onCreateView has run, so an event before then is ignored.
        if (networkIcon != null)
            try {
                NetworkIconPresenter npresenter = NetworkIconPresenter.create(getActivity(), networkIcon);
                npresenter.setState(networkStateOffline);
                npresenter.setApnType(apnType);
                npresenter.setSignal(signal);
                npresenter.apply();

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // weatherText and headerFragmentContainer are not looked up here.
        View rootView = inflater.inflate(R.layout.fragment_header, container, false);
        settingsIcon = (ImageView) rootView.findViewById(R.id.settings_icon);
        time = (TextClock) rootView.findViewById(R.id.time);
        date = (TextClock) rootView.findViewById(R.id.date);
        headerLanguage =(TextView) rootView.findViewById(R.id.header_language);
        networkIcon = (ImageView) rootView.findViewById(R.id.network_icon);
        setupListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new subscription is created and stored on each resume. The chain is given
        // AndroidSchedulers.mainThread(), and onNetworkEvent updates an ImageView, which must
        // happen on the main thread.
        subscription = com.github.a.a.a.a.c_2
                .a(getActivity())
                .b(b.a.h.a_2.a())
                .a(AndroidSchedulers.mainThread())
                .a((Consumer<com.github.a.a.a.a.a_2>) this::onNetworkEvent);

    }
}
