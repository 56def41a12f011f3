/*
 * Holds typed references to the views of the activity_theme_preview layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. Two different UITextView classes appear: btnApply
 * and btnSnooze use the imported library widget, while btnStartMission uses the app's own widget
 * class, written with its full name to avoid the clash. bind resolves fourteen children by id in a
 * fixed order, throws naming the first one missing, and casts the root to LinearLayout for both
 * the private root and the public main field. The inflate overloads inflate the layout and hand
 * its root to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.airbnb.lottie.LottieAnimationView;
import com.sonbn.remi.mylib.widget.UIImageView;
import com.sonbn.remi.mylib.widget.UITextView;

/**
 * Instances exist only after bind has found every required view, since the constructor is private.
 */
public final class ActivityThemePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UITextView btnApply;

  @NonNull
  public final UITextView btnSnooze;

  /**
   * Fully qualified because the simple name UITextView already refers to the imported library
   * class in this file.
   */
  @NonNull
  public final com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView btnStartMission;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final UIImageView imgBackground;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llUpgradePremium;

  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must match the argument order in bind's constructor call. Several parameters
   * share a type, so a swap would still compile but would bind the wrong views.
   */
  private ActivityThemePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull UITextView btnApply, @NonNull UITextView btnSnooze,
      @NonNull com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView btnStartMission,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgBack, @NonNull UIImageView imgBackground,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llUpgradePremium, @NonNull LottieAnimationView lottieAnimationView3,
      @NonNull LinearLayout main, @NonNull TextView tvDate, @NonNull TextView tvNote,
      @NonNull TextView tvRate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnSnooze = btnSnooze;
    this.btnStartMission = btnStartMission;
    this.constraintLayout = constraintLayout;
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.llUpgradePremium = llUpgradePremium;
    this.lottieAnimationView3 = lottieAnimationView3;
    this.main = main;
    this.tvDate = tvDate;
    this.tvNote = tvNote;
    this.tvRate = tvRate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, the same object held in main.
    return rootView;
  }

  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root LinearLayout. Passing true
    // would return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The fourteen lookups run in declaration order, and a break at any of them carries id out of
    // the block to the exception below.
    missingId: {
      id = R.id.btnApply;
      UITextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnSnooze;
      UITextView btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      id = R.id.btnStartMission;
      // The declared type selects which UITextView class the result is treated as. A view of
      // another class under this id would fail with ClassCastException rather than the
      // missing-view exception.
      com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView btnStartMission =
          ViewBindings.findChildViewById(rootView, id);
      if (btnStartMission == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      UIImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.llUpgradePremium;
      LinearLayout llUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradePremium == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView3;
      LottieAnimationView lottieAnimationView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type would fail
      // here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityThemePreviewBinding((LinearLayout) rootView, btnApply, btnSnooze,
          btnStartMission, constraintLayout, imgBack, imgBackground, linearLayout, linearLayout5,
          llUpgradePremium, lottieAnimationView3, main, tvDate, tvNote, tvRate, tvTime);
    }
    // Reached only when a lookup returned null. For example, a layout without tvRate produces a
    // message naming that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
