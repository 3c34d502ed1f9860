/*
 * Holds typed references to an inflated activity_home_webview layout: a LinearLayout root, one
 * TextView and one WebView. inflate builds the tree and passes it to bind. bind finds both views
 * and returns a binding, or throws a NullPointerException naming whichever id was absent first.
 */
package com.telredor.uoro.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredor.uoro.module_home.R;

public final class ActivityHomeWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTextview28;

  @NonNull
  public final WebView wvHome;

  private ActivityHomeWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTextview28, @NonNull WebView wvHome) {
    this.rootView = rootView;
    this.homeTextview28 = homeTextview28;
    this.wvHome = wvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflated layout is returned rather than parent, so bind
    // receives the right root.
    View root = inflater.inflate(R.layout.activity_home_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWebviewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    // The text view is checked first, so if both ids are missing the message names
    // home_textview28, not wv_home.
    missingId: {
      id = R.id.home_textview28;
      TextView homeTextview28 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextview28 == null) {
        break missingId;
      }

      id = R.id.wv_home;
      WebView wvHome = ViewBindings.findChildViewById(rootView, id);
      if (wvHome == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after both lookups succeed.
      return new ActivityHomeWebviewBinding((LinearLayout) rootView, homeTextview28, wvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
