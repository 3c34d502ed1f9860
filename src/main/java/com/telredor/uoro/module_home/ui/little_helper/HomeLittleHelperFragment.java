/*
 * Inflates the little-helper layout and looks up its poster, video and text areas. It hands those
 * views, with a TipsVOViewModel and this fragment, to HomeLittleHelperBroadcastReceiver, which is
 * then registered for the little-helper local broadcast action. The receiver is built in
 * onActivityCreated, so the view lookups in onCreateView must already have run. onPause
 * unregisters it and onResume registers it again, so broadcasts are handled from onActivityCreated
 * up to the first pause, and afterwards only while the fragment is resumed.
 */
package com.telredor.uoro.module_home.ui.little_helper;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.broadcast.HomeLittleHelperBroadcastReceiver;
import com.telredor.uoro.module_home.viewmodel.TipsVOViewModel;

public class HomeLittleHelperFragment extends Fragment {
    /**
     * Stays null until onActivityCreated builds it; onResume and onPause check for that before
     * touching the registration.
     */
    private HomeLittleHelperBroadcastReceiver homeLittleHelperBroadcastReceiver = null;
    //控制海报View的Visible
    private ConstraintLayout cl_video_posters_container = null;
    private ImageView home_imageview15 =null;
    private ImageView home_imageview16 = null;

    //控制Video的Visible
    private FrameLayout blf_video_container = null;

    //控制文本区域View的Visible
    private ConstraintLayout cl_text_container = null;
    private ImageView cl_text_container_image_helper = null;
    private TextView tv_cl_text_container_text_title = null;
    private TextView tv_cl_text_container_text_content = null;
    private TipsVOViewModel tipsVOViewModel = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home_little_helper, container, false);
        //使用find方式获取到的都是视图
        cl_video_posters_container = (ConstraintLayout) root.findViewById(R.id.cl_video_posters_container);
        home_imageview15 =(ImageView) root.findViewById(R.id.home_imageview15);
        home_imageview16 = (ImageView)root.findViewById(R.id.home_imageview16);

        //控制Video的Visible
        blf_video_container = (FrameLayout)root.findViewById(R.id.blf_video_container);
        //控制文本区域View的Visible
        cl_text_container = (ConstraintLayout)root.findViewById(R.id.cl_text_container);
        cl_text_container_image_helper = (ImageView)root.findViewById(R.id.cl_text_container_image_helper);
        tv_cl_text_container_text_title = (TextView)root.findViewById(R.id.tv_cl_text_container_text_title);
        tv_cl_text_container_text_content =(TextView)root.findViewById(R.id.tv_cl_text_container_text_content);
        // Any id missing from the layout leaves its field null, and that null is what the receiver
        // is given in onActivityCreated.
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built with its constructor rather than a ViewModelProvider, so a new instance is made on
        // every onActivityCreated and is not kept across configuration changes.
        tipsVOViewModel = new TipsVOViewModel();
        // The receiver keeps references to these views and to this fragment, so it acts on the
        // view hierarchy created in onCreateView.
        homeLittleHelperBroadcastReceiver = new HomeLittleHelperBroadcastReceiver(home_imageview15,cl_video_posters_container,home_imageview16,blf_video_container,cl_text_container,tv_cl_text_container_text_title,tv_cl_text_container_text_content,cl_text_container_image_helper,tipsVOViewModel,this);
        IntentFilter intentFilter = new IntentFilter();
        //指定BroadcastReceiver监听的Action
        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_LITTLE_HELPER");
        //注册本地广播监听器
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(homeLittleHelperBroadcastReceiver,intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause unregisters the receiver, so register it again here; removing it first keeps a
        // single registration after the one made in onActivityCreated.
        if(homeLittleHelperBroadcastReceiver != null){
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            localBroadcastManager.unregisterReceiver(homeLittleHelperBroadcastReceiver);
            localBroadcastManager.registerReceiver(homeLittleHelperBroadcastReceiver,new IntentFilter("com.telredor.broadcasttest.LOCAL_BROADCAST_LITTLE_HELPER"));
        }
        Log.d("onHome","onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same null guard as onResume; after this call the receiver gets no little-helper
        // broadcasts until the next onResume.
        if(homeLittleHelperBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(homeLittleHelperBroadcastReceiver);
        Log.d("onHome","onPause");
    }

    @Override
    public void onDestroy() {
        // No unregister is needed here, since onPause has already removed the receiver before the
        // fragment is destroyed.
        super.onDestroy();
        Log.d("onHome","onDestroy");

    }
}
