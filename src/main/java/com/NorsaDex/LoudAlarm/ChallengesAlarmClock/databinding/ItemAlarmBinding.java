/*
 * Wraps the item_alarm layout, whose root is a SwipeRevealLayout from the swipereveallayout
 * library, in an object with final references to its child views. The two inflate methods inflate
 * item_alarm and pass the result to bind, which can also take a view inflated elsewhere. bind
 * looks up nine children by id in field order, takes swipeLayout directly from the root, and
 * throws for the first child it cannot find. As a result, the same SwipeRevealLayout object is
 * reachable both through getRoot and through the swipeLayout field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Holds the views of item_alarm, whose root is the SwipeRevealLayout bound as swipeLayout.
 */
public final class ItemAlarmBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same object that swipeLayout holds.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * The three mission icons are separate required ids, so a layout that defines fewer than three
   * of them fails in bind.
   */
  @NonNull
  public final ImageView imgMission1;

  @NonNull
  public final ImageView imgMission2;

  @NonNull
  public final ImageView imgMission3;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final SwitchCompat sw;

  /**
   * Holds the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, and no cast can fail
   * for it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind; the constructor just stores the references bind has
   * already checked.
   */
  private ItemAlarmBinding(@NonNull SwipeRevealLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgMission1, @NonNull ImageView imgMission2,
      @NonNull ImageView imgMission3, @NonNull LinearLayout llDelete, @NonNull SwitchCompat sw,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvRepeat, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.imgMission1 = imgMission1;
    this.imgMission2 = imgMission2;
    this.imgMission3 = imgMission3;
    this.llDelete = llDelete;
    this.sw = sw;
    this.swipeLayout = swipeLayout;
    this.tvRepeat = tvRepeat;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params, because attachToRoot is always false; the
   * addView call below attaches the root, and only when asked.
   */
  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any addView, so the returned binding's root is already inside the
    // parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup to return null leaves id at that view and breaks out.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgMission1;
      ImageView imgMission1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMission1 == null) {
        break missingId;
      }

      id = R.id.imgMission2;
      ImageView imgMission2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMission2 == null) {
        break missingId;
      }

      id = R.id.imgMission3;
      ImageView imgMission3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMission3 == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.sw;
      SwitchCompat sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      // swipeLayout is the root itself, so it needs no lookup.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      // The swipeLayout cast above runs before this lookup, so a root of the wrong class throws
      // ClassCastException there, before tvRepeat, tvTime or viewLine are checked.
      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // viewLine is the last lookup; passing it means all nine children were found.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a SwipeRevealLayout, or this cast throws ClassCastException.
      return new ItemAlarmBinding((SwipeRevealLayout) rootView, container, imgMission1, imgMission2,
          imgMission3, llDelete, sw, swipeLayout, tvRepeat, tvTime, viewLine);
    }
    // Reached only through a break, so id holds the first missing child's id; swipeLayout can
    // never be the one named, since it is not looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
