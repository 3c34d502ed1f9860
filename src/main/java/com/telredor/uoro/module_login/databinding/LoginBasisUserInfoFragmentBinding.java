/*
 * View binding for the basic user info layout. inflate builds the view tree, and bind looks up
 * each required child by id and returns an instance whose final fields hold those views. The
 * lookup stops at the first view that is absent and throws with that view's resource name, so a
 * layout change that drops or renames one of these ids fails at bind time. The root
 * ConstraintLayout is exposed both through getRoot and as motion.
 */
package com.telredor.uoro.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_login.R;
import com.noober.background.view.BLFrameLayout;

import pl.droidsonroids.gif.GifImageView;

public final class LoginBasisUserInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout flPoint;

  @NonNull
  public final ImageView ivTitleBarBack;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout motion;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvContiue;

  @NonNull
  public final GifImageView vGif;

  private LoginBasisUserInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout flPoint, @NonNull ImageView ivTitleBarBack,
      @NonNull RecyclerView mRecyclerView, @NonNull ConstraintLayout motion,
      @NonNull FrameLayout toolbar, @NonNull TextView tvContiue, @NonNull GifImageView vGif) {
    this.rootView = rootView;
    this.flPoint = flPoint;
    this.ivTitleBarBack = ivTitleBarBack;
    this.mRecyclerView = mRecyclerView;
    this.motion = motion;
    this.toolbar = toolbar;
    this.tvContiue = tvContiue;
    this.vGif = vGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBasisUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBasisUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent can still supply layout params. The root is
    // added by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.login_basis_user_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBasisUserInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // id, which the exception message then uses.
    missingId: {
      id = R.id.fl_point;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      BLFrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_back;
      ImageView ivTitleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarBack == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root itself serves as motion; a root of any other type throws ClassCastException here.
      ConstraintLayout motion = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contiue;
      TextView tvContiue = ViewBindings.findChildViewById(rootView, id);
      if (tvContiue == null) {
        break missingId;
      }

      id = R.id.v_gif;
      GifImageView vGif = ViewBindings.findChildViewById(rootView, id);
      if (vGif == null) {
        break missingId;
      }

      return new LoginBasisUserInfoFragmentBinding((ConstraintLayout) rootView, flPoint,
          ivTitleBarBack, mRecyclerView, motion, toolbar, tvContiue, vGif);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
