/*
 * Fills the home screen's helper card from a TipsVOEntity and switches between a text layout, a
 * poster layout and a video layout according to the entity's type string. The caller assigns the
 * public view fields, littleHelperUrl, tipsVOViewModel and homeLittleHelperFragment before use,
 * because controlDisplayView and touchView use the views without null checks. getMutableLiveData
 * loads tip data off the main thread. touchView requests the data again through the view model on
 * a tap and passes each returned entity back through controlDisplayView. postersDisplay opens a
 * web page and skipHome opens the login screen.
 */
package com.telredor.uoro.module_home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telredor.uoro.common_base.base.ContainerActivity;
import com.telredor.uoro.common_base.base.WebViewActivity;
import com.telredor.uoro.module_home.bussiness.impl.TipsVOInterfaceImpl;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;
import com.telredor.uoro.module_home.entity.TipsVOEntity;
import com.telredor.uoro.module_home.player.VideoBroadcastReceiverUtils;
import com.telredor.uoro.module_home.ui.little_helper.HomeLittleHelperFragment;
import com.telredor.uoro.module_home.viewmodel.TipsVOViewModel;
import com.bumptech.glide.Glide;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.teltarel.network.SingleLiveEvent;

import java.util.List;

public class HomeLittleHelperPresenter extends BasePresenter {

    public ConstraintLayout cl_video_posters_container = null;
    public ImageView home_imageview15 = null;
    public ImageView home_imageview16 = null;
    public FrameLayout blf_video_container = null;

    public ConstraintLayout cl_text_container = null;
    public TextView tv_cl_text_container_text_title = null;
    public TextView tv_cl_text_container_text_content = null;
    public ImageView cl_text_container_image_helper = null;

    /**
     * Read only by updateUI; controlDisplayView takes its entity as a parameter instead.
     */
    public TipsVOEntity tipsVOEntity = null;

    /**
     * Image for the helper slot: loaded into cl_text_container_image_helper for type 1 and into
     * home_imageview15 for types 2 and 3.
     */
    public String littleHelperUrl = null;
    public TipsVOViewModel tipsVOViewModel = null;
    public HomeLittleHelperFragment homeLittleHelperFragment = null;

