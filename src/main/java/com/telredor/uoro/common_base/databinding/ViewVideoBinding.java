/*
 * View binding for the view_video player layout: a FrameLayout root with twelve required children.
 * These are back, cover, play/pause and full-screen icons, a controller row, a seek bar, duration
 * and progress labels, a mask, a ConstraintLayout container and an AliyunRenderView. inflate
 * builds the tree and passes it to bind, which resolves every child by id and either returns a
 * binding holding them all or throws on the first one absent. Fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was built from.
 */
package com.telredor.uoro.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.common_base.R;
import com.telredor.uoro.common_base.widget.video.AliyunRenderView;

public final class ViewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivPlayOrPauseCenter;

  @NonNull
  public final ImageView ivSwitchFull;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  /**
   * vMask is declared as a plain View, so a view of any class with id v_mask satisfies the lookup.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * findChildViewById searches below the root at any depth, so videoView need not be a direct
   * child of the FrameLayout.
   */
  @NonNull
  public final AliyunRenderView videoView;

  private ViewVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlayOrPause,
      @NonNull ImageView ivPlayOrPauseCenter, @NonNull ImageView ivSwitchFull,
      @NonNull LinearLayout llController, @NonNull SeekBar seekBar, @NonNull TextView tvDuration,
      @NonNull TextView tvProgress, @NonNull View vMask, @NonNull ConstraintLayout videoContainer,
      @NonNull AliyunRenderView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPlayOrPauseCenter = ivPlayOrPauseCenter;
    this.ivSwitchFull = ivSwitchFull;
    this.llController = llController;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.vMask = vMask;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies layout params, then added manually; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run in field order and break to the shared error path on the first null,
    // so later ids are not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // iv_play_or_pause and iv_play_or_pause_center are separate ids, and both must be present
      // for bind to succeed.
      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause_center;
      ImageView ivPlayOrPauseCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPauseCenter == null) {
        break missingId;
      }

      id = R.id.iv_switch_full;
      ImageView ivSwitchFull = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFull == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunRenderView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ViewVideoBinding((FrameLayout) rootView, ivBack, ivCover, ivPlayOrPause,
          ivPlayOrPauseCenter, ivSwitchFull, llController, seekBar, tvDuration, tvProgress, vMask,
          videoContainer, videoView);
    }
    // Example: if tv_duration is missing, the lookups from iv_back through seek_bar have passed,
    // id equals R.id.tv_duration, and the message ends in id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
