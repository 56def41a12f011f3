/*
 * Holds typed references to the views of the activity_step_preview layout, including a
 * NumberPicker kept as numberCountdown and two TextViews. Views are obtained through bind, which
 * both inflate overloads also call after inflating. bind looks up six children by id in order,
 * stops at the first that is missing, and throws with its resource name. The root is cast to
 * ConstraintLayout and shared by the private root and the public main field.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UILinearLayout;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * The only constructor is private, so a fully populated instance exists only after bind has found
 * every view.
 */
public final class ActivityStepPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UILinearLayout UILinearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NumberPicker numberCountdown;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvStep;

  private ActivityStepPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UILinearLayout UILinearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout main,
      @NonNull NumberPicker numberCountdown, @NonNull TextView textView11, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.UILinearLayout = UILinearLayout;
    this.constraintLayout = constraintLayout;
    this.imgBack = imgBack;
    this.main = main;
    this.numberCountdown = numberCountdown;
    this.textView11 = textView11;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout parameters. Attaching separately
    // through addView keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_step_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, so when several views are missing, only the first one in
    // this sequence is named in the exception.
    missingId: {
      id = R.id.UILinearLayout;
      UILinearLayout UILinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (UILinearLayout == null) {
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

      // main is taken from the root by a cast, so no id is recorded and no null check is made for
      // it.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.numberCountdown;
      NumberPicker numberCountdown = ViewBindings.findChildViewById(rootView, id);
      if (numberCountdown == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      return new ActivityStepPreviewBinding((ConstraintLayout) rootView, UILinearLayout,
          constraintLayout, imgBack, main, numberCountdown, textView11, tvStep);
    }
    // Reached only by a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
