/*
 * Binds the equipment_fragment layout, whose FrameLayout root holds a fragment container, a top
 * bar with two image buttons and a debug log area with its own list. Callers create the tree
 * through inflate, or hand an existing root to bind. bind then checks for six child views by ID
 * and returns the finished binding. Holding the views in final fields means later code reads them
 * directly instead of searching the tree again.
 */
package com.telredor.uoro.module_equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_equipment.R;

public final class EquipmentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout debugLog;

  @NonNull
  public final FragmentContainerView frameContent;

  @NonNull
  public final ImageView ivNectar;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final LinearLayout topView;

  private EquipmentFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout debugLog,
      @NonNull FragmentContainerView frameContent, @NonNull ImageView ivNectar,
      @NonNull ImageView ivSettings, @NonNull RecyclerView rvLog, @NonNull LinearLayout topView) {
    // rootView stays private and is reachable only through getRoot, while the six child views are
    // public final fields fixed at construction.
    this.rootView = rootView;
    this.debugLog = debugLog;
    this.frameContent = frameContent;
    this.ivNectar = ivNectar;
    this.ivSettings = ivSettings;
    this.rvLog = rvLog;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape layout params without attaching. addView below
    // attaches only on request and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.equipment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Lookups run in the order debug_log, frameContent, iv_nectar, iv_settings, rv_log, top_view.
    // When several IDs are absent, only the earliest in that order is reported.
    missingId: {
      id = R.id.debug_log;
      FrameLayout debugLog = ViewBindings.findChildViewById(rootView, id);
      if (debugLog == null) {
        break missingId;
      }

      id = R.id.frameContent;
      // The container is only located here; no fragment is added or committed, so populating
      // frameContent is left to the caller.
      FragmentContainerView frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.iv_nectar;
      ImageView ivNectar = ViewBindings.findChildViewById(rootView, id);
      if (ivNectar == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.rv_log;
      // rvLog is only found, not set up; it has no adapter or layout manager until the caller
      // supplies them.
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Requires a FrameLayout at the top of the layout, or the cast throws ClassCastException;
      // all six child references are non-null at this point.
      return new EquipmentFragmentBinding((FrameLayout) rootView, debugLog, frameContent, ivNectar,
          ivSettings, rvLog, topView);
    }
    // Example: if debug_log and frameContent resolve but iv_nectar does not, the exception message
    // ends with package:id/iv_nectar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
