/*
 * Builds the main menu: seven section buttons in one of two layouts chosen by the stored menu
 * style, plus a header fragment. getLayout must run first because it sets menuStyle. In style 0,
 * onStart plays entry animations and adds press feedback. In style 1, focus changes slide the
 * button margins. Clicks go to the navigator with the tag set in initFragment, and on resume the
 * last opened section's button takes focus and the header language is refreshed.
 */
package com.talvino.iptv.fragments;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.talvino.iptv.BaseFragment;
import com.talvino.iptv.MainActivity;
import com.talvino.iptv.R;
import com.talvino.iptv.data.StyleRepository;

import java.util.List;

public class MenuFragment extends BaseFragment {

    /**
     * Writes the animator's current value into the margin named by type ('L', 'R', 'T' or 'B');
     * any other character changes no margin but still requests layout. lp is v's own layout params
     * object, so the change shows only after requestLayout.
     */
    private static void applyAnimatedMargin(char type, ConstraintLayout.LayoutParams lp, View container, ValueAnimator animation) {
        switch (type) {
            case 'L':
                lp.leftMargin = (Integer) animation.getAnimatedValue();
                break;
            case 'R':
                lp.rightMargin = (Integer) animation.getAnimatedValue();
                break;
            case 'T':
                lp.topMargin = (Integer) animation.getAnimatedValue();
                break;
            case 'B':
                lp.bottomMargin = (Integer) animation.getAnimatedValue();
                break;
        }
        container.requestLayout();
    }

