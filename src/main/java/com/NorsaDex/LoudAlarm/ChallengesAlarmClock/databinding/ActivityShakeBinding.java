/*
 * Binds the views of the shake settings layout to typed fields. Both inflate overloads hand the
 * inflated root to bind, which looks up btnOk, btnPreview, imgBack and numberStepPicker in that
 * order and builds the binding only when all four are found; otherwise it throws, naming the first
 * view that is missing.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds the views of activity_shake. The shake count is picked with numberStepPicker, as on the
 * step screen.
 */
public final class ActivityShakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final UITextView btnPreview;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NumberPicker numberStepPicker;

  /**
   * Private, so a binding comes only from bind, after each view has been checked non-null.
   */
  private ActivityShakeBinding(@NonNull ConstraintLayout rootView, @NonNull UITextView btnOk,
      @NonNull UITextView btnPreview, @NonNull ImageView imgBack,
      @NonNull NumberPicker numberStepPicker) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnPreview = btnPreview;
    this.imgBack = imgBack;
    this.numberStepPicker = numberStepPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false and the root is attached by hand below, so
    // bind sees the same root either way; a given parent still lets the inflater build layout
    // params.
    View root = inflater.inflate(R.layout.activity_shake, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup to return null leaves id at that view and breaks out.
    missingId: {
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

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.numberStepPicker;
      NumberPicker numberStepPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberStepPicker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityShakeBinding((ConstraintLayout) rootView, btnOk, btnPreview, imgBack,
          numberStepPicker);
    }
    // Example: if btnOk is found but btnPreview is not, id still holds R.id.btnPreview, so the
    // message names it in package:id/btnPreview form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
