/*
 * Binds the main_fragment_content layout, a ConstraintLayout root holding a RecyclerView and a
 * SmartRefreshLayout that bind finds by ID. inflate builds the tree and passes its root to bind,
 * so a fresh inflation and an existing tree go through the same checks. The fields are final and
 * set once, in the private constructor, which only bind calls and only after both lookups succeed.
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

/**
 * A view binding for the layout {@code main_fragment_content.xml}.
 */
  public final class MainFragmentContentBinding implements ViewBinding {
  
  /**
   * Typed as ConstraintLayout, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final RecyclerView mRecyclerView;
  
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;
  
  private MainFragmentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached, using parent for its layout params; it is added to parent below
    // only when asked.
    View root = inflater.inflate(R.layout.main_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The RecyclerView is looked up first; if it is absent, the refresh layout is never searched
      // for.
      id = R.id.m_RecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_SmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type throws
      // ClassCastException.
      return new MainFragmentContentBinding((ConstraintLayout) rootView, mRecyclerView,
          mSmartRefreshLayout);
    }
    // Maps id, the last ID tried, to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
