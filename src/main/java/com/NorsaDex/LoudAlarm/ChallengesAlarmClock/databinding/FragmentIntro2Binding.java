/*
 * Wraps the second intro fragment's layout and exposes its single child llNext as a typed field
 * that is never null. Inflation goes through bind. bind either finds llNext beneath the root and
 * builds the binding, or throws a NullPointerException carrying that id's resource name. The
 * private constructor keeps bind as the only entry point.
 */
package com.NorsaDex.LoudAlarm.ChallengesAlarmClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.R;
import com.NorsaDex.LoudAlarm.ChallengesAlarmClock.widget.UILinearLayout;

public final class FragmentIntro2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UILinearLayout llNext;

  private FragmentIntro2Binding(@NonNull FrameLayout rootView, @NonNull UILinearLayout llNext) {
    this.rootView = rootView;
    this.llNext = llNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root stays detached and takes no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and not parent. Any attaching
    // happens at addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_intro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro2Binding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be reported by name.
    int id;
    // findChildViewById searches the root's descendants, so llNext must be nested inside the root
    // rather than be the root itself.
    missingId: {
      id = R.id.llNext;
      UILinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new FragmentIntro2Binding((FrameLayout) rootView, llNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
