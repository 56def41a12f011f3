/*
 * Wraps the inflated typing-screen layout and holds its nine child views as final fields, so
 * callers don't have to look them up again. Callers use either inflate overload, which inflates
 * the layout and passes its root to bind, or they call bind on a root they already have. bind
 * looks up each required id in a fixed order. It then either builds the instance or throws, naming
 * the first id it could not find. After construction the object only holds view references.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityTypingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final UITextView btnPreview;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final UITextView tvChooseSentences;

  @NonNull
  public final TextView tvContent;

  private ActivityTypingBinding(@NonNull ConstraintLayout rootView, @NonNull UITextView btnOk,
      @NonNull UITextView btnPreview, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgBack, @NonNull LinearLayout linearLayout4,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout main,
      @NonNull UITextView tvChooseSentences, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnPreview = btnPreview;
    this.constraintLayout = constraintLayout;
    this.imgBack = imgBack;
    this.linearLayout4 = linearLayout4;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.tvChooseSentences = tvChooseSentences;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same ConstraintLayout that bind cast from the view it received.
    return rootView;
  }

  @NonNull
  public static ActivityTypingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout detached, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so root is the layout's own
    // root view and not the parent. bind depends on that for its casts and lookups.
    View root = inflater.inflate(R.layout.activity_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out past the return to the throw, and id still holds the failing id.
    // For example, a missing tvChooseSentences leaves id equal to R.id.tvChooseSentences.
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // main is the root itself, not a looked-up child, so it needs no null check. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvChooseSentences;
      UITextView tvChooseSentences = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSentences == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The same root object fills both rootView and main.
      return new ActivityTypingBinding((ConstraintLayout) rootView, btnOk, btnPreview,
          constraintLayout, imgBack, linearLayout4, lottieAnimationView, main, tvChooseSentences,
          tvContent);
    }
    // Converts the numeric id into its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
