/*
 * Wraps the about-screen layout and exposes its LinearLayout root and two RelativeLayout children
 * as final fields. Both inflate overloads build the view tree and then hand it to bind. bind
 * resolves every child by id before calling the private constructor, so an instance only exists
 * when all its views were found.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPrivacyPro;

  @NonNull
  public final RelativeLayout rlUserPro;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPrivacyPro, @NonNull RelativeLayout rlUserPro) {
    this.rootView = rootView;
    this.rlPrivacyPro = rlPrivacyPro;
    this.rlUserPro = rlUserPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the view.
    // Attaching happens next, and only on request. A null parent with attachToParent set makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_privacy_pro;
      RelativeLayout rlPrivacyPro = rootView.findViewById(id);
      if (rlPrivacyPro == null) {
        break missingId;
      }

      id = R.id.rl_user_pro;
      RelativeLayout rlUserPro = rootView.findViewById(id);
      if (rlUserPro == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, even when both
      // children were found.
      return new ActivityAboutBinding((LinearLayout) rootView, rlPrivacyPro, rlUserPro);
    }
    // id still holds the lookup that failed. For example, if rl_privacy_pro resolves but
    // rl_user_pro returns null, the message names rl_user_pro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
