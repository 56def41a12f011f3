/*
 * Gives typed access to the views of the item_sentence1 layout, whose root is a SwipeRevealLayout.
 * The row holds a check box, a content text and two UILinearLayout children for delete and edit.
 * Both inflate overloads hand the inflated root to bind. bind finds the four children by id, and
 * it reuses the root itself as swipeLayout rather than searching for it.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UILinearLayout;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class ItemSentence1Binding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final UILinearLayout llDelete;

  @NonNull
  public final UILinearLayout llEdit;

  /**
   * Holds the same object that getRoot returns; it is not a separate child view.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvContent;

  private ItemSentence1Binding(@NonNull SwipeRevealLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull UILinearLayout llDelete,
      @NonNull UILinearLayout llEdit, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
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
  public static ItemSentence1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching and is added afterwards only on request,
   * so a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemSentence1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sentence1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentence1Binding bind(@NonNull View rootView) {
    // Holds the most recent id being looked up; the swipeLayout step leaves it unchanged.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      // Cast instead of looked up, so this step never breaks out; a root that is not a
      // SwipeRevealLayout throws ClassCastException here, before tvContent is checked.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSentence1Binding((SwipeRevealLayout) rootView, checkbox, llDelete, llEdit,
          swipeLayout, tvContent);
    }
    // Example: if tvContent is absent, id is R.id.tvContent, because the swipeLayout step did not
    // touch it, and that resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
