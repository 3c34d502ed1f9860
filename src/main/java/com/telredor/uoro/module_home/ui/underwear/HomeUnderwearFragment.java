/*
 * Shows the underwear card and keeps a HomeUnderWearBroadcastReceiver registered with
 * LocalBroadcastManager for the LOCAL_BROADCAST_UNDERWEAR action; the receiver holds this
 * fragment's cover, lock layout, texts and image. Views are bound in onCreateView, and the
 * receiver and filter are built in onActivityCreated. Registration happens in onStart and removal
 * in onDestroyView, so each view listens from its start until it goes away. Tapping the lock row
 * opens a popup holding a HomeUnlockWidget.
 */
package com.telredor.uoro.module_home.ui.underwear;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.broadcast.HomeUnderWearBroadcastReceiver;
import com.telredor.uoro.module_home.widget.HomeUnlockWidget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.teltarel.popup.PopupManager;

public class HomeUnderwearFragment extends Fragment {

    private LinearLayout bl_home_lock = null;
    /**
     * Built anew for each view in onActivityCreated, holding that view's widgets and this
     * fragment.
     */
    private HomeUnderWearBroadcastReceiver homeUnderWearBroadcastReceiver = null;
    private BLConstraintLayout blcl_home_under_wear_lock = null;
    private TextView home_textview2 = null;
    private TextView home_textview = null;
    private RoundedImageView bliv_home_under_wear_cover_container = null;
    private ImageView iv_home_underwear_fragment_imageview= null;
    /**
     * Kept across view rebuilds: it is created only while still null, then given the underwear
     * action each time onActivityCreated runs.
     */
    private IntentFilter intentFilter=null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_underwear, container, false);

        bl_home_lock = (LinearLayout) view.findViewById(R.id.bl_home_lock);
        blcl_home_under_wear_lock = (BLConstraintLayout) view.findViewById(R.id.blcl_home_under_wear_lock);
        home_textview2 = (TextView) view.findViewById(R.id.home_textview2);
        home_textview = (TextView) view.findViewById(R.id.home_textview);
        bliv_home_under_wear_cover_container = (RoundedImageView) view.findViewById(R.id.bliv_home_under_wear_cover_container);
        iv_home_underwear_fragment_imageview = (ImageView) view.findViewById(R.id.iv_home_underwear_fragment_imageview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the fields passed here already point at the current view's
        // widgets rather than null.
        homeUnderWearBroadcastReceiver = new HomeUnderWearBroadcastReceiver(blcl_home_under_wear_lock, bliv_home_under_wear_cover_container, home_textview2, home_textview,iv_home_underwear_fragment_imageview,this);

         if(intentFilter==null) intentFilter = new IntentFilter();

        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_UNDERWEAR");

        bl_home_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getActivity() for both the builder and the widget, so it needs the fragment
                // to be attached when the row is clicked.
                new PopupManager.Builder(getActivity()).asCustom(new HomeUnlockWidget(getActivity())).show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("内衣穿戴", "内衣穿戴onStart");
        // Removing first means a repeated onStart on the same view leaves one registration instead
        // of adding the receiver a second time; on a view's first start there is nothing yet to
        // remove.
        if (homeUnderWearBroadcastReceiver != null) {
            Log.d("内衣穿戴", "内衣穿戴onStart_");
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(homeUnderWearBroadcastReceiver);
        }
        // Uses the filter built in onActivityCreated, which runs before the first onStart of each
        // view.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(homeUnderWearBroadcastReceiver, intentFilter);
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d("内衣穿戴", "内衣穿戴onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("内衣穿戴", "内衣穿戴onPause");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration lasts through onPause and onStop and ends only here, when the widgets the
        // receiver holds are being released.
        if (homeUnderWearBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(homeUnderWearBroadcastReceiver);
        }
        Log.d("内衣穿戴", "内衣穿戴onDestroyView");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("内衣穿戴", "内衣穿戴onDestroy");
    }


}
