/*
 * Gives typed access to eleven child views of the item_theme layout, whose root is a FrameLayout.
 * The children include a snooze button, a start-mission button, background and premium images, a
 * Lottie animation view, two LinearLayouts, a UIConstraintLayout, and date, note and time texts.
 * Both inflate overloads pass the new root to bind. bind resolves the ids one after another in
 * declaration order. It throws on the first absent view, so callers get either a binding with all
 * eleven fields set or an exception naming one missing id.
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

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UIConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.sonbn.remi.mylib.widget.UIImageView;
import com.sonbn.remi.mylib.widget.UITextView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the UITextView class imported at the top of the file.
   */
  @NonNull
  public final UITextView btnSnooze;

  /**
   * Fully qualified because the simple name UITextView already refers to the imported class; this
   * field uses the app's widget UITextView, which is a different type from btnSnooze's.
   */
  @NonNull
  public final com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView btnStartMission;

  @NonNull
  public final UIConstraintLayout container;

  @NonNull
  public final UIImageView imgBackground;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAction;

  /**
   * A LottieAnimationView from the airbnb Lottie library; bind only locates it and does not start
   * or configure any animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives only views that bind has already found, so every public field is non-null once this
   * constructor runs.
   */
  private ItemThemeBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnSnooze,
      @NonNull com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView btnStartMission,
      @NonNull UIConstraintLayout container,
      @NonNull UIImageView imgBackground, @NonNull ImageView imgPremium,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llAction,
      @NonNull LottieAnimationView lottieAnimationView3, @NonNull TextView tvDate,
      @NonNull TextView tvNote, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSnooze = btnSnooze;
    this.btnStartMission = btnStartMission;
    this.container = container;
    this.imgBackground = imgBackground;
    this.imgPremium = imgPremium;
    this.linearLayout = linearLayout;
    this.llAction = llAction;
    this.lottieAnimationView3 = lottieAnimationView3;
    this.tvDate = tvDate;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater so it can generate layout params, but attaching happens only
   * through the explicit addView; that call requires parent to be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, which lets the error path report exactly
    // one id, the first that failed.
    int id;
    missingId: {
      id = R.id.btnSnooze;
      UITextView btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      id = R.id.btnStartMission;
      // The generic lookup is cast to the fully qualified widget type on assignment; a view under
      // this id that is any other class, including the imported UITextView, throws
      // ClassCastException.
      com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView btnStartMission =
          ViewBindings.findChildViewById(rootView, id);
      if (btnStartMission == null) {
        break missingId;
      }

      id = R.id.container;
      UIConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      UIImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView3;
      LottieAnimationView lottieAnimationView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView3 == null) {
        break missingId;
      }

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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All eleven lookups passed; the root must still be a FrameLayout for this cast to succeed.
      return new ItemThemeBinding((FrameLayout) rootView, btnSnooze, btnStartMission, container,
          imgBackground, imgPremium, linearLayout, llAction, lottieAnimationView3, tvDate, tvNote,
          tvTime);
    }
    // Example: if container and tvTime are both absent, the block breaks at container, with id
    // equal to R.id.container, so only that name is reported and tvTime is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
