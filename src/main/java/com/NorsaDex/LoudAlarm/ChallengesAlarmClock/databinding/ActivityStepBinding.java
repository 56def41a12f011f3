/*
 * Holds typed references to the views of the activity_step layout so an activity can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind resolves eight child views by id in a fixed order, stops
 * at the first one that is absent, and throws with that view's resource name. The root must be a
 * ConstraintLayout, since it is cast to one and kept both as the private root and as the public
 * main field.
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
 * Instances come only from bind, through the private constructor, so every public field is set
 * once and is non-null for the life of the object.
 */
public final class ActivityStepBinding implements ViewBinding {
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
  public final LottieAnimationView lottieAnimationView2;

  /**
   * Refers to the same object that getRoot returns, not to a separately looked-up child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NumberPicker numberStepPicker;

  @NonNull
  public final TextView tvStep;

  private ActivityStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull UILinearLayout UILinearLayout, @NonNull UITextView btnOk,
      @NonNull UITextView btnPreview, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgBack, @NonNull LottieAnimationView lottieAnimationView2,
      @NonNull ConstraintLayout main, @NonNull NumberPicker numberStepPicker,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.UILinearLayout = UILinearLayout;
    this.btnOk = btnOk;
    this.btnPreview = btnPreview;
    this.constraintLayout = constraintLayout;
    this.imgBack = imgBack;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.main = main;
    this.numberStepPicker = numberStepPicker;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to resolve the root's XML layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching is then done by addView, and bind still receives the view it can cast.
    View root = inflater.inflate(R.layout.activity_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still naming the missing view. Control
    // reaches the return only when all lookups succeed.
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

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot fail and id is left unchanged.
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

      return new ActivityStepBinding((ConstraintLayout) rootView, UILinearLayout, btnOk, btnPreview,
          constraintLayout, imgBack, lottieAnimationView2, main, numberStepPicker, tvStep);
    }
    // Turns the numeric id into its full resource name, so a missing tvStep is reported by name
    // instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
