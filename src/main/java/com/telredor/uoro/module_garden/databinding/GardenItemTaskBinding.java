/*
 * Gives typed access to the garden_item_task layout: a CardView root containing a name, a nectar
 * count and a subtitle text. The inflate overloads create the view and hand it to bind, which
 * looks up tv_name, tv_nectar_num and tv_sub_title in that order. When all three exist it builds
 * the binding; otherwise it throws with the resource name of the first one it could not find.
 */
package com.telredor.uoro.module_garden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_garden.R;

public final class GardenItemTaskBinding implements ViewBinding {
  /**
   * The layout root must be a CardView, since bind casts the given view to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNectarNum;

  @NonNull
  public final TextView tvSubTitle;

  private GardenItemTaskBinding(@NonNull CardView rootView, @NonNull TextView tvName,
      @NonNull TextView tvNectarNum, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNectarNum = tvNectarNum;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the view gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardenItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from attaching; the add below runs only on request, and throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.garden_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenItemTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // A view missing both tv_nectar_num and tv_sub_title reports tv_nectar_num, the earlier of the
    // two checks.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nectar_num;
      TextView tvNectarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNectarNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException.
      return new GardenItemTaskBinding((CardView) rootView, tvName, tvNectarNum, tvSubTitle);
    }
    // id holds the ID of the child that was not found, because each break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
