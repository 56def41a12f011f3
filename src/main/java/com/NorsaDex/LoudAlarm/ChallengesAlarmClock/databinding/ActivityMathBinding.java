/*
 * Exposes the views of activity_math as fields: two UITextView buttons, flBanner, imgBack, a
 * SeekBar, and the tvCal and tvLevel texts, all under a LinearLayout root. bind is the single
 * place the binding is built; inflate only creates the view tree and forwards its root. bind
 * checks the seven children one at a time in field order, so the exception reports the first
 * absent one, and a binding that exists has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;

/**
 * Holds the views of activity_math. Once bind returns, every field is non-null.
 */
public final class ActivityMathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final UITextView btnPreview;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvLevel;

  /**
   * The constructor does no lookups itself. A new field needs a parameter here, an assignment
   * below and a lookup in bind.
   */
  private ActivityMathBinding(@NonNull LinearLayout rootView, @NonNull UITextView btnOk,
      @NonNull UITextView btnPreview, @NonNull FrameLayout flBanner, @NonNull ImageView imgBack,
      @NonNull SeekBar seekBar, @NonNull TextView tvCal, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnPreview = btnPreview;
    this.flBanner = flBanner;
    this.imgBack = imgBack;
    this.seekBar = seekBar;
    this.tvCal = tvCal;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params without attaching it,
    // so the view returned here is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathBinding bind(@NonNull View rootView) {
    int id;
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

      // seekBar is the framework SeekBar. A view with this id of a different class fails with
      // ClassCastException on this assignment, not as a missing id.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new ActivityMathBinding((LinearLayout) rootView, btnOk, btnPreview, flBanner, imgBack,
          seekBar, tvCal, tvLevel);
    }
    // Only a break reaches here, and every break follows a failed lookup, so id is always one of
    // the seven child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
