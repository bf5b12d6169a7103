package com.talvino.iptv;

import android.app.Fragment;
import android.app.FragmentManager;

import com.talvino.iptv.fragments.MenuFragment;
import com.talvino.iptv.fragments.MyHeaderFragment;

/**
 * Makes the fragments named by their tags and puts them into the activity's frames.
 */
public class FragmentHelper {

    private final FragmentManager fragmentManager;

    public FragmentHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Puts the fragment that the tag names into the container, in place of what was there. */
    public Fragment addFragment(String tag, int containerId) {
        Fragment fragment = "fragment_header".equals(tag) ? new MyHeaderFragment() : new MenuFragment();
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
        return fragment;
    }

    public Fragment findFragment(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }
}
