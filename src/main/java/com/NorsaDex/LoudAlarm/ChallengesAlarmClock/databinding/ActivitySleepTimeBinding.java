/*
 * Turns the activity_sleep_time layout into one object that holds final references to its sixteen
 * bound child views and its LinearLayout root. A caller either uses one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * each view up by id in a fixed order and builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. The instance keeps no other state
 * and never repeats a lookup, so its fields are the view objects found when bind ran.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.SleepClockView;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;

/**
 * Holds the views of activity_sleep_time. Once bind returns, every field is non-null.
 */
public final class ActivitySleepTimeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its type is LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own UITextView, so the layout's btnSave element must be that class or a
   * subclass; otherwise the generic lookup in bind fails with ClassCastException when its result
   * is assigned.
   */
  @NonNull
  public final UITextView btnSave;

  /**
   * Like btnSave, this field holds an app widget class, SleepClockView, rather than a platform
   * view, and the same type rule applies in bind.
   */
  @NonNull
  public final SleepClockView clockView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAlarmSound;

  @NonNull
  public final LinearLayout llBedTime;

  @NonNull
  public final LinearLayout llSnooze;

  @NonNull
  public final LinearLayout llWakeUp;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Declared as the AndroidX SwitchCompat, not the platform Switch, so the layout element must be
   * SwitchCompat or a subclass.
   */
  @NonNull
  public final SwitchCompat sw;

  @NonNull
  public final TextView tvAlarmSound;

  @NonNull
  public final TextView tvBedTime;

  @NonNull
  public final TextView tvCountMission;

  @NonNull
  public final TextView tvSnooze;

  @NonNull
  public final TextView tvWakeup;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private ActivitySleepTimeBinding(@NonNull LinearLayout rootView, @NonNull UITextView btnSave,
      @NonNull SleepClockView clockView, @NonNull FrameLayout flBanner, @NonNull ImageView imgBack,
      @NonNull LinearLayout llAlarmSound, @NonNull LinearLayout llBedTime,
      @NonNull LinearLayout llSnooze, @NonNull LinearLayout llWakeUp,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekbar, @NonNull SwitchCompat sw,
      @NonNull TextView tvAlarmSound, @NonNull TextView tvBedTime, @NonNull TextView tvCountMission,
      @NonNull TextView tvSnooze, @NonNull TextView tvWakeup) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clockView = clockView;
    this.flBanner = flBanner;
    this.imgBack = imgBack;
    this.llAlarmSound = llAlarmSound;
    this.llBedTime = llBedTime;
    this.llSnooze = llSnooze;
    this.llWakeUp = llWakeUp;
    this.recyclerView = recyclerView;
    this.seekbar = seekbar;
    this.sw = sw;
    this.tvAlarmSound = tvAlarmSound;
    this.tvBedTime = tvBedTime;
    this.tvCountMission = tvCountMission;
    this.tvSnooze = tvSnooze;
    this.tvWakeup = tvWakeup;
  }

  /**
   * Implements ViewBinding with a covariant LinearLayout return type, handing back the same view
   * object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * view group.
   */
  @NonNull
  public static ActivitySleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params, and attachToRoot is always
   * false; attaching, when asked for, is done by the explicit addView below.
   */
  @NonNull
  public static ActivitySleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_sleep_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true the returned binding refers to a
    // root that is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup to return null leaves id at that view and breaks out.
    missingId: {
      // Lookups run in field order; if both btnSave and tvWakeup are missing, the exception names
      // btnSave, because the first null breaks out before later ids are checked.
      id = R.id.btnSave;
      UITextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clockView;
      SleepClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llAlarmSound;
      LinearLayout llAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmSound == null) {
        break missingId;
      }

      id = R.id.llBedTime;
      LinearLayout llBedTime = ViewBindings.findChildViewById(rootView, id);
      if (llBedTime == null) {
        break missingId;
      }

      id = R.id.llSnooze;
      LinearLayout llSnooze = ViewBindings.findChildViewById(rootView, id);
      if (llSnooze == null) {
        break missingId;
      }

      id = R.id.llWakeUp;
      LinearLayout llWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (llWakeUp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sw;
      SwitchCompat sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tvAlarmSound;
      TextView tvAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSound == null) {
        break missingId;
      }

      id = R.id.tvBedTime;
      TextView tvBedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTime == null) {
        break missingId;
      }

      id = R.id.tvCountMission;
      TextView tvCountMission = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMission == null) {
        break missingId;
      }

      id = R.id.tvSnooze;
      TextView tvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze == null) {
        break missingId;
      }

      // tvWakeup is the last lookup, so reaching the return below means all sixteen views were
      // found.
      id = R.id.tvWakeup;
      TextView tvWakeup = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySleepTimeBinding((LinearLayout) rootView, btnSave, clockView, flBanner,
          imgBack, llAlarmSound, llBedTime, llSnooze, llWakeUp, recyclerView, seekbar, sw,
          tvAlarmSound, tvBedTime, tvCountMission, tvSnooze, tvWakeup);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a package:type/entry name, one ending in id/seekbar when seekbar is the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means bind never hands out a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
