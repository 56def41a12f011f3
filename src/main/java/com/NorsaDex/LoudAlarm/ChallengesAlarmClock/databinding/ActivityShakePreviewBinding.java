/*
 * Binds the shake preview layout: bind requires one view, tvNumberShake, under the root and throws
 * naming it when it is absent, and both inflate overloads end in bind.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;

/**
 * Holds activity_shake_preview, whose only bound view is tvNumberShake.
 */
public final class ActivityShakePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumberShake;

  private ActivityShakePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNumberShake) {
    this.rootView = rootView;
    this.tvNumberShake = tvNumberShake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the root is added below instead, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_shake_preview, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakePreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup to return null leaves id at that view and breaks out.
    missingId: {
      id = R.id.tvNumberShake;
      TextView tvNumberShake = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberShake == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityShakePreviewBinding((ConstraintLayout) rootView, tvNumberShake);
    }
    // getResourceName turns the id into its package:id/tvNumberShake form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
