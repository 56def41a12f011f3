/*
 * Gives typed access to a tick image, a name text and a divider inside the item_repeat layout,
 * whose root is a LinearLayout. Both inflate overloads finish in bind. bind resolves the three ids
 * in order and throws on the first missing one, so every returned binding is complete.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;

public final class ItemRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so whatever view class sits under this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemRepeatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTick,
      @NonNull TextView tvName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is a separate addView call,
   * which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the first absent view.
    int id;
    missingId: {
      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemRepeatBinding((LinearLayout) rootView, imgTick, tvName, viewDivider);
    }
    // Example: with imgTick and tvName present but no viewDivider, id is R.id.viewDivider when the
    // block is left, and that name appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
