/*
 * Gives every screen fragment one lifecycle sequence: onAttach records the host activity and its
 * navigator, onCreateView inflates and binds the layout and calls initFragment, then onViewCreated
 * calls setupView. The bindings made in onCreateView are released in onDestroyView, so they stay
 * valid only while the view exists.
 */
package com.talvino.iptv;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: inflates getLayout(), binds its views, then lets the subclass set
 * itself up through initFragment and setupView.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View rootView;
    protected String tag;
    protected Navigator navigator;
    private Unbinder unbinder;

    public abstract int getLayout();

    public abstract void initFragment(View root);

    public abstract void setupView(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, or the cast on the next line throws ClassCastException;
        // the navigator reference is read once, at attach time.
        activity = (Activity) context;
        navigator = ((MainActivity) activity).navigator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here because the fragment manager adds the returned view to the container
        // itself.
        View root = inflater.inflate(getLayout(), container, false);
        // Bound first, so bound fields are already set when initFragment runs.
        unbinder = ButterKnife.bind(this, root);
        initFragment(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needs the unbinder that onCreateView created, so it holds only after a view was made.
        unbinder.unbind();
    }
}
