/*
 * Gives typed access to the views of the item_sentence layout under a SwipeRevealLayout root.
 * Besides a check image and a text, the row has three UILinearLayout children: content, delete and
 * edit. Both inflate overloads lead to bind. bind looks up five children by id in declaration
 * order, fails on the first absent one, and uses the root itself as swipeLayout.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UILinearLayout;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class ItemSentenceBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * In this layout the checkbox id resolves to an ImageView, whereas ItemSentence1Binding types
   * the same id name as AppCompatCheckBox.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final UILinearLayout content;

  @NonNull
  public final UILinearLayout llDelete;

  @NonNull
  public final UILinearLayout llEdit;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this constructor, after all five lookups succeed, so each argument is
   * non-null.
   */
  private ItemSentenceBinding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView checkbox,
      @NonNull UILinearLayout content, @NonNull UILinearLayout llDelete,
      @NonNull UILinearLayout llEdit, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.swipeLayout = swipeLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates using parent for layout params but never lets the inflater attach; the manual addView
   * runs only when attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentenceBinding bind(@NonNull View rootView) {
    // After any break, id names the child whose lookup failed, because each lookup first stores
    // its id here.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      UILinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.llDelete;
      UILinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      UILinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // swipeLayout and rootView are the same object; this step does no lookup and cannot break,
      // but it throws ClassCastException if the root has another type.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSentenceBinding((SwipeRevealLayout) rootView, checkbox, content, llDelete,
          llEdit, swipeLayout, tvContent);
    }
    // Example: if checkbox is found but content is not, id is R.id.content, the message names it,
    // and llDelete, llEdit and tvContent are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
