/*
 * Draws the screen header: time and date clocks in English, the display language code, a network
 * icon updated from connectivity events, and a settings icon that opens the system settings
 * screen. onCreateView looks up its views itself and fills in the language at once. onResume opens
 * a connectivity subscription that onPause disposes, so events reach the icon only while the
 * fragment is resumed.
 */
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

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import com.talvino.iptv.R;
import com.talvino.iptv.network.NetworkIconPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class MyHeaderFragment extends Fragment {

    @BindView(R.id.weather_text)
    TextView weatherText;
    @BindView(R.id.header_language)
    TextView headerLanguage;
    @BindView(R.id.network_icon)
    ImageView networkIcon;
    @BindView(R.id.settings_icon)
    ImageView settingsIcon;
    @BindView(R.id.header_fragment_container)
    ConstraintLayout headerFragmentContainer;
    @BindView(R.id.date)
    TextClock date;
    @BindView(R.id.time)
    TextClock time;
    /**
     * Clicks on the settings icon go to openSettings; the clocks format in English whatever the
     * device locale is.
     */
    private void setupListeners(){
        settingsIcon.setOnClickListener(this::openSettings);
        time.setTextLocale(Locale.ENGLISH);
        date.setTextLocale(Locale.ENGLISH);
    }


    private void openSettings(View v){
        getActivity().startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
    private Disposable subscription;
    /**
     * Declares the throws clause of RxJava's Consumer so it can be passed to subscribe as a method
     * reference.
     */
    private void onNetworkEvent(Connectivity event) throws Exception {
        showNetworkStatus(event.state(), event.type(), event.subType());
    }

    /**
     * Builds a fresh presenter for every event and applies state, type and subtype to the icon;
     * does nothing while the icon is null. Exceptions are printed and swallowed, so they never
     * reach the subscription, which has no error handler.
     */
    public void showNetworkStatus(NetworkInfo.State state, int type, int subType) {
        if (networkIcon != null)
            try {
                NetworkIconPresenter presenter = NetworkIconPresenter.create(getActivity(), networkIcon);
                presenter.setState(state);
                presenter.setType(type);
                presenter.setSubType(subType);
                presenter.apply();

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /** Shows the current display language's code in the header, such as "EN". */
    public void refresh() {
        // Upper-casing with Locale.ENGLISH avoids the device locale's case rules; a Turkish
        // locale, for example, would turn "i" into a dotted capital.
        headerLanguage.setText(getResources().getConfiguration().getLocales().get(0).getLanguage().toUpperCase(Locale.ENGLISH));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_header, container, false);
        settingsIcon = rootView.findViewById(R.id.settings_icon);
        time = rootView.findViewById(R.id.time);
        date = rootView.findViewById(R.id.date);
        headerLanguage = rootView.findViewById(R.id.header_language);
        networkIcon = rootView.findViewById(R.id.network_icon);
        setupListeners();
        // A header made anew (the menu adds one each time its view is made) shows the language
        // at once, as the menu's resume may refresh the header that it replaces.
        refresh();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new subscription is created on each resume and disposed on pause. The chain is given
        // AndroidSchedulers.mainThread(), and onNetworkEvent updates an ImageView, which must
        // happen on the main thread.
        subscription = ReactiveNetwork
                .observeNetworkConnectivity(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNetworkEvent);

    }

    @Override
    public void onPause() {
        super.onPause();
        // In the fragment lifecycle onPause always follows onResume, so subscription is set by
        // this point; disposing stops further connectivity events.
        subscription.dispose();
    }
}
