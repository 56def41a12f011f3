/*
 * Binds the add-sentence dialog layout, exposing its OK UITextView and its EditText. The inflate
 * overloads inflate the layout detached, optionally add it to a parent, and call bind. bind finds
 * btnOk and then edtEdit, throwing a NullPointerException that names the first missing one, and
 * casts the root to ConstraintLayout.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;

public final class DialogAddSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final EditText edtEdit;

  private DialogAddSentenceBinding(@NonNull ConstraintLayout rootView, @NonNull UITextView btnOk,
      @NonNull EditText edtEdit) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtEdit = edtEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, root is the inflated layout rather than the parent, so bind receives the
    // dialog's own root.
    View root = inflater.inflate(R.layout.dialog_add_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSentenceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // If btnOk is missing, the break reports btnOk, and edtEdit is never looked up.
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtEdit;
      EditText edtEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogAddSentenceBinding((ConstraintLayout) rootView, btnOk, edtEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
