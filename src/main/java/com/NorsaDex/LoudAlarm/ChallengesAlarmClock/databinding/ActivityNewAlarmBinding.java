/*
 * Binds the activity_new_alarm layout. Its fifteen looked-up views include the note EditText, two
 * NumberPicker widgets, a SeekBar, a RecyclerView, three LinearLayout rows and five TextViews.
 * inflate turns the layout resource into views and hands the root to bind. bind fetches each view
 * by id in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. The first id that cannot be found ends binding with a NullPointerException that
 * names that id.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds the views of activity_new_alarm. Once bind returns, every field is non-null.
 */
public final class ActivityNewAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAlarmSound;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llSnooze;

  /**
   * NumberPicker here is the com.shawnlin.numberpicker widget, not android.widget.NumberPicker, so
   * its API is that library's.
   */
  @NonNull
  public final NumberPicker numberPickerHour;

  @NonNull
  public final NumberPicker numberPickerMinute;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvAlarmSound;

  @NonNull
  public final TextView tvCountMission;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSnooze;

  /**
   * Private, and bind is the only caller. Several parameters share a type: five TextView, two
   * NumberPicker, and three LinearLayout besides the root. Swapping two of them would still
   * compile, so the argument order in bind must keep matching this list.
   */
  private ActivityNewAlarmBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNote,
      @NonNull FrameLayout flBanner, @NonNull ImageView imgBack, @NonNull LinearLayout llAlarmSound,
      @NonNull LinearLayout llRepeat, @NonNull LinearLayout llSnooze,
      @NonNull NumberPicker numberPickerHour, @NonNull NumberPicker numberPickerMinute,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekbar, @NonNull TextView tvAlarmSound,
      @NonNull TextView tvCountMission, @NonNull TextView tvRepeat, @NonNull TextView tvSave,
      @NonNull TextView tvSnooze) {
    this.rootView = rootView;
    this.edtNote = edtNote;
    this.flBanner = flBanner;
    this.imgBack = imgBack;
    this.llAlarmSound = llAlarmSound;
    this.llRepeat = llRepeat;
    this.llSnooze = llSnooze;
    this.numberPickerHour = numberPickerHour;
    this.numberPickerMinute = numberPickerMinute;
    this.recyclerView = recyclerView;
    this.seekbar = seekbar;
    this.tvAlarmSound = tvAlarmSound;
    this.tvCountMission = tvCountMission;
    this.tvRepeat = tvRepeat;
    this.tvSave = tvSave;
    this.tvSnooze = tvSnooze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no LayoutParams from its layout_ attributes
   * until something adds it to a parent.
   */
  @NonNull
  public static ActivityNewAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's root, which bind needs. With
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_new_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAlarmBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llAlarmSound;
      LinearLayout llAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmSound == null) {
        break missingId;
      }

      id = R.id.llRepeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.llSnooze;
      LinearLayout llSnooze = ViewBindings.findChildViewById(rootView, id);
      if (llSnooze == null) {
        break missingId;
      }

      // The hour and minute pickers have separate ids and are checked one at a time, so the
      // message says which one is missing.
      id = R.id.numberPickerHour;
      NumberPicker numberPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHour == null) {
        break missingId;
      }

      id = R.id.numberPickerMinute;
      NumberPicker numberPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinute == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvAlarmSound;
      TextView tvAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSound == null) {
        break missingId;
      }

      id = R.id.tvCountMission;
      TextView tvCountMission = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMission == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSnooze;
      TextView tvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast to LinearLayout is the last
      // check and throws ClassCastException for any other root type.
      return new ActivityNewAlarmBinding((LinearLayout) rootView, edtNote, flBanner, imgBack,
          llAlarmSound, llRepeat, llSnooze, numberPickerHour, numberPickerMinute, recyclerView,
          seekbar, tvAlarmSound, tvCountMission, tvRepeat, tvSave, tvSnooze);
    }
    // Worked case: if tvSave is absent from the layout, the fourteen earlier lookups succeed and
    // id is left at R.id.tvSave. The message then reads Missing required view with ID: followed by
    // a name ending in id/tvSave, and tvSnooze is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
