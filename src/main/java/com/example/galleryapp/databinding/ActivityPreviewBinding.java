/*
 * Wraps the views of the activity_preview layout in typed fields, so callers don't repeat
 * findViewById lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds three image views and three text views by ID and builds the instance, and it can also
 * be called on a tree that already exists. The root must be a LinearLayout. It is held twice:
 * privately as rootView for getRoot, and publicly as llPerview.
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
 * A view binding for the layout {@code activity_preview.xml}.
 */
  public final class ActivityPreviewBinding implements ViewBinding {
  
  /**
   * Root of the bound tree; it is the same object as llPerview.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ImageView ivPreviewLogo;
  
  @NonNull
  public final ImageView ivPreviewPic;
  
  @NonNull
  public final ImageView ivPreviewQrcode;
  
  /**
   * This view is not looked up by ID: bind casts the root itself to this type, so it is the same
   * view that getRoot returns.
   */
  @NonNull
  public final LinearLayout llPerview;
  
  @NonNull
  public final TextView tvPreviewName;
  
  @NonNull
  public final TextView tvPreviewSave;
  
  @NonNull
  public final TextView tvPreviewWriter;
  
  private ActivityPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPreviewLogo, @NonNull ImageView ivPreviewPic,
      @NonNull ImageView ivPreviewQrcode, @NonNull LinearLayout llPerview,
      @NonNull TextView tvPreviewName, @NonNull TextView tvPreviewSave,
      @NonNull TextView tvPreviewWriter) {
    this.rootView = rootView;
    this.ivPreviewLogo = ivPreviewLogo;
    this.ivPreviewPic = ivPreviewPic;
    this.ivPreviewQrcode = ivPreviewQrcode;
    this.llPerview = llPerview;
    this.tvPreviewName = tvPreviewName;
    this.tvPreviewSave = tvPreviewSave;
    this.tvPreviewWriter = tvPreviewWriter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached. Attaching is done by hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // break missingId jumps past the return to the throw, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.iv_preview_logo;
      ImageView ivPreviewLogo = rootView.findViewById(id);
      if (ivPreviewLogo == null) {
        break missingId;
      }

      id = R.id.iv_preview_pic;
      ImageView ivPreviewPic = rootView.findViewById(id);
      if (ivPreviewPic == null) {
        break missingId;
      }

      id = R.id.iv_preview_qrcode;
      ImageView ivPreviewQrcode = rootView.findViewById(id);
      if (ivPreviewQrcode == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a LinearLayout throws
      // ClassCastException here, not the NullPointerException below.
      LinearLayout llPerview = (LinearLayout) rootView;

      id = R.id.tv_preview_name;
      TextView tvPreviewName = rootView.findViewById(id);
      if (tvPreviewName == null) {
        break missingId;
      }

      id = R.id.tv_preview_save;
      TextView tvPreviewSave = rootView.findViewById(id);
      if (tvPreviewSave == null) {
        break missingId;
      }

      id = R.id.tv_preview_writer;
      TextView tvPreviewWriter = rootView.findViewById(id);
      if (tvPreviewWriter == null) {
        break missingId;
      }

      return new ActivityPreviewBinding((LinearLayout) rootView, ivPreviewLogo, ivPreviewPic,
          ivPreviewQrcode, llPerview, tvPreviewName, tvPreviewSave, tvPreviewWriter);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_preview_save is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
