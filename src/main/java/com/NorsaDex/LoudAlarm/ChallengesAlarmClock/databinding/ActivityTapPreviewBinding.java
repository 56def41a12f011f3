/*
 * Holds typed references to the three child views of the activity_tap_preview layout, a
 * UIFrameLayout and two TextViews, plus the ConstraintLayout root. bind finds the children by id,
 * throws on the first one missing, and casts the root, which is exposed both through getRoot and
 * as main. The inflate overloads inflate the layout and pass its root to bind.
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
import com.sonbn.remi.mylib.widget.UIFrameLayout;

public final class ActivityTapPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIFrameLayout flTap;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvNumberTap;

  private ActivityTapPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIFrameLayout flTap, @NonNull ConstraintLayout main, @NonNull TextView textView13,
      @NonNull TextView tvNumberTap) {
    this.rootView = rootView;
    this.flTap = flTap;
    this.main = main;
    this.textView13 = textView13;
    this.tvNumberTap = tvNumberTap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is the layout's own top view; addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_tap_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTapPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing flTap, textView13 or tvNumberTap leaves the block with id set to that view's id.
    missingId: {
      id = R.id.flTap;
      UIFrameLayout flTap = ViewBindings.findChildViewById(rootView, id);
      if (flTap == null) {
        break missingId;
      }

      // The root is reused as main, so this step has no id and cannot trigger the exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tvNumberTap;
      TextView tvNumberTap = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTap == null) {
        break missingId;
      }

      return new ActivityTapPreviewBinding((ConstraintLayout) rootView, flTap, main, textView13,
          tvNumberTap);
    }
    // getResourceName gives the package-qualified name, so the message names the view, for example
    // one ending in id/flTap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
