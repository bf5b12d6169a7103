/*
 * Connects the seven menu buttons in MenuFragment's layout to its handlers. Each button is looked
 * up by id and gets a debounced click listener that calls buttonClick, plus a focus listener that
 * calls focusMenuItem whether focus was gained or lost. The same seven views are also collected
 * into buttonViews. The button references kept in fields exist so unbind can remove these
 * listeners again.
 */
package com.talvino.iptv.fragments;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvino.iptv.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Kept only so unbind can clear this button's listeners; the other six view fields serve the
   * same purpose.
   */
  private View buttonTvView;

  private View buttonVodView;

  private View buttonTvSeriesView;

  private View buttonMusicView;

  private View buttonEntertainmentView;

  private View buttonRadioView;

  private View buttonSettingsView;

  /**
   * If any of the seven ids is missing from source, findRequiredView throws, and its message
   * includes the description naming the bound methods. The inflated layout must therefore contain
   * all seven ids.
   */
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_tv, "method 'buttonClick' and method 'focusMenuItem'");
    buttonTvView = view;
    // ButterKnife's debouncing listener drops further clicks until the reset it posts after a
    // click has run, so a fast double tap calls buttonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    // hasFocus is not passed on; focusMenuItem reads the view's focus state itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusMenuItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_vod, "method 'buttonClick' and method 'focusMenuItem'");
    buttonVodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusMenuItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tvseries, "method 'buttonClick' and method 'focusMenuItem'");
    buttonTvSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusMenuItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_music, "method 'buttonClick' and method 'focusMenuItem'");
    buttonMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusMenuItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_entertainment, "method 'buttonClick' and method 'focusMenuItem'");
    buttonEntertainmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusMenuItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_radio, "method 'buttonClick' and method 'focusMenuItem'");
    buttonRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusMenuItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings, "method 'buttonClick' and method 'focusMenuItem'");
    buttonSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.focusMenuItem(v);
      }
    });
    // Looks each button up again, this time checked as a ViewGroup, so a button of another view
    // type throws here. The list order is tv, vod, series, music, entertainment, radio, settings,
    // and onResume matches entries by id rather than by position.
    target.buttonViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.button_tv, "field 'buttonViews'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.button_vod, "field 'buttonViews'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.button_tvseries, "field 'buttonViews'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.button_music, "field 'buttonViews'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.button_entertainment, "field 'buttonViews'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.button_radio, "field 'buttonViews'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.button_settings, "field 'buttonViews'", ViewGroup.class));
  }

  /**
   * Drops the fragment's list and reference, then clears both listeners on each kept button so
   * none of them calls into the fragment again. A second call throws, since target is then null.
   */
  @Override
  public void unbind() {
    target.buttonViews = null;
    target = null;
    for (View view : new View[]{buttonTvView, buttonVodView, buttonTvSeriesView, buttonMusicView,
        buttonEntertainmentView, buttonRadioView, buttonSettingsView}) {
      view.setOnClickListener(null);
      view.setOnFocusChangeListener(null);
    }
  }
}
