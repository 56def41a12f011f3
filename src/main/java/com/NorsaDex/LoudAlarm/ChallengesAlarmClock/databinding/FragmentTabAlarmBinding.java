/*
 * Wraps the fragment_tab_alarm layout in an object holding final references to its eight bound
 * child views and its LinearLayout root. Both inflate methods inflate that layout and pass the
 * result to bind, and bind can also be called on a view inflated elsewhere. bind finds the views
 * by id in field order and either builds the binding or throws for the first one that is missing,
 * so a caller never receives a binding with a null field.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;

/**
 * Holds the views of fragment_tab_alarm. Once bind returns, every field is non-null.
 */
public final class FragmentTabAlarmBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChangeSleepTime;

  /**
   * tvHour and tvHr are separate views with separate ids, as are tvMin and tvMinute; each of the
   * four is looked up and checked on its own, so a layout missing any one of them fails in bind.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinute;

  /**
   * Private, so the only way to get an instance is bind, after every view has been found.
   */
  private FragmentTabAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPremium,
      @NonNull ImageView imgSetting, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChangeSleepTime, @NonNull TextView tvHour, @NonNull TextView tvHr,
      @NonNull TextView tvMin, @NonNull TextView tvMinute) {
    this.rootView = rootView;
    this.imgPremium = imgPremium;
    this.imgSetting = imgSetting;
    this.recyclerView = recyclerView;
    this.tvChangeSleepTime = tvChangeSleepTime;
    this.tvHour = tvHour;
    this.tvHr = tvHr;
    this.tvMin = tvMin;
    this.tvMinute = tvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no parent-generated layout
   * params.
   */
  @NonNull
  public static FragmentTabAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build layout params, since attachToRoot is always false;
   * attaching happens, when requested, through the explicit addView call.
   */
  @NonNull
  public static FragmentTabAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabAlarmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup to return null leaves id at that view and breaks out.
    missingId: {
      // If both imgSetting and tvMinute are absent, the message names imgSetting, since it is
      // checked second and tvMinute last.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvChangeSleepTime;
      TextView tvChangeSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSleepTime == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHr;
      TextView tvHr = ViewBindings.findChildViewById(rootView, id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all eight views were found.
      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTabAlarmBinding((LinearLayout) rootView, imgPremium, imgSetting,
          recyclerView, tvChangeSleepTime, tvHour, tvHr, tvMin, tvMinute);
    }
    // Only a break reaches this line, so id still holds the first missing view's id, which
    // getResourceName turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
