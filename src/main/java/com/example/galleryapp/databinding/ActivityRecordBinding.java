/*
 * Binds the activity_record layout: a LinearLayout root holding a MagicIndicator and a ViewPager,
 * which bind finds by ID and keeps as public fields. inflate builds the tree and always finishes
 * in bind. Both paths therefore run the same lookups and fail the same way when a view is missing.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.galleryapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding for the layout {@code activity_record.xml}.
 */
  public final class ActivityRecordBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final MagicIndicator recordMgd;
  
  @NonNull
  public final ViewPager recordVp;
  
  private ActivityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator recordMgd, @NonNull ViewPager recordVp) {
    this.rootView = rootView;
    this.recordMgd = recordMgd;
    this.recordVp = recordVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the tree is attached below when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A null lookup breaks out of this block to the throw; reaching the return means both views
    // were found.
    missingId: {
      id = R.id.record_mgd;
      MagicIndicator recordMgd = rootView.findViewById(id);
      if (recordMgd == null) {
        break missingId;
      }

      id = R.id.record_vp;
      ViewPager recordVp = rootView.findViewById(id);
      if (recordVp == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityRecordBinding((LinearLayout) rootView, recordMgd, recordVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
