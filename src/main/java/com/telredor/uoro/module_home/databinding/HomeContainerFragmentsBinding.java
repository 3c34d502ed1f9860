/*
 * Binds home_container_fragments: a FrameLayout root holding a DragFloatActionLayout, a
 * FragmentContainerView and a WaterWaveProgress. inflate produces the tree and delegates to bind.
 * bind resolves each id in turn and throws with the resource name of the first one it cannot find,
 * so a returned binding always has all three fields set.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.widget.DragFloatActionLayout;
import com.telredor.uoro.module_home.widget.WaterWaveProgress;

public final class HomeContainerFragmentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the id dragview. bind looks it up first, so its absence is reported before any other
   * missing view.
   */
  @NonNull
  public final DragFloatActionLayout dragview;

  @NonNull
  public final FragmentContainerView homeContainerFragments;

  @NonNull
  public final WaterWaveProgress waveProgress;

  private HomeContainerFragmentsBinding(@NonNull FrameLayout rootView,
      @NonNull DragFloatActionLayout dragview,
      @NonNull FragmentContainerView homeContainerFragments,
      @NonNull WaterWaveProgress waveProgress) {
    this.rootView = rootView;
    this.dragview = dragview;
    this.homeContainerFragments = homeContainerFragments;
    this.waveProgress = waveProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContainerFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContainerFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the FrameLayout as the returned view so bind can
    // cast it. The parent still contributes layout parameters.
    View root = inflater.inflate(R.layout.home_container_fragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContainerFragmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dragview;
      DragFloatActionLayout dragview = ViewBindings.findChildViewById(rootView, id);
      if (dragview == null) {
        break missingId;
      }

      id = R.id.home_container_fragments;
      FragmentContainerView homeContainerFragments = ViewBindings.findChildViewById(rootView, id);
      if (homeContainerFragments == null) {
        break missingId;
      }

      id = R.id.wave_progress;
      WaterWaveProgress waveProgress = ViewBindings.findChildViewById(rootView, id);
      if (waveProgress == null) {
        break missingId;
      }

      // rootView is cast only after all three lookups succeed. A root of another type therefore
      // surfaces as ClassCastException rather than the missing-view error.
      return new HomeContainerFragmentsBinding((FrameLayout) rootView, dragview,
          homeContainerFragments, waveProgress);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
