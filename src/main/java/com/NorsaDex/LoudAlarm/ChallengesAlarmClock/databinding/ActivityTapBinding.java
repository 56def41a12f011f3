/*
 * Holds typed references to the views of the activity_tap layout: a NumberPicker, two UITextView
 * buttons, an animation view, a back image, and text views that include tvTutorial. Both inflate
 * overloads end in bind, which may also be given a root inflated elsewhere. bind resolves nine
 * children by id in a fixed order and throws on the first one missing, naming it by resource name.
 * The root must be a ConstraintLayout; it is stored as the private root returned by getRoot and
 * again as the public main field.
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
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;
import com.airbnb.lottie.LottieAnimationView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Fields are public and final. They are filled once by the private constructor and cannot be
 * reassigned by callers.
 */
public final class ActivityTapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UILinearLayout UILinearLayout;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final UITextView btnPreview;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NumberPicker numberStepPicker;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTutorial;

  private ActivityTapBinding(@NonNull ConstraintLayout rootView,
      @NonNull UILinearLayout UILinearLayout, @NonNull UITextView btnOk,
      @NonNull UITextView btnPreview, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgBack, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout main, @NonNull NumberPicker numberStepPicker,
      @NonNull TextView tvStep, @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.UILinearLayout = UILinearLayout;
    this.btnOk = btnOk;
    this.btnPreview = btnPreview;
    this.constraintLayout = constraintLayout;
    this.imgBack = imgBack;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.numberStepPicker = numberStepPicker;
    this.tvStep = tvStep;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned view is detached, so the caller must place getRoot somewhere
    // for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. If true were passed, the
    // inflater would return the parent, and bind would then work on the parent instead of this
    // layout.
    View root = inflater.inflate(R.layout.activity_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block is left early by break when a view is missing. Falling through to its end
    // is impossible because its last statement returns.
    missingId: {
      id = R.id.UILinearLayout;
      UILinearLayout UILinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (UILinearLayout == null) {
        break missingId;
      }

      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      UITextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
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

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself, and it sits between lookups without
      // touching id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.numberStepPicker;
      NumberPicker numberStepPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberStepPicker == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // tvTutorial is the last lookup, so this binding fails on it only when every earlier view
      // was found.
      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      return new ActivityTapBinding((ConstraintLayout) rootView, UILinearLayout, btnOk, btnPreview,
          constraintLayout, imgBack, lottieAnimationView, main, numberStepPicker, tvStep,
          tvTutorial);
    }
    // Throws NullPointerException with the resource name. For example, a layout lacking tvTutorial
    // yields a message ending in id/tvTutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
