package com.talvino.iptv;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Opens the section of a clicked menu button in the content frame, on the back stack, so that
 * Back returns to where it came from.
 */
public class Navigator {

    /** The buttons of sections 1 to 7: tv, vod, radio, music, series, settings, entertainment. */
    private static final int[] BUTTONS = {R.id.button_tv, R.id.button_vod, R.id.button_radio,
            R.id.button_music, R.id.button_tvseries, R.id.button_settings, R.id.button_entertainment};
    private static final int[] NAMES = {R.string.tv, R.string.vod, R.string.radio,
            R.string.music, R.string.series, R.string.settings, R.string.entertainment};

    private final MainActivity activity;

    public Navigator(MainActivity activity) {
        this.activity = activity;
    }

    public void navigate(View v, String from) {
        for (int i = 0; i < BUTTONS.length; i++) {
            if (BUTTONS[i] != v.getId())
                continue;
            activity.menuState.setLastSection(i + 1);
            Fragment section = new SectionFragment();
            Bundle args = new Bundle();
            args.putInt("name", NAMES[i]);
            section.setArguments(args);
            activity.getFragmentManager().beginTransaction()
                    .replace(R.id.frame_content, section)
                    .addToBackStack(from)
                    .commit();
        }
    }

    /** A section's screen: its name, as the sections themselves are not part of this program. */
    public static class SectionFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView name = new TextView(getActivity());
            name.setText(getArguments().getInt("name"));
            name.setTextSize(32);
            name.setGravity(Gravity.CENTER);
            return name;
        }
    }
}