    /**
     * Plays each button's own entry animation, then gives all seven buttons one shared listener
     * for press and focus feedback.
     */
    private void setupButtons(View v) {
        final LinearLayout buttonTV = v.findViewById(R.id.button_tv);
        final LinearLayout buttonMusic = v.findViewById(R.id.button_music);
        final LinearLayout buttonRadio = v.findViewById(R.id.button_radio);
        final LinearLayout buttonSettings = v.findViewById(R.id.button_settings);
        final LinearLayout buttonTVSeries = v.findViewById(R.id.button_tvseries);
        final LinearLayout buttonVOD = v.findViewById(R.id.button_vod);
        final LinearLayout buttonEntertainment = v.findViewById(R.id.button_entertainment);

        buttonTV.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.tv_menu_bt_start_animation));
        buttonMusic.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.music_menu_bt_start_animation));
        buttonRadio.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.radio_menu_bt_start_animation));
        buttonSettings.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.settings_menu_bt_start_animation));
        buttonTVSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.series_menu_bt_start_animation));
        buttonVOD.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.vod_menu_bt_start_animation));
        buttonEntertainment.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.entertainment_menu_bt_start_animation));

        // Plays the same click animation when a button gains focus and when a touch on it is
        // released; losing focus plays nothing.
        class MenuItemListener implements View.OnFocusChangeListener, View.OnTouchListener {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    v.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.click_menu_bt_animation));
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    v.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.click_menu_bt_animation));
                }
                // Returning false leaves the touch unconsumed, so the view still handles it and
                // the click listener that calls buttonClick still fires.
                return false;
            }
        }

        MenuItemListener l = new MenuItemListener();
        for (LinearLayout button : new LinearLayout[]{
                buttonTV, buttonMusic, buttonRadio, buttonSettings, buttonTVSeries, buttonVOD, buttonEntertainment
        }) {
            button.setOnTouchListener(l);
            // A view holds a single focus listener, so this replaces the one the view binding set
            // to forward to focusMenuItem; nothing is lost, since focusMenuItem acts only in style
            // 1.
            button.setOnFocusChangeListener(l);
        }
    }

    private MyHeaderFragment headerFragment;
    /**
     * Set by getLayout: 1 selects fragment_menu_style2 with sliding margins; 0, 2 or any other
     * value selects fragment_menu. It stays 0 until getLayout runs.
     */
    int menuStyle=0;
    @Override
    public int getLayout() {
        menuStyle = StyleRepository.getMenuStyle(activity);
        if(menuStyle!=1)
        return R.layout.fragment_menu;
        else
        return R.layout.fragment_menu_style2;
    }
    /**
     * Filled by the view binding; onResume scans it by id to find the last section's button.
     */
    @BindViews({R.id.button_tv, R.id.button_vod, R.id.button_tvseries, R.id.button_music,
            R.id.button_entertainment, R.id.button_radio, R.id.button_settings})
    List<ViewGroup> buttonViews;

    /**
     * Marks the menu state inactive until onResume calls onMenuShown, keeps the root for onStart
     * and adds a new header fragment into frame_header.
     */
    @Override
    public void initFragment(View root) {
        ((MainActivity) activity).menuState.active = false;
        rootView = root;
        tag = "fragment_menu";
        headerFragment = (MyHeaderFragment) ((MainActivity) activity).fragmentHelper.addFragment("fragment_header", R.id.frame_header);
    }

    /**
     * Animates one margin of v from start to end over dur milliseconds; v must sit in a
     * ConstraintLayout or the cast fails, and a null dur throws when unboxed.
     */
    void animateMargin(View v, char type, int start, int end, Long dur) {
        ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams) v.getLayoutParams());
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> applyAnimatedMargin(type, lp, v, animation));
        animator.setDuration(dur);
        animator.start();
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {

    }

    /**
     * Reads focus from the view itself, so one method serves both gain and loss. Focused targets:
     * left marginls, top margints, bottom margint. Unfocused targets: left marginl, top margint,
     * bottom margints. Top and bottom trade values between the states. Three 500 ms animators
     * start from the current margins, and the right margin is untouched.
     */
    void animateFocusMargins(View v) {

        boolean notFocused = !v.isFocused();

        ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams) v.getLayoutParams());
        int lefmargin = (int) getResources().getDimension(notFocused ? R.dimen.menu_item1_marginl : R.dimen.menu_item1_marginls);
        int topmargin =(int)  getResources().getDimension(notFocused ? R.dimen.menu_item1_margint : R.dimen.menu_item1_margints);
        int bottommargin = (int) getResources().getDimension(notFocused ? R.dimen.menu_item1_margints : R.dimen.menu_item1_margint);
        animateMargin(v, 'L', lp.leftMargin, lefmargin, 500l);
        animateMargin(v, 'B', lp.bottomMargin, bottommargin, 500l);
        animateMargin(v, 'T', lp.topMargin, topmargin, 500l);
    }

    @OnClick
    public void buttonClick(View v) {
        navigator.navigate(v, tag);
    }

    /**
     * The binding calls this on every focus change, gained or lost, without passing hasFocus.
     */
    @OnFocusChange
    void focusMenuItem(View v) {
        if(menuStyle==1)
        animateFocusMargins(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches the header again by tag instead of keeping initFragment's reference.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) activity).menuState.onMenuShown();
        headerFragment = (MyHeaderFragment) ((MainActivity) activity).fragmentHelper.findFragment("fragment_header");
        // Focus the button of the last opened section (1 tv, 2 vod, 3 radio, 4 music, 5 series, 6 settings, 7 entertainment)
        for (View view : buttonViews) {
            // Example: last section 3 matches only the radio button; a value outside 1 to 7
            // focuses no button.
            if (((MainActivity) activity).menuState.getLastSection() == 3 && view.getId() == R.id.button_radio)
                view.requestFocus(View.FOCUS_DOWN);
            if (((MainActivity) activity).menuState.getLastSection() == 1 && view.getId() == R.id.button_tv)
                view.requestFocus(View.FOCUS_DOWN);
            if (((MainActivity) activity).menuState.getLastSection() == 4 && view.getId() == R.id.button_music)
                view.requestFocus(View.FOCUS_DOWN);
            if (((MainActivity) activity).menuState.getLastSection() == 2 && view.getId() == R.id.button_vod)
                view.requestFocus(View.FOCUS_DOWN);
            if (((MainActivity) activity).menuState.getLastSection() == 5 && view.getId() == R.id.button_tvseries)
                view.requestFocus(View.FOCUS_DOWN);
            if (((MainActivity) activity).menuState.getLastSection() == 6 && view.getId() == R.id.button_settings)
                view.requestFocus(View.FOCUS_DOWN);
            // Entertainment alone first requests focus without a direction before the directed
            // request.
            if (((MainActivity) activity).menuState.getLastSection() == 7 && view.getId() == R.id.button_entertainment) {
                view.requestFocus();
                view.requestFocus(View.FOCUS_DOWN);
            }
        }
        if (headerFragment != null)
            headerFragment.refresh();

    }

    /**
     * Requires the root from initFragment. Because onStart runs on every return to the started
     * state, entry animations replay each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(rootView!=null && menuStyle == 0)
            setupButtons(rootView);
    }
}
