/*
 * Fills seven header fields by id and expected type, throwing if a view is missing or of another
 * type. unbind nulls each field and then the target, so the fragment no longer holds the views.
 */
package com.talvino.iptv.fragments;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvino.iptv.R;

public class MyHeaderFragment_ViewBinding implements Unbinder {
  private MyHeaderFragment target;

  public MyHeaderFragment_ViewBinding(MyHeaderFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception message when the lookup fails.
    target.headerFragmentContainer = Utils.findRequiredViewAsType(source, R.id.header_fragment_container, "field 'headerFragmentContainer'", ConstraintLayout.class);
    target.headerLanguage = Utils.findRequiredViewAsType(source, R.id.header_language, "field 'headerLanguage'", TextView.class);
    target.weatherText = Utils.findRequiredViewAsType(source, R.id.weather_text, "field 'weatherText'", TextView.class);
    target.networkIcon = Utils.findRequiredViewAsType(source, R.id.network_icon, "field 'networkIcon'", ImageView.class);
    target.settingsIcon = Utils.findRequiredViewAsType(source, R.id.settings_icon, "field 'settingsIcon'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextClock.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextClock.class);
  }

  /**
   * A second call throws, since target is then null.
   */
  @Override
  public void unbind() {
    target.headerFragmentContainer = null;
    target.headerLanguage = null;
    target.weatherText = null;
    target.networkIcon = null;
    target.settingsIcon = null;
    target.date = null;
    target.time = null;
    target = null;
  }
}
