/*
 * Holds typed references to the views of the fragment_home_video layout, whose root is a CardView.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated tree to bind. Both paths end in bind, which looks up each of the thirteen child views
 * by id and only then calls the private constructor. The result is a binding whose fields are all
 * non-null, or an exception naming the first id that could not be found.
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
import com.telredor.uoro.module_home.surfaceview.VideoSurfaceView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLCheckBox;

public final class FragmentHomeVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; every public field
   * below is a view found beneath it.
   */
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

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayout ivHomeFullVideoBack;

  @NonNull
  public final BLCheckBox ivHomeVideoLittlePlayPause;

  @NonNull
  public final BLCheckBox ivHomeVideoPlayPause;

  @NonNull
  public final LinearLayout llHomeVideoContainer;

  @NonNull
  public final ProgressBar pbHomeVideoPlayer;

  /**
   * Typed as the module's VideoSurfaceView, so the view declared under sv_home_video must be of
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final VideoSurfaceView svHomeVideo;

  @NonNull
  public final TextView tvHomeVideoFragementTotalTime;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private FragmentHomeVideoBinding(@NonNull CardView rootView,
      @NonNull BLCheckBox clHomeImageviewStartVideo, @NonNull ImageView clHomeVideoEnlarge,
      @NonNull ImageView clHomeVideoShrink, @NonNull SeekBar homeSeekbar,
      @NonNull TextView homeTextview43, @NonNull RoundedImageView ivCover,
      @NonNull LinearLayout ivHomeFullVideoBack,
      @NonNull BLCheckBox ivHomeVideoLittlePlayPause, @NonNull BLCheckBox ivHomeVideoPlayPause,
      @NonNull LinearLayout llHomeVideoContainer, @NonNull ProgressBar pbHomeVideoPlayer,
      @NonNull VideoSurfaceView svHomeVideo, @NonNull TextView tvHomeVideoFragementTotalTime) {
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
   * Returns the same view that bind received, narrowed to CardView through the covariant return
   * type.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params can be built for it;
   * attaching is done separately below. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_video, parent, false);
    // Attaching happens before bind, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. The root must be a CardView, or the cast in the final
   * return throws ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  public static FragmentHomeVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the break
    // leaves this labeled block, id still holds the failing id. Lookups run in field order, so
    // only the first missing view is reported: if both home_seekbar and iv_cover are absent, the
    // message names home_seekbar.
    missingId: {
      id = R.id.cl_home_imageview_start_video;
      // The target type comes from the variable, so a view of another class under this id fails
      // with ClassCastException here instead of taking the missing-view path.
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
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_home_video_container;
      LinearLayout llHomeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHomeVideoContainer == null) {
        break missingId;
      }

      id = R.id.pb_home_video_player;
      ProgressBar pbHomeVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeVideoPlayer == null) {
        break missingId;
      }

      id = R.id.sv_home_video;
      VideoSurfaceView svHomeVideo = ViewBindings.findChildViewById(rootView, id);
      if (svHomeVideo == null) {
        break missingId;
      }

      id = R.id.tv_home_video_fragement_total_time;
      TextView tvHomeVideoFragementTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeVideoFragementTotalTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragmentHomeVideoBinding((CardView) rootView, clHomeImageviewStartVideo,
          clHomeVideoEnlarge, clHomeVideoShrink, homeSeekbar, homeTextview43, ivCover,
          ivHomeFullVideoBack, ivHomeVideoLittlePlayPause, ivHomeVideoPlayPause, llHomeVideoContainer,
          pbHomeVideoPlayer, svHomeVideo, tvHomeVideoFragementTotalTime);
    }
    // Turns the numeric id back into its full resource name in package:type/name form, so the
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
