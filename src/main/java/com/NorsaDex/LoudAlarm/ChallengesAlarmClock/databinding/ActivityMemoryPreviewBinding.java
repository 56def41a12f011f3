/*
 * Connects the activity_memory_preview layout to code. inflate builds the view tree from the
 * layout resource, and bind then looks up the back image and the MemoryView by id and passes them
 * to a private constructor. Both inflate overloads end in bind, so a caller that already has the
 * inflated root can call bind directly. If a view is missing, binding stops with an exception that
 * names its id.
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
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.MemoryView;

/**
 * Holds the views of activity_memory_preview. Once bind returns, every field is non-null.
 */
public final class ActivityMemoryPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MemoryView memoryView;

  private ActivityMemoryPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull MemoryView memoryView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.memoryView = memoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout's own root
   * rather than the parent. Attaching is then done by hand with addView.
   */
  @NonNull
  public static ActivityMemoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_memory_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.memoryView;
      MemoryView memoryView = ViewBindings.findChildViewById(rootView, id);
      if (memoryView == null) {
        break missingId;
      }

      return new ActivityMemoryPreviewBinding((LinearLayout) rootView, imgBack, memoryView);
    }
    // id still holds the lookup that failed. getResourceName turns it into a name of the form
    // package:id/memoryView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
