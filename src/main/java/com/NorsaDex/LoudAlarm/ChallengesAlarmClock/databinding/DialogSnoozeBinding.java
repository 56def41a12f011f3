/*
 * Wraps the snooze dialog layout and exposes an OK button, a minute NumberPicker and a label as
 * typed fields. Inflation funnels into bind, which finds the three views in order. It then either
 * builds the binding or throws a NullPointerException naming the first missing id. Because the
 * constructor is private, every instance holds three found views and a ConstraintLayout root.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogSnoozeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final NumberPicker numberPickerMinute;

  @NonNull
  public final UITextView tvMin;

  private DialogSnoozeBinding(@NonNull ConstraintLayout rootView, @NonNull UITextView btnOk,
      @NonNull NumberPicker numberPickerMinute, @NonNull UITextView tvMin) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.numberPickerMinute = numberPickerMinute;
    this.tvMin = tvMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. The addView below attaches it
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnoozeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If btnOk is found but numberPickerMinute is not, id equals R.id.numberPickerMinute at the
    // break, so the message names it and tvMin is never looked up.
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.numberPickerMinute;
      NumberPicker numberPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = R.id.tvMin;
      UITextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even after
      // all three lookups have succeeded.
      return new DialogSnoozeBinding((ConstraintLayout) rootView, btnOk, numberPickerMinute, tvMin);
    }
    // The id is turned into its resource name so that the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
