/*
 * Passes a little-helper tip, delivered by broadcast, to a presenter along with the video-poster
 * and text-board views. The constructor stores those views, a TipsVOViewModel and the owning
 * fragment. Each onReceive reads a TipsVOEntity and an image URL string from the intent. It then
 * builds a new HomeLittleHelperPresenter, hands it the views, values and the activity from
 * ReflectionUtils.getActivity, and calls updateUI followed by touchView.
 */
package com.telredor.uoro.module_home.broadcast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telredor.uoro.module_home.entity.TipsVOEntity;
import com.telredor.uoro.module_home.presenter.HomeLittleHelperPresenter;
import com.telredor.uoro.module_home.ui.little_helper.HomeLittleHelperFragment;
import com.telredor.uoro.module_home.viewmodel.TipsVOViewModel;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

public class HomeLittleHelperBroadcastReceiver extends BaseBroadcastReceiver {

    /***********************************************************************************************
     * 此方法为小喇叭黑板报的推送
     **********************************************************************************************/

    /**
     * 视频海报
     **/
    private ConstraintLayout cl_video_posters_container = null;//视频海报容器
    private ImageView home_imageview15 = null;//视频海报的不动图片
    private ImageView home_imageview16 = null;//视频海报点击的按钮
    private FrameLayout blf_video_container = null;//视频的容器

    /**
     * 黑板报
     **/
    private ConstraintLayout cl_text_container = null;//黑板报的容器
    private TextView tv_cl_text_container_text_title = null;//文字
    private TextView tv_cl_text_container_text_content = null;//文字内容
    private ImageView cl_text_container_image_helper = null;//背景图片

    /**
     * Replaced with a fresh presenter on every broadcast. The previous one is dropped, so no state
     * carries over between broadcasts through this field.
     */
    private HomeLittleHelperPresenter homeLittleHelperPresenter = null;
    /**
     * Overwritten from each intent, and null when the intent lacks the "littleHelperUrl" extra.
     */
    private String littleHelperUrl = null;
    private TipsVOViewModel tipsVOViewModel = null;
    private HomeLittleHelperFragment littleHelperFragment = null;


    /**
     * 构造函数
     **/
    public HomeLittleHelperBroadcastReceiver(ImageView home_imageview15, ConstraintLayout cl_video_posters_container, ImageView home_imageview16, FrameLayout blf_video_container, ConstraintLayout cl_text_container, TextView tv_cl_text_container_text_title, TextView tv_cl_text_container_text_content, ImageView cl_text_container_image_helper, TipsVOViewModel tipsVOViewModel, HomeLittleHelperFragment homeLittleHelperFragment) {
        this.home_imageview15 = home_imageview15;
        this.cl_video_posters_container = cl_video_posters_container;
        this.home_imageview16 = home_imageview16;
        this.blf_video_container = blf_video_container;
        this.cl_text_container = cl_text_container;
        this.tv_cl_text_container_text_title = tv_cl_text_container_text_title;
        this.tv_cl_text_container_text_content = tv_cl_text_container_text_content;
        this.cl_text_container_image_helper = cl_text_container_image_helper;
        this.tipsVOViewModel = tipsVOViewModel;
        this.littleHelperFragment = homeLittleHelperFragment;
    }


    /**
     * 广播
     **/
    @Override
    public void onReceive(Context context, Intent intent) {

        // The "littleHelper" extra must be a TipsVOEntity or absent. When it is absent the result
        // is null, and that null is still passed on to the presenter below.
        TipsVOEntity tipsVOEntity = (TipsVOEntity) intent.getSerializableExtra("littleHelper");

        if (tipsVOEntity != null) {
            Log.d("小助手", "获取的值：" + tipsVOEntity.getCategoryName() + ":" + tipsVOEntity.getCategoryId() + ":" + tipsVOEntity.getVideoUrl() + ":" + tipsVOEntity.getTitle());
        }

        littleHelperUrl = intent.getStringExtra("littleHelperUrl");

        // The ternary covers the null-entity case, so this log line never dereferences a missing
        // tip.
        Log.d("小助手","小助手图片url:"+littleHelperUrl+": "+(tipsVOEntity != null ? tipsVOEntity.getDetailUrl() : null));


        /**小助手**/

        homeLittleHelperPresenter = new HomeLittleHelperPresenter();
        // The activity comes from ReflectionUtils.getActivity rather than from the context
        // argument, which this method does not use.
        homeLittleHelperPresenter.activity = ReflectionUtils.getActivity();
        homeLittleHelperPresenter.TAG = "HomeLittleHelperPresenter";
        // Each presenter gets its own empty StringBuilder, so none is shared between broadcasts.
        homeLittleHelperPresenter.stringBuilder = new StringBuilder();
        homeLittleHelperPresenter.cl_video_posters_container = this.cl_video_posters_container;
        homeLittleHelperPresenter.home_imageview15 = this.home_imageview15;
        homeLittleHelperPresenter.home_imageview16 = this.home_imageview16;
        homeLittleHelperPresenter.blf_video_container = this.blf_video_container;
        homeLittleHelperPresenter.cl_text_container = this.cl_text_container;
        homeLittleHelperPresenter.tv_cl_text_container_text_title = this.tv_cl_text_container_text_title;
        homeLittleHelperPresenter.tv_cl_text_container_text_content = this.tv_cl_text_container_text_content;
        homeLittleHelperPresenter.cl_text_container_image_helper = this.cl_text_container_image_helper;
        homeLittleHelperPresenter.littleHelperUrl = this.littleHelperUrl;
        homeLittleHelperPresenter.tipsVOEntity = tipsVOEntity;
        homeLittleHelperPresenter.homeLittleHelperFragment = this.littleHelperFragment;

        homeLittleHelperPresenter.tipsVOViewModel = tipsVOViewModel;

        // Every field is assigned above before these two calls, and updateUI runs before
        // touchView. A field left unset would keep whatever value the new presenter starts with.
        homeLittleHelperPresenter.updateUI();
        homeLittleHelperPresenter.touchView();

    }
}
