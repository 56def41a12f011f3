/*
 * Binds activity_main to ten typed references: the LinearLayout root plus flBanner, imgAdd,
 * imgAlarm, imgTheme, llAlarm, llTheme, tvAlarm, tvTheme and viewPager. Either inflate overload
 * builds the tree and calls bind. bind looks up the nine children in field order, stops at the
 * first that is absent and throws naming it, and otherwise builds the binding. The fields are
 * public and final, so they never change after bind.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;

/**
 * Holds the views of activity_main. Once bind returns, every field is non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgAlarm;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBanner,
      @NonNull ImageView imgAdd, @NonNull ImageView imgAlarm, @NonNull ImageView imgTheme,
      @NonNull LinearLayout llAlarm, @NonNull LinearLayout llTheme, @NonNull TextView tvAlarm,
      @NonNull TextView tvTheme, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.imgAdd = imgAdd;
    this.imgAlarm = imgAlarm;
    this.imgTheme = imgTheme;
    this.llAlarm = llAlarm;
    this.llTheme = llTheme;
    this.tvAlarm = tvAlarm;
    this.tvTheme = tvTheme;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching happens after inflation, so the caller gets the binding of the inflated root
    // whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A break skips the remaining lookups and the construction
    // and falls through to the throw with id still naming the absent view. Example: if imgTheme is
    // absent, flBanner, imgAdd and imgAlarm are found first, id then holds R.id.imgTheme, and the
    // exception names imgTheme; viewPager is never searched.
    missingId: {
      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgAlarm;
      ImageView imgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imgAlarm == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.llAlarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.tvAlarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind must receive the layout's root; a root of
      // another class throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, flBanner, imgAdd, imgAlarm, imgTheme,
          llAlarm, llTheme, tvAlarm, tvTheme, viewPager);
    }
    // The message joins the fixed prefix with the full resource name of the absent view. The
    // failure therefore points at the id in the layout, and no field is ever left null for later
    // code to trip on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
