/*
 * Binds the activity_preview layout, whose root is a ConstraintLayout. inflate produces the views,
 * and bind looks them up in order: the two btn TextViews, the background image, a
 * LottieAnimationView, then the date, note and time TextViews. bind passes them with the root to
 * the private constructor. If any view is missing, the call ends with a NullPointerException
 * naming its id.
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of R.layout.activity_preview. Every field is non-null once bind returns.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSnooze and btnStartMission are typed as TextView, so code using them sees only TextView
   * methods.
   */
  @NonNull
  public final TextView btnSnooze;

  @NonNull
  public final TextView btnStartMission;

  @NonNull
  public final ImageView imgBackground;

  /**
   * LottieAnimationView comes from the Lottie animation library. It is looked up and stored like
   * any other view.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTime;

  /**
   * Five of the seven views are TextView, so a swapped argument would still compile. bind passes
   * them in this parameter order.
   */
  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSnooze,
      @NonNull TextView btnStartMission, @NonNull ImageView imgBackground,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvDate,
      @NonNull TextView tvNote, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSnooze = btnSnooze;
    this.btnStartMission = btnStartMission;
    this.imgBackground = imgBackground;
    this.lottieAnimationView = lottieAnimationView;
    this.tvDate = tvDate;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root LayoutParams that suit parent while
   * leaving it unattached. addView then attaches it only when attachToParent is true.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSnooze;
      TextView btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      id = R.id.btnStartMission;
      TextView btnStartMission = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMission == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast fails with ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, btnSnooze, btnStartMission,
          imgBackground, lottieAnimationView, tvDate, tvNote, tvTime);
    }
    // Example: if lottieAnimationView is absent, the first three lookups pass and id stays at
    // R.id.lottieAnimationView. tvDate, tvNote and tvTime are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
