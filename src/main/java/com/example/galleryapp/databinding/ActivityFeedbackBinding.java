/*
 * Wraps the feedback layout, exposing its LinearLayout root and two TextViews. inflate builds the
 * tree and always finishes in bind. bind checks both views by id before construction, so a
 * returned instance never carries a null field.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeedEmCopy;

  @NonNull
  public final TextView tvFeedQqCopy;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeedEmCopy, @NonNull TextView tvFeedQqCopy) {
    this.rootView = rootView;
    this.tvFeedEmCopy = tvFeedEmCopy;
    this.tvFeedQqCopy = tvFeedQqCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_feed_em_copy;
      TextView tvFeedEmCopy = rootView.findViewById(id);
      if (tvFeedEmCopy == null) {
        break missingId;
      }

      // This lookup runs only after tv_feed_em_copy was found. A missing first view stops the
      // block before reaching it.
      id = R.id.tv_feed_qq_copy;
      TextView tvFeedQqCopy = rootView.findViewById(id);
      if (tvFeedQqCopy == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a view of another type.
      return new ActivityFeedbackBinding((LinearLayout) rootView, tvFeedEmCopy, tvFeedQqCopy);
    }
    // The message uses the full resource name of the id that failed, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
