/*
 * Wraps the sleep-time dialog layout and exposes its six child views, among them an hour and a
 * minute NumberPicker, as typed fields. Inflation always passes through bind. bind looks the six
 * views up in a fixed order and either builds the binding or throws, naming the first missing id.
 * The private constructor leaves bind as the only source of instances, so every field is non-null,
 * and the layout's root must be a ConstraintLayout because bind casts it to one.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogSetSleepTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * A Guideline draws nothing, yet it is looked up like any other view, so bind fails if it is
   * absent from the layout.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Both pickers are the imported third-party NumberPicker, not android.widget.NumberPicker, so
   * their methods are that library's.
   */
  @NonNull
  public final NumberPicker numberPickerHour;

  @NonNull
  public final NumberPicker numberPickerMinute;

  @NonNull
  public final TextView tvTitle;

  private DialogSetSleepTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull UITextView btnOk, @NonNull ConstraintLayout constraintLayout4,
      @NonNull Guideline guideline, @NonNull NumberPicker numberPickerHour,
      @NonNull NumberPicker numberPickerMinute, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.constraintLayout4 = constraintLayout4;
    this.guideline = guideline;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMinute = numberPickerMinute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the returned getRoot() is still detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout root. parent, if given, only supplies
    // layout parameters until the addView below attaches the root; that call needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_set_sleep_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSleepTimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run btnOk, constraintLayout4, guideline, numberPickerHour, numberPickerMinute,
    // tvTitle. For example, if both pickers are missing, id holds numberPickerHour at the break,
    // so only that one is reported.
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      // findChildViewById searches below the root, so constraintLayout4 is a nested layout and
      // never the root itself.
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.numberPickerHour;
      NumberPicker numberPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = R.id.numberPickerMinute;
      NumberPicker numberPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSetSleepTimeBinding((ConstraintLayout) rootView, btnOk, constraintLayout4,
          guideline, numberPickerHour, numberPickerMinute, tvTitle);
    }
    // Resolves the id to its resource name so that the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
