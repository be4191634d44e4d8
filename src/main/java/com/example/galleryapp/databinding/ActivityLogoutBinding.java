/*
 * Wraps the logout layout, exposing its RelativeLayout root together with one ImageView and one
 * TextView. inflate creates the tree and defers to bind. bind finds both views by id and
 * constructs the binding, or throws NullPointerException naming the id that was absent.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView certIvAgree;

  @NonNull
  public final TextView tvLogout;

  private ActivityLogoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView certIvAgree,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.certIvAgree = certIvAgree;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here. Attaching follows when attachToParent is
    // true, and doing so with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ImageView is resolved first. With both views missing, the error reports cert_iv_agree.
      id = R.id.cert_iv_agree;
      ImageView certIvAgree = rootView.findViewById(id);
      if (certIvAgree == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      // Unlike the other screens, the root here must be a RelativeLayout. Passing a different root
      // type makes this cast throw ClassCastException.
      return new ActivityLogoutBinding((RelativeLayout) rootView, certIvAgree, tvLogout);
    }
    // The name of the id that failed is used in the error message, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
