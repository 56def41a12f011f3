/*
 * Binds the add-alarm dialog layout, holding one ImageView and two LinearLayouts found by id. Both
 * inflate overloads inflate the layout detached, attach it only on request, and pass the root to
 * bind. bind checks the three ids in declaration order and throws with the first missing one's
 * name. Otherwise it casts the root to ConstraintLayout and builds the binding.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;

public final class DialogAddAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout llNewAlarm;

  @NonNull
  public final LinearLayout llQuickAlarm;

  private DialogAddAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView6,
      @NonNull LinearLayout llNewAlarm, @NonNull LinearLayout llQuickAlarm) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.llNewAlarm = llNewAlarm;
    this.llQuickAlarm = llQuickAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the dialog layout itself, and attachment, if requested,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_add_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAlarmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each null lookup jumps to the throw below, with id naming the view that was not found.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.llNewAlarm;
      LinearLayout llNewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llNewAlarm == null) {
        break missingId;
      }

      id = R.id.llQuickAlarm;
      LinearLayout llQuickAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llQuickAlarm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogAddAlarmBinding((ConstraintLayout) rootView, imageView6, llNewAlarm,
          llQuickAlarm);
    }
    // The message carries the resource name of the first missing id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
