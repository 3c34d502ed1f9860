/*
 * Binds the fragement_home_smart_pleural layout, whose root must be a LinearLayout and which must
 * contain one ViewPager2 child with id vp_home_smart_pleural. inflate builds the tree and passes
 * its root to bind, which returns both views in one holder or throws and names the missing id.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telredor.uoro.module_home.R;

public final class FragementHomeSmartPleuralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpHomeSmartPleural;

  private FragementHomeSmartPleuralBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 vpHomeSmartPleural) {
    this.rootView = rootView;
    this.vpHomeSmartPleural = vpHomeSmartPleural;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementHomeSmartPleuralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementHomeSmartPleuralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root, not the parent; parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragement_home_smart_pleural, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementHomeSmartPleuralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.vp_home_smart_pleural;
      ViewPager2 vpHomeSmartPleural = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeSmartPleural == null) {
        break missingId;
      }

      // The single child is found before the root is cast, so a root that is not a LinearLayout
      // raises ClassCastException here.
      return new FragementHomeSmartPleuralBinding((LinearLayout) rootView, vpHomeSmartPleural);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
