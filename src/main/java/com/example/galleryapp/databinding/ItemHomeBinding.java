/*
 * Binds the item_home layout, exposing one ImageView and four TextViews under a LinearLayout root
 * as final fields. Both inflate overloads end in bind, which looks up the five views by ID in
 * field order. Only after all five are found does it call the private constructor, so a binding
 * never holds a null view. A missing view stops the lookups and raises a NullPointerException that
 * names its resource ID.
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
 * A view binding for the layout {@code item_home.xml}.
 */
  public final class ItemHomeBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ImageView ivItemPic;
  
  @NonNull
  public final TextView tvItemContent;
  
  @NonNull
  public final TextView tvItemName;
  
  @NonNull
  public final TextView tvItemType;
  
  @NonNull
  public final TextView tvItemWriter;
  
  private ItemHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemPic,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemName, @NonNull TextView tvItemType,
      @NonNull TextView tvItemWriter) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.tvItemContent = tvItemContent;
    this.tvItemName = tvItemName;
    this.tvItemType = tvItemType;
    this.tvItemWriter = tvItemWriter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; adding the view to parent is left to the
    // check that follows.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out to the throw, with id still set to the ID just tried.
    missingId: {
      id = R.id.iv_item_pic;
      ImageView ivItemPic = rootView.findViewById(id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = rootView.findViewById(id);
      if (tvItemType == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return after it means all five views exist.
      id = R.id.tv_item_writer;
      TextView tvItemWriter = rootView.findViewById(id);
      if (tvItemWriter == null) {
        break missingId;
      }

      return new ItemHomeBinding((LinearLayout) rootView, ivItemPic, tvItemContent, tvItemName,
          tvItemType, tvItemWriter);
    }
    // Resolves the integer ID to its resource name for the message, for example tv_item_writer
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
