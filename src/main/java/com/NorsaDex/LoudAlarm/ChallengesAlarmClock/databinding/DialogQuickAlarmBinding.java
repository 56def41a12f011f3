/*
 * Wraps the inflated quick-alarm dialog layout and gives callers typed references to its thirteen
 * named child views, so they need no id lookups of their own. Both inflate overloads end in bind.
 * bind looks each view up once, in a fixed order. It then either builds an instance holding all of
 * them or throws, naming the first one that is absent. The constructor is private, so every
 * instance came through bind and has each field set to a view that was found.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.sonbn.remi.mylib.widget.UIFrameLayout;
import com.sonbn.remi.mylib.widget.UITextView;

public final class DialogQuickAlarmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to FrameLayout,
   * so a root of any other type fails there with ClassCastException, but only after all thirteen
   * child lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field here is non-null for the life of the binding, because bind never reaches the
   * constructor while any lookup has returned null.
   */
  @NonNull
  public final UITextView btnReset;

  @NonNull
  public final UITextView btnSave;

  @NonNull
  public final UIFrameLayout frameSound;

  @NonNull
  public final UIFrameLayout frameVibrate;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgVibrate;

  @NonNull
  public final UITextView tv10m;

  @NonNull
  public final UITextView tv15m;

  @NonNull
  public final UITextView tv1m;

  @NonNull
  public final UITextView tv30m;

  @NonNull
  public final UITextView tv5m;

  @NonNull
  public final UITextView tv60m;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way in. The arguments arrive in the same order that bind looked
   * the views up.
   */
  private DialogQuickAlarmBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnReset,
      @NonNull UITextView btnSave, @NonNull UIFrameLayout frameSound,
      @NonNull UIFrameLayout frameVibrate, @NonNull ImageView imgSound,
      @NonNull ImageView imgVibrate, @NonNull UITextView tv10m, @NonNull UITextView tv15m,
      @NonNull UITextView tv1m, @NonNull UITextView tv30m, @NonNull UITextView tv5m,
      @NonNull UITextView tv60m, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.frameSound = frameSound;
    this.frameVibrate = frameVibrate;
    this.imgSound = imgSound;
    this.imgVibrate = imgVibrate;
    this.tv10m = tv10m;
    this.tv15m = tv15m;
    this.tv1m = tv1m;
    this.tv30m = tv30m;
    this.tv5m = tv5m;
    this.tv60m = tv60m;
    this.tvTime = tvTime;
  }

  /**
   * Returns the very view that was passed to bind, so callers can add it to a window or container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout's root therefore gets no layout parameters from a
   * container and stays detached, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static DialogQuickAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent, if given, still supplies layout parameters for that root, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_quick_alarm, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickAlarmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break.
    // Reaching the return inside it means every view was found. ViewBindings.findChildViewById
    // searches the root's descendants, not the root itself.
    missingId: {
      // Worked case: if btn_reset and btn_save are found but frame_sound is not, id still holds
      // R.id.frame_sound at the break. The exception then names frame_sound, and the remaining ten
      // views are never looked up.
      id = R.id.btn_reset;
      UITextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      UITextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.frame_sound;
      UIFrameLayout frameSound = ViewBindings.findChildViewById(rootView, id);
      if (frameSound == null) {
        break missingId;
      }

      id = R.id.frame_vibrate;
      UIFrameLayout frameVibrate = ViewBindings.findChildViewById(rootView, id);
      if (frameVibrate == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.img_vibrate;
      ImageView imgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (imgVibrate == null) {
        break missingId;
      }

      id = R.id.tv_10m;
      UITextView tv10m = ViewBindings.findChildViewById(rootView, id);
      if (tv10m == null) {
        break missingId;
      }

      id = R.id.tv_15m;
      UITextView tv15m = ViewBindings.findChildViewById(rootView, id);
      if (tv15m == null) {
        break missingId;
      }

      id = R.id.tv_1m;
      UITextView tv1m = ViewBindings.findChildViewById(rootView, id);
      if (tv1m == null) {
        break missingId;
      }

      id = R.id.tv_30m;
      UITextView tv30m = ViewBindings.findChildViewById(rootView, id);
      if (tv30m == null) {
        break missingId;
      }

      id = R.id.tv_5m;
      UITextView tv5m = ViewBindings.findChildViewById(rootView, id);
      if (tv5m == null) {
        break missingId;
      }

      id = R.id.tv_60m;
      UITextView tv60m = ViewBindings.findChildViewById(rootView, id);
      if (tv60m == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogQuickAlarmBinding((FrameLayout) rootView, btnReset, btnSave, frameSound,
          frameVibrate, imgSound, imgVibrate, tv10m, tv15m, tv1m, tv30m, tv5m, tv60m, tvTime);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as a NullPointerException, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
