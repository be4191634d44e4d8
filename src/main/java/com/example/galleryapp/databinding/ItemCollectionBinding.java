/*
 * Gives typed access to the item_collection layout: an ImageView and a TextView under a
 * LinearLayout root. Each inflate call returns a new binding over a new view tree, while bind
 * wraps a tree that already exists. Both routes look up the two views by ID and throw a
 * NullPointerException naming the first one not found.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;

/**
 * A view binding for the layout {@code item_collection.xml}.
 */
  public final class ItemCollectionBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ImageView ivItemPic;
  
  @NonNull
  public final TextView tvItemName;
  
  private ItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemPic,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no layout params are built from a parent for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    // Only here is the root added to parent; the inflater call above was told not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.iv_item_pic;
      ImageView ivItemPic = rootView.findViewById(id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout without a check.
      return new ItemCollectionBinding((LinearLayout) rootView, ivItemPic, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
