/*
 * Holds typed references to the views of the fragment_home_video_little layout, whose root is a
 * CardView. Both inflate overloads end in bind. Bind looks up twelve child views by id, reuses the
 * root itself as the video container, and only then calls the private constructor. A binding comes
 * back only when every lookup succeeds; otherwise bind throws an exception naming the first id it
 * could not find.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.surfaceview.LittleHelperVideoSurfaceView;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLImageView;

public final class FragmentHomeVideoLittleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BLCheckBox clHomeImageviewStartVideo;

  @NonNull
  public final ImageView clHomeVideoEnlarge;

  @NonNull
  public final ImageView clHomeVideoShrink;

  @NonNull
  public final SeekBar homeSeekbar;

  @NonNull
  public final TextView homeTextview43;

  /**
   * A BLImageView here, unlike the rounded cover in the full-size video binding, so code that
   * treats the two bindings alike cannot share this field's type.
   */
  @NonNull
  public final BLImageView ivCover;

  @NonNull
  public final LinearLayout ivHomeFullVideoBack;

  @NonNull
  public final BLCheckBox ivHomeVideoLittlePlayPause;

  @NonNull
  public final BLCheckBox ivHomeVideoPlayPause;

  /**
   * The same object as rootView, so this field and getRoot return one CardView, and any change
   * made through either one affects the whole card.
   */
  @NonNull
  public final CardView llHomeVideoContainer;

  @NonNull
  public final ProgressBar pbHomeVideoPlayer;

  /**
   * Typed as LittleHelperVideoSurfaceView, so the view under sv_home_video in this layout must be
   * of that class.
   */
  @NonNull
  public final LittleHelperVideoSurfaceView svHomeVideo;

  @NonNull
  public final TextView tvHomeVideoFragementTotalTime;

  /**
   * Receives the root twice, once as rootView and once as llHomeVideoContainer, both pointing at
   * the same instance.
   */
  private FragmentHomeVideoLittleBinding(@NonNull CardView rootView,
      @NonNull BLCheckBox clHomeImageviewStartVideo, @NonNull ImageView clHomeVideoEnlarge,
      @NonNull ImageView clHomeVideoShrink, @NonNull SeekBar homeSeekbar,
      @NonNull TextView homeTextview43, @NonNull BLImageView ivCover,
      @NonNull LinearLayout ivHomeFullVideoBack,
      @NonNull BLCheckBox ivHomeVideoLittlePlayPause, @NonNull BLCheckBox ivHomeVideoPlayPause,
      @NonNull CardView llHomeVideoContainer, @NonNull ProgressBar pbHomeVideoPlayer,
      @NonNull LittleHelperVideoSurfaceView svHomeVideo,
      @NonNull TextView tvHomeVideoFragementTotalTime) {
    this.rootView = rootView;
    this.clHomeImageviewStartVideo = clHomeImageviewStartVideo;
    this.clHomeVideoEnlarge = clHomeVideoEnlarge;
    this.clHomeVideoShrink = clHomeVideoShrink;
    this.homeSeekbar = homeSeekbar;
    this.homeTextview43 = homeTextview43;
    this.ivCover = ivCover;
    this.ivHomeFullVideoBack = ivHomeFullVideoBack;
    this.ivHomeVideoLittlePlayPause = ivHomeVideoLittlePlayPause;
    this.ivHomeVideoPlayPause = ivHomeVideoPlayPause;
    this.llHomeVideoContainer = llHomeVideoContainer;
    this.pbHomeVideoPlayer = pbHomeVideoPlayer;
    this.svHomeVideo = svHomeVideo;
    this.tvHomeVideoFragementTotalTime = tvHomeVideoFragementTotalTime;
  }

  /**
   * Returns the view bind was given, narrowed to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root carries no parent-specific layout
   * params.
   */
  @NonNull
  public static FragmentHomeVideoLittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentHomeVideoLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_video_little, parent, false);
    // Attaching is done before bind runs, so a missing view throws after the root is already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a CardView. The root cast happens while the
   * lookups are still running, at the container step.
   */
  @NonNull
  public static FragmentHomeVideoLittleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break out of this labeled block id names the
    // view that was missing. Order matters: only the first absent view in this sequence is
    // reported.
    missingId: {
      id = R.id.cl_home_imageview_start_video;
      BLCheckBox clHomeImageviewStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (clHomeImageviewStartVideo == null) {
        break missingId;
      }

      id = R.id.cl_home_video_enlarge;
      ImageView clHomeVideoEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (clHomeVideoEnlarge == null) {
        break missingId;
      }

      id = R.id.cl_home_video_shrink;
      ImageView clHomeVideoShrink = ViewBindings.findChildViewById(rootView, id);
      if (clHomeVideoShrink == null) {
        break missingId;
      }

      id = R.id.home_seekbar;
      SeekBar homeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (homeSeekbar == null) {
        break missingId;
      }

      id = R.id.home_textview43;
      TextView homeTextview43 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview43 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The variable's type picks the cast, so a view under iv_cover that is not a BLImageView
      // throws ClassCastException here rather than being reported as missing.
      BLImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_home_full_video_back;
      LinearLayout ivHomeFullVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFullVideoBack == null) {
        break missingId;
      }

      id = R.id.iv_home_video_little_play_pause;
      BLCheckBox ivHomeVideoLittlePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeVideoLittlePlayPause == null) {
        break missingId;
      }

      id = R.id.iv_home_video_play_pause;
      BLCheckBox ivHomeVideoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeVideoPlayPause == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is made and id is left unchanged here; the
      // next step sets id again before its own lookup. If the root is not a CardView, this cast
      // throws ClassCastException before the last three lookups run.
      CardView llHomeVideoContainer = (CardView) rootView;

      id = R.id.pb_home_video_player;
      ProgressBar pbHomeVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeVideoPlayer == null) {
        break missingId;
      }

      id = R.id.sv_home_video;
      LittleHelperVideoSurfaceView svHomeVideo = ViewBindings.findChildViewById(rootView, id);
      if (svHomeVideo == null) {
        break missingId;
      }

      id = R.id.tv_home_video_fragement_total_time;
      TextView tvHomeVideoFragementTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeVideoFragementTotalTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the root is cast again to fill the
      // rootView argument.
      return new FragmentHomeVideoLittleBinding((CardView) rootView, clHomeImageviewStartVideo,
          clHomeVideoEnlarge, clHomeVideoShrink, homeSeekbar, homeTextview43, ivCover,
          ivHomeFullVideoBack, ivHomeVideoLittlePlayPause, ivHomeVideoPlayPause, llHomeVideoContainer,
          pbHomeVideoPlayer, svHomeVideo, tvHomeVideoFragementTotalTime);
    }
    // Converts the stored id to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
