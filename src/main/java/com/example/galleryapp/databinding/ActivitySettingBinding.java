/*
 * Gives typed access to the activity_setting layout's two RelativeLayout rows, found by ID under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind checks the rows in
 * order, logout first. It either returns a binding holding both rows or throws, naming the first
 * ID it could not find.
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

/**
 * A view binding for the layout {@code activity_setting.xml}.
 */
  public final class ActivitySettingBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final RelativeLayout rlSettingLogout;
  
  @NonNull
  public final RelativeLayout rlSettingUserclear;
  
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSettingLogout, @NonNull RelativeLayout rlSettingUserclear) {
    this.rootView = rootView;
    this.rlSettingLogout = rlSettingLogout;
    this.rlSettingUserclear = rlSettingUserclear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.rl_setting_logout;
      RelativeLayout rlSettingLogout = rootView.findViewById(id);
      if (rlSettingLogout == null) {
        break missingId;
      }

      // This line runs only after the logout row was found, so a failure here reports
      // rl_setting_userclear.
      id = R.id.rl_setting_userclear;
      RelativeLayout rlSettingUserclear = rootView.findViewById(id);
      if (rlSettingUserclear == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, rlSettingLogout,
          rlSettingUserclear);
    }
    // id holds the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
