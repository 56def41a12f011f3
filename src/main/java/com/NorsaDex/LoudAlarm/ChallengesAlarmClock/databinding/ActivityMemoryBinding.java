/*
 * Binds btnOk, btnPreview, imgBack and numberStepPicker of activity_memory, beneath a LinearLayout
 * root, to final fields. The path is inflate, then bind, then the private constructor. bind
 * searches for each child by id, gives up at the first that is absent and throws naming it, and
 * otherwise passes all four to the constructor.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds the views of activity_memory. Once bind returns, every field is non-null.
 */
public final class ActivityMemoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final UITextView btnPreview;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NumberPicker numberStepPicker;

  private ActivityMemoryBinding(@NonNull LinearLayout rootView, @NonNull UITextView btnOk,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attachToParent false, so the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; any attaching is done by the addView below. The inflater's result
    // therefore stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryBinding bind(@NonNull View rootView) {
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

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.numberStepPicker;
      // numberStepPicker is the NumberPicker from com.shawnlin.numberpicker, not the framework
      // widget. The view with this id must be that class, or this assignment throws
      // ClassCastException.
      NumberPicker numberStepPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberStepPicker == null) {
        break missingId;
      }

      return new ActivityMemoryBinding((LinearLayout) rootView, btnOk, btnPreview, imgBack,
          numberStepPicker);
    }
    // The exception is a NullPointerException even though no null was dereferenced. It reports the
    // resource name of the id the lookups could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
