/*
 * Gives typed access to the views of the download progress dialog layout: a cancel BLTextView, a
 * ProgressBar and a TextView, all under a BLLinearLayout root. Both inflate overloads create the
 * view and pass it to bind. bind resolves the three children by ID in a fixed order and builds the
 * binding only when all of them exist. Nothing is cached between calls, so each inflate yields a
 * new view tree and a new binding.
 */
package com.telredor.uoro.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_user.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentDialogDownloadFileProgressBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView blvCancelUpdateVersion;

  @NonNull
  public final ProgressBar pbUserDownloadFileProgress;

  @NonNull
  public final TextView tvProgressDownloadFile;

  private FragmentDialogDownloadFileProgressBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView blvCancelUpdateVersion,
      @NonNull ProgressBar pbUserDownloadFileProgress, @NonNull TextView tvProgressDownloadFile) {
    this.rootView = rootView;
    this.blvCancelUpdateVersion = blvCancelUpdateVersion;
    this.pbUserDownloadFileProgress = pbUserDownloadFileProgress;
    this.tvProgressDownloadFile = tvProgressDownloadFile;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDownloadFileProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone view with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDownloadFileProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the manual addView below rather than by the inflater, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_dialog_download_file_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDownloadFileProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor; id then holds the child that was not
    // found.
    missingId: {
      id = R.id.blv_cancel_update_version;
      BLTextView blvCancelUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (blvCancelUpdateVersion == null) {
        break missingId;
      }

      id = R.id.pb_user_download_file_progress;
      ProgressBar pbUserDownloadFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUserDownloadFileProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_download_file;
      TextView tvProgressDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDownloadFile == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must itself be a BLLinearLayout or
      // the cast throws.
      return new FragmentDialogDownloadFileProgressBinding((BLLinearLayout) rootView,
          blvCancelUpdateVersion, pbUserDownloadFileProgress, tvProgressDownloadFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name. For example, the name ends in
    // pb_user_download_file_progress when only the progress bar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
