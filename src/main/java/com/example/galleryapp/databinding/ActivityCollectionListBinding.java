/*
 * Wraps the collection-list layout, whose ConstraintLayout root holds a RecyclerView and a
 * SmartRefreshLayout. Either inflate overload creates the tree and passes it to bind. bind looks
 * up both children by id and either returns a fully populated instance or throws
 * NullPointerException naming the first missing id.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final SmartRefreshLayout homeSmartRefreshLayout;

  private ActivityCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeRecyclerView,
      @NonNull SmartRefreshLayout homeSmartRefreshLayout) {
    this.rootView = rootView;
    this.homeRecyclerView = homeRecyclerView;
    this.homeSmartRefreshLayout = homeSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and stays detached until
    // the caller adds it somewhere, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps control of attaching here, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The RecyclerView is checked first. If both children are absent, the error names
      // home_RecyclerView and the refresh layout is never looked up.
      id = R.id.home_RecyclerView;
      RecyclerView homeRecyclerView = rootView.findViewById(id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_SmartRefreshLayout;
      SmartRefreshLayout homeSmartRefreshLayout = rootView.findViewById(id);
      if (homeSmartRefreshLayout == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other view type fails this cast
      // with ClassCastException.
      return new ActivityCollectionListBinding((ConstraintLayout) rootView, homeRecyclerView,
          homeSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
