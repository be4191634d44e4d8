/*
 * Binds the item_main_fragmentv2 layout: a RelativeLayout root and one ImageView. The image is
 * looked up by R.id.iv_pic, which findViewById resolves only within this root and its descendants.
 * Inflating and binding both go through bind, which builds the binding or throws if the image is
 * missing.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;

/**
 * A view binding for the layout {@code item_main_fragmentv2.xml}.
 */
  public final class ItemMainFragmentv2Binding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final ImageView ivPic;
  
  private ItemMainFragmentv2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFragmentv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainFragmentv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sets up layout params without attaching; the check below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_main_fragmentv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainFragmentv2Binding bind(@NonNull View rootView) {
    // A missing required view ends in the exception below.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      return new ItemMainFragmentv2Binding((RelativeLayout) rootView, ivPic);
    }
    // Gives the missing view's resource name, here iv_pic, instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
