/*
 * Binds the theme tab layout, a LinearLayout holding the premium and settings icons and the
 * category and theme lists. Both inflate overloads pass the root to bind, which looks up
 * imgPremium, imgSetting, rcvCategory and rcvTheme in that order and returns a binding only when
 * all four exist; otherwise it throws, naming the first missing view.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;

/**
 * Holds the views of fragment_tab_theme: the two header icons and the category and theme lists.
 */
public final class FragmentTabThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvTheme;

  /**
   * Private, so every binding comes from bind with all four views checked non-null.
   */
  private FragmentTabThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPremium,
      @NonNull ImageView imgSetting, @NonNull RecyclerView rcvCategory,
      @NonNull RecyclerView rcvTheme) {
    this.rootView = rootView;
    this.imgPremium = imgPremium;
    this.imgSetting = imgSetting;
    this.rcvCategory = rcvCategory;
    this.rcvTheme = rcvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching is done below by hand, so the root bind
    // receives is the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_tab_theme, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabThemeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup to return null leaves id at that view and breaks out.
    missingId: {
      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = R.id.rcvTheme;
      RecyclerView rcvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvTheme == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTabThemeBinding((LinearLayout) rootView, imgPremium, imgSetting,
          rcvCategory, rcvTheme);
    }
    // Example: with imgPremium and imgSetting found but rcvCategory missing, id holds
    // R.id.rcvCategory and the message ends with its package:id/rcvCategory name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
