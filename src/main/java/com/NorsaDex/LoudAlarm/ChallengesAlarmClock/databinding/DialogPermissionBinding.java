/*
 * Binds the permission dialog layout, whose root is a UILinearLayout rather than a
 * ConstraintLayout. It holds an OK UITextView, two ImageViews and two UILinearLayout rows. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and pass the root
 * to bind. bind resolves the five ids in order and throws, naming the first one it cannot find.
 * Otherwise it casts the root to UILinearLayout and stores everything.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UILinearLayout;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final UILinearLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final ImageView imgSelectAutoStart;

  @NonNull
  public final ImageView imgSelectStartInBackground;

  @NonNull
  public final UILinearLayout llAutoStart;

  @NonNull
  public final UILinearLayout llStartInBackground;

  private DialogPermissionBinding(@NonNull UILinearLayout rootView, @NonNull UITextView btnOk,
      @NonNull ImageView imgSelectAutoStart, @NonNull ImageView imgSelectStartInBackground,
      @NonNull UILinearLayout llAutoStart, @NonNull UILinearLayout llStartInBackground) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgSelectAutoStart = imgSelectAutoStart;
    this.imgSelectStartInBackground = imgSelectStartInBackground;
    this.llAutoStart = llAutoStart;
    this.llStartInBackground = llStartInBackground;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    // The return type is UILinearLayout, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own UILinearLayout rather than the parent,
    // so the cast in bind holds.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A null result at any lookup breaks to the throw, with id set to that lookup's id.
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgSelectAutoStart;
      ImageView imgSelectAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAutoStart == null) {
        break missingId;
      }

      id = R.id.imgSelectStartInBackground;
      ImageView imgSelectStartInBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectStartInBackground == null) {
        break missingId;
      }

      id = R.id.llAutoStart;
      // findChildViewById returns a generic type. If the view under this id is not a
      // UILinearLayout, this assignment throws ClassCastException instead of taking the
      // missing-view path.
      UILinearLayout llAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (llAutoStart == null) {
        break missingId;
      }

      id = R.id.llStartInBackground;
      UILinearLayout llStartInBackground = ViewBindings.findChildViewById(rootView, id);
      if (llStartInBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a UILinearLayout.
      return new DialogPermissionBinding((UILinearLayout) rootView, btnOk, imgSelectAutoStart,
          imgSelectStartInBackground, llAutoStart, llStartInBackground);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