    /**
     * Each type hides the containers it does not use, so calling this again with another type
     * switches the layout. A type other than "1", "2" or "3", including a null type, changes
     * nothing, and a null entity is only logged.
     */
    public void controlDisplayView(TipsVOEntity tipsVOEntity) {
        if (tipsVOEntity != null) {
            if ("1".equals(tipsVOEntity.getType())) {   //文本控制显示
                cl_text_container.setVisibility(View.VISIBLE);
                cl_video_posters_container.setVisibility(View.GONE);
                tv_cl_text_container_text_title.setText(tipsVOEntity.getTitle());
                tv_cl_text_container_text_content.setText(tipsVOEntity.getContent());
                cl_text_container_image_helper.setVisibility(View.VISIBLE);
                home_imageview15.setVisibility(View.GONE);

                // The helper image is loaded with the view's own context, while the title and
                // content come straight from the entity.
                Glide.with(cl_text_container_image_helper.getContext())
                        .load(littleHelperUrl)
                        .into(cl_text_container_image_helper);
            } else if ("2".equals(tipsVOEntity.getType())) {    //海报类别进行显示  //需加载海报图片连接进行展示图片
                cl_video_posters_container.setVisibility(View.VISIBLE);
                blf_video_container.setVisibility(View.GONE);
                cl_text_container.setVisibility(View.GONE);
                home_imageview16.setVisibility(View.VISIBLE);
                home_imageview15.setVisibility(View.VISIBLE);
                cl_text_container_image_helper.setVisibility(View.GONE);

                // The cover image goes into home_imageview16, which postersDisplay below makes
                // clickable.
                Glide.with(ReflectionUtils.getActivity())
                        .load(tipsVOEntity.getCover())
                        .into(home_imageview16);
                Glide.with(home_imageview15.getContext())
                        .load(littleHelperUrl)
                        .into(home_imageview15);

                String URL = tipsVOEntity.getDetailUrl();
                Log.d("海报地址", String.valueOf(URL));
                // An empty or missing detail URL falls back to Constant.BBCC_HOME_articleDetail,
                // so the poster always opens a page; for example, a getDetailUrl() of "" is
                // replaced before postersDisplay runs.
                if (URL == null || "".equals(URL)) {
                    URL = Constant.BBCC_HOME_articleDetail;
                }
                // Each call replaces home_imageview16's click listener, so a tap opens the URL
                // from the most recent type 2 entity.
                postersDisplay(activity,home_imageview16,URL);
            } else if ("3".equals(tipsVOEntity.getType())) {    //美胸视频，对视频进行展示  //需加载视频链接进行播放
                cl_video_posters_container.setVisibility(View.VISIBLE);
                blf_video_container.setVisibility(View.VISIBLE);
                cl_text_container.setVisibility(View.GONE);
                home_imageview15.setVisibility(View.VISIBLE);
                home_imageview16.setVisibility(View.VISIBLE);
                cl_text_container_image_helper.setVisibility(View.GONE);

                Glide.with(ReflectionUtils.getActivity())
                        .load(tipsVOEntity.getCover())
                            .into(home_imageview16);

                Glide.with(home_imageview15.getContext())
                        .load(littleHelperUrl)
                        .into(home_imageview15);

                // Playback is not started here: the title, the detail URL (stored as the picture
                // URL) and the video URL are packed into a BeautifulchestVOEntity and sent as a
                // local broadcast with flag 4, so only receivers registered with
                // LocalBroadcastManager for this action string see it.
                BeautifulchestVOEntity beautifulchestEntity = new BeautifulchestVOEntity();
                beautifulchestEntity.setBeautifulchestLabel(tipsVOEntity.getTitle());
                beautifulchestEntity.setPictureUrl(tipsVOEntity.getDetailUrl());
                beautifulchestEntity.setVideoUrl(tipsVOEntity.getVideoUrl());
                Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO_LITTLE");
                Bundle bundle = new Bundle();
                bundle.putInt("flag",4);
                bundle.putSerializable("beautifulchestVO",beautifulchestEntity);
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        } else {
            Log.d("controlDisplayView","TipsVoEntity is null");
        }
    }

    /**
     * Does nothing until tipsVOEntity has been assigned.
     */
    public void updateUI() {
        if (tipsVOEntity != null) {
            controlDisplayView(tipsVOEntity);
        }
    }

    public void touchView() {
        // Tapping the helper image in the poster or video layout first sends the little-video
        // broadcast and then fetches the tips again.
        home_imageview15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new VideoBroadcastReceiverUtils().sendAppLittleVideoBroadcastReceiver();

                //重新获取提示数据并刷新视图
                if (tipsVOViewModel != null) {
                    // A new presenter is handed to the view model, but results are applied through
                    // this instance's controlDisplayView and views. The observer is tied to
                    // homeLittleHelperFragment's lifecycle, so that field must be set, and each
                    // tap registers another observer.
                    tipsVOViewModel.getMutableList(new HomeLittleHelperPresenter())
                            .observe(homeLittleHelperFragment, new Observer<List>() {
                        @Override
                        public void onChanged(List list) {
                            if (list != null) {
                                int size = list.size();
                                TipsVOEntity tipsVOEntity = null;
                                // Every entity in the list is applied in order, so the last one
                                // whose type is 1, 2 or 3 decides the final layout; for example, a
                                // list of [type 2, type 1] ends on the text layout. An empty list
                                // leaves the views unchanged.
                                for (int i = 0; i < size; i++) {
                                    tipsVOEntity = (TipsVOEntity) list.get(i);
                                    controlDisplayView(tipsVOEntity);
                                }
                            }
                        }
                    });
                }
            }
        });

        blf_video_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Same broadcast and refresh as home_imageview15's listener, for the helper image in the
        // text layout.
        cl_text_container_image_helper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new VideoBroadcastReceiverUtils().sendAppLittleVideoBroadcastReceiver();

                //重新获取提示数据并刷新视图
                if (tipsVOViewModel != null) {
                    tipsVOViewModel.getMutableList(new HomeLittleHelperPresenter())
                            .observe(homeLittleHelperFragment, new Observer<List>() {
                        @Override
                        public void onChanged(List list) {
                            if (list != null) {
                                int size = list.size();
                                TipsVOEntity tipsVOEntity = null;
                                for (int i = 0; i < size; i++) {
                                    tipsVOEntity = (TipsVOEntity) list.get(i);
                                    controlDisplayView(tipsVOEntity);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Only attaches the listener; the page opens on a later tap, in WebViewActivity, with the
     * tapped view's context and detailUrl. A view holds one click listener, so this replaces any
     * earlier one, and a null imageView is ignored.
     */
    public void postersDisplay(Activity activity,ImageView imageView,String detailUrl) {
        Log.d("海报",detailUrl);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.Companion.open(v.getContext(), null, detailUrl);
                }
            });
        }
    }

    /**
     * Builds the login fragment through ARouter only to read its canonical class name, which is
     * passed to ContainerActivity under "FRAGMENT" along with an empty Bundle under "BUNDLE".
     */
    public void skipHome() {
        //进行登录页面跳转
        Object object = ARouter.getInstance()
                .build("/login/LoginFragment")
                .navigation();
        Bundle mbundle = new Bundle();
        Intent intent = new Intent(ReflectionUtils.getActivity(), ContainerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FRAGMENT", object.getClass().getCanonicalName());
        intent.putExtra("BUNDLE", mbundle);
        ReflectionUtils.getActivity().startActivity(intent);
    }

    public SingleLiveEvent<List> getMutableLiveData() {
        // The data source is given the current activity from ReflectionUtils, a tag and a new
        // StringBuilder before getData is called.
        TipsVOInterfaceImpl tipsVOInterface = new TipsVOInterfaceImpl();
        tipsVOInterface.activity = ReflectionUtils.getActivity();
        tipsVOInterface.TAG = "HomeLittleHelperPresenter_";
        tipsVOInterface.stringBuilder = new StringBuilder();
        SingleLiveEvent<List> mutableLiveData = new SingleLiveEvent<>();
        // getData runs on a new thread on each call, and postValue hands the result to the main
        // thread. The LiveData is therefore returned empty, and observers see the list, or null,
        // later.
        new Thread() {
            @Override
            public void run() {
                super.run();
                mutableLiveData.postValue(tipsVOInterface.getData());
            }
        }.start();
        return mutableLiveData;
    }

}
