/*
 * Maps activity_math_preview onto four child fields, edtResult, imgBack, tvCal and tvIncorrect,
 * held with its LinearLayout root. inflate creates the tree and defers to bind, which resolves the
 * children beneath the root one id at a time. bind constructs the binding only when none is
 * missing; a missing one ends the lookup and raises a NullPointerException carrying its resource
 * name.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;

/**
 * Holds the views of activity_math_preview. Once bind returns, every field is non-null.
 */
public final class ActivityMathPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtResult;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvIncorrect;

  private ActivityMathPreviewBinding(@NonNull LinearLayout rootView, @NonNull EditText edtResult,
      @NonNull ImageView imgBack, @NonNull TextView tvCal, @NonNull TextView tvIncorrect) {
    this.rootView = rootView;
    this.edtResult = edtResult;
    this.imgBack = imgBack;
    this.tvCal = tvCal;
    this.tvIncorrect = tvIncorrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_math_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both edtResult and tvIncorrect
      // are absent, only edtResult is reported.
      id = R.id.edtResult;
      EditText edtResult = ViewBindings.findChildViewById(rootView, id);
      if (edtResult == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvCal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. That holds for the root inflate
      // produces and must also hold for any view passed to bind directly.
      return new ActivityMathPreviewBinding((LinearLayout) rootView, edtResult, imgBack, tvCal,
          tvIncorrect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
