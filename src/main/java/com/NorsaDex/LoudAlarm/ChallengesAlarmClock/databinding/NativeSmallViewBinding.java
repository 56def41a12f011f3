package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;

/**
 * Holds native_small_view. Only the root is bound; the ad views inside it are found by their ids.
 */
public final class NativeSmallViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NativeSmallViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.native_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmallViewBinding bind(@NonNull View rootView) {
    // There is no child view to look up. The root must be a FrameLayout, or this cast throws
    // ClassCastException.
    return new NativeSmallViewBinding((FrameLayout) rootView);
  }
}
