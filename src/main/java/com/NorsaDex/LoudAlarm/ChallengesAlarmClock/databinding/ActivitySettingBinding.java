/*
 * Binds the activity_setting layout. inflate creates the view tree, and bind looks up ten views by
 * id before building the binding: the back image, two LinearLayout rows, a SwitchCompat and six
 * TextViews. The root is kept as a LinearLayout and returned by getRoot. There is no partial
 * result: binding either returns an object holding every view or throws.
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

/**
 * Holds the views of activity_setting. Once bind returns, every field is non-null.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final LinearLayout llUpgradePremium;

  /**
   * SwitchCompat is the androidx.appcompat switch, not android.widget.Switch.
   */
  @NonNull
  public final SwitchCompat swReminder;

  @NonNull
  public final TextView tvDownloadOtherApps;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvShareApp;

  /**
   * Six of the ten views are TextView, so swapping two of them in bind would still compile. The
   * argument order there must stay the same as this parameter list.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llLang, @NonNull LinearLayout llUpgradePremium,
      @NonNull SwitchCompat swReminder, @NonNull TextView tvDownloadOtherApps,
      @NonNull TextView tvFeedback, @NonNull TextView tvLang, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRateUs, @NonNull TextView tvShareApp) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llLang = llLang;
    this.llUpgradePremium = llUpgradePremium;
    this.swReminder = swReminder;
    this.tvDownloadOtherApps = tvDownloadOtherApps;
    this.tvFeedback = tvFeedback;
    this.tvLang = tvLang;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvShareApp = tvShareApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so nothing is added to any view group.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching here, rather than through the inflater, keeps root pointing at the inflated
    // layout's root, which is what bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup to return null leaves id at that view and breaks out.
    missingId: {
      // The lookups follow the field order of the binding. This order decides which id is reported
      // when several views are missing.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llLang;
      LinearLayout llLang = ViewBindings.findChildViewById(rootView, id);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.llUpgradePremium;
      LinearLayout llUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradePremium == null) {
        break missingId;
      }

      // The result is assigned to a SwitchCompat variable. A view of another class with this id
      // would fail that assignment with ClassCastException.
      id = R.id.swReminder;
      SwitchCompat swReminder = ViewBindings.findChildViewById(rootView, id);
      if (swReminder == null) {
        break missingId;
      }

      id = R.id.tvDownloadOtherApps;
      TextView tvDownloadOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadOtherApps == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, imgBack, llLang, llUpgradePremium,
          swReminder, tvDownloadOtherApps, tvFeedback, tvLang, tvPrivacyPolicy, tvRateUs,
          tvShareApp);
    }
    // Example: with imgBack, llLang and llUpgradePremium present but swReminder absent, id holds
    // R.id.swReminder and the six TextView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // that catch a different type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
