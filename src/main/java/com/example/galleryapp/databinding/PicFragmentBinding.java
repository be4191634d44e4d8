/*
 * Binds the picture fragment layout in the same way: a LinearLayout root holding a MagicIndicator
 * tab strip and a ViewPager. inflate builds the tree, and bind resolves both children by ID,
 * throwing NullPointerException that names the first one missing.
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

public final class PicFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator picMgd;

  @NonNull
  public final ViewPager picVp;

  private PicFragmentBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator picMgd,
      @NonNull ViewPager picVp) {
    this.rootView = rootView;
    this.picMgd = picMgd;
    this.picVp = picVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true, a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.pic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the ID that failed, which the message below resolves to its
    // resource name.
    missingId: {
      id = R.id.pic_mgd;
      MagicIndicator picMgd = (MagicIndicator) rootView.findViewById(id);
      if (picMgd == null) {
        break missingId;
      }

      id = R.id.pic_vp;
      ViewPager picVp = (ViewPager) rootView.findViewById(id);
      if (picVp == null) {
        break missingId;
      }

      // Binding succeeds only when both views exist and the root is a LinearLayout; otherwise the
      // cast throws.
      return new PicFragmentBinding((LinearLayout) rootView, picMgd, picVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
