package com.talvino.iptv;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: the header frame above a content frame, which shows the main menu first.
 */
public class MainActivity extends Activity {

    public final MenuState menuState = new MenuState();
    public FragmentHelper fragmentHelper;
    public Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentHelper = new FragmentHelper(getFragmentManager());
        navigator = new Navigator(this);
        if (savedInstanceState == null)
            fragmentHelper.addFragment("fragment_menu", R.id.frame_content);
    }
}
