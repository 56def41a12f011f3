/*
 * Gives typed access to six child views of the item_premium layout under a LinearLayout root: a
 * checkbox image, name, description, two price texts and a UITextView from the app's widget
 * package. Inflating and binding follow one path, since both inflate overloads hand the new root
 * to bind. bind checks each id in declaration order and throws on the first absent view, so a
 * returned binding never holds a null field.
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
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UITextView;

public final class ItemPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckbox;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final UITextView tvMostPopular;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has found.
   */
  private ItemPremiumBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheckbox,
      @NonNull TextView tvDescription, @NonNull UITextView tvMostPopular, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPrice1) {
    this.rootView = rootView;
    this.imgCheckbox = imgCheckbox;
    this.tvDescription = tvDescription;
    this.tvMostPopular = tvMostPopular;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for layout params without attaching; the view is then added only when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the failure message below reports the id that was
    // actually missing.
    int id;
    missingId: {
      id = R.id.imgCheckbox;
      ImageView imgCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckbox == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMostPopular;
      // findChildViewById is generic, so the assignment casts to UITextView; a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id message.
      UITextView tvMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPopular == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the root must also be a LinearLayout,
      // or the cast fails.
      return new ItemPremiumBinding((LinearLayout) rootView, imgCheckbox, tvDescription,
          tvMostPopular, tvName, tvPrice, tvPrice1);
    }
    // Example: if the first five views exist but tvPrice1 does not, id is R.id.tvPrice1 and that
    // resource name is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
