/*
 * Binds the edit-sentence dialog layout to a cancel UITextView, an OK UITextView and an EditText.
 * The inflate overloads inflate the layout detached, add it to a parent only on request, and pass
 * the root to bind. bind looks up the three ids in order and stops at the first missing one. The
 * exception it throws carries that id's resource name.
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

public final class DialogEditSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UITextView btnCancel;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final EditText edtEdit;

  private DialogEditSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull UITextView btnCancel, @NonNull UITextView btnOk, @NonNull EditText edtEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtEdit = edtEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the dialog layout's own root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_edit_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSentenceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The break leaves id holding the failed lookup. For example, a missing edtEdit is reported
    // even though both buttons were found.
    missingId: {
      id = R.id.btnCancel;
      UITextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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
      return new DialogEditSentenceBinding((ConstraintLayout) rootView, btnCancel, btnOk, edtEdit);
    }
    // Resolves id to its resource name so the error text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
