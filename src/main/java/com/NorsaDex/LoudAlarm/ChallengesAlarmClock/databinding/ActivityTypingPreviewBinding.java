/*
 * Binds the typing preview layout to typed fields. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, and hand the root to bind. bind looks up the constraint
 * layout, the two EditTexts and the back image in that order and throws on the first one missing.
 * The root view also fills the main field.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;

public final class ActivityTypingPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edtHint;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  private ActivityTypingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText edtHint,
      @NonNull EditText edtInput, @NonNull ImageView imgBack, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.edtHint = edtHint;
    this.edtInput = edtInput;
    this.imgBack = imgBack;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately keeps root as the layout's own root, which
    // bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_typing_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypingPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // On a failed lookup, the break skips the constructor call and leaves id set to the failing
    // view's id for the message below.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edtHint;
      EditText edtHint = ViewBindings.findChildViewById(rootView, id);
      if (edtHint == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // main comes from a cast of the root, not a lookup, so it cannot be missing. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityTypingPreviewBinding((ConstraintLayout) rootView, constraintLayout,
          edtHint, edtInput, imgBack, main);
    }
    // getResourceName gives the package-qualified name of id, such as package, type and entry, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
