/*
 * Binds the activity_sentence layout, whose root is a FrameLayout. inflate builds the views, and
 * bind looks up each child by id in order before calling the private constructor. One entry,
 * itemLayout, is found as a plain View and then wrapped in a nested binding. Lookups stop at the
 * first missing view, and its resource name is put into a NullPointerException.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;

/**
 * Holds the views of activity_sentence. Once bind returns, every field is non-null.
 * itemLayout is the included item_sentence1, bound through ItemSentence1Binding.
 */
public final class ActivitySentenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UITextView btnAdd;

  @NonNull
  public final TextView done;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds a binding, not a view. The included layout's views are reached through that binding's
   * fields.
   */
  @NonNull
  public final ItemSentence1Binding itemLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tutorial;

  private ActivitySentenceBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnAdd,
      @NonNull TextView done, @NonNull FrameLayout flBanner, @NonNull ImageView imgBack,
      @NonNull ItemSentence1Binding itemLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout tutorial) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.done = done;
    this.flBanner = flBanner;
    this.imgBack = imgBack;
    this.itemLayout = itemLayout;
    this.recyclerView = recyclerView;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always passes false to the inflater so that it returns the inflated root. It adds the
   * root to parent itself, and only when attachToParent is true, in which case parent must be
   * non-null.
   */
  @NonNull
  public static ActivitySentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      UITextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      // Looked up as a plain View because it is handed to ItemSentence1Binding.bind rather than
      // stored directly.
      id = R.id.itemLayout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }
      // This call runs between lookups. Anything ItemSentence1Binding.bind throws propagates
      // straight out of this method, and recyclerView and tutorial are not looked up.
      ItemSentence1Binding binding_itemLayout = ItemSentence1Binding.bind(itemLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tutorial;
      LinearLayout tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      // The nested binding, not the raw itemLayout view, goes into the constructor. The root cast
      // requires a FrameLayout.
      return new ActivitySentenceBinding((FrameLayout) rootView, btnAdd, done, flBanner, imgBack,
          binding_itemLayout, recyclerView, tutorial);
    }
    // Example: with btnAdd and done present but flBanner absent, id is left at R.id.flBanner and
    // the message names flBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
