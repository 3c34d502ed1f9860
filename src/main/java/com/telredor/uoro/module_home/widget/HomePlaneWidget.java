/*
 * A bottom popup with two buttons: one finishes the current activity and routes onward based on
 * the held ProjectCategoryEntity, and the other calls onDestroy. Routing either starts
 * ContainerActivity with the class name of a fragment resolved through ARouter, or sends a local
 * broadcast carrying the entity to receivers in the same process.
 */
package com.telredor.uoro.module_home.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telredor.uoro.common_base.base.ContainerActivity;
import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.entity.ProjectCategoryEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.teltarel.popup.code.BottomPopupView;

public class HomePlaneWidget extends BottomPopupView {
    /**
     * Set only by the String constructor and never read in this class.
     */
    private String categroyId = null;
    private ProjectCategoryEntity projectCategoryEntity = null;

    public HomePlaneWidget(Context context, ProjectCategoryEntity projectCategoryEntity) {
        super(context);
        this.projectCategoryEntity = projectCategoryEntity;
    }

    public HomePlaneWidget(Context context, String categroyId) {
        super(context);
        this.categroyId = categroyId;
    }

    public HomePlaneWidget(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_home_start_project;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();


        findViewById(R.id.home_textview62).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭activity
                ReflectionUtils.getActivity().finish();
                // This passes the entity field, so the popup must be built with the entity
                // constructor, because the other two constructors leave it null.
                isNextFilData(projectCategoryEntity, v.getContext());

            }
        });
        findViewById(R.id.home_textview61).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDestroy();
            }
        });
    }

    /**
     * description: 根据首页数据是否为0,1,值接口值子进入相关页面
     *
     * @param projectCategoryEntity:
     * @param context:
     */
    public void isNextFilData(ProjectCategoryEntity projectCategoryEntity, Context context) {
        //获取当前是否显示所有基础信息页面
        if (projectCategoryEntity.getBasicInfo().equals("0")) {
            //显示所有基础信息页面
            Object fragment = ARouter.getInstance().build("/login/BasisUserInfo").navigation();
            // A basicInfo of "0" opens the fragment at /login/BasisUserInfo with an empty bundle,
            // and "1" goes on to the category and isQuestion checks below. Any other value, or an
            // isQuestion that matches neither "0" nor "1", does nothing.
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, new ContainerActivity().getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The object returned by navigation() is used only for its canonical class name, which
            // goes in the FRAGMENT extra, with its arguments in BUNDLE.
            intent.putExtra("FRAGMENT", fragment.getClass().getCanonicalName());
            intent.putExtra("BUNDLE", bundle);
            ReflectionUtils.getActivity().startActivity(intent);
        } else if (projectCategoryEntity.getBasicInfo().equals("1")) {
            //用于判断当前显示的是qs页面还是深度数据页面
            if ("1".equals(projectCategoryEntity.getCategroyId())) {
                sendHomeBroadcastRecever(projectCategoryEntity, context);
            } else {
                if (projectCategoryEntity.getIsQuestion().equals("0")) {
                    //显示深度数据
                    Object homeFragment = ARouter.getInstance().build("/other/HomeDeepDataFragment").navigation();
                    Bundle bundle = new Bundle();
                    // The deep-data fragment receives the whole entity under the key obj.
                    bundle.putSerializable("obj", projectCategoryEntity);
                    Intent result = new Intent(context, new ContainerActivity().getClass());
                    result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    result.putExtra("FRAGMENT", homeFragment.getClass().getCanonicalName());
                    result.putExtra("BUNDLE", bundle);
                    ReflectionUtils.getActivity().startActivity(result);
                } else if (projectCategoryEntity.getIsQuestion().equals("1")) {
                    //显示qs问题
                    sendHomeBroadcastRecever(projectCategoryEntity, context);
                }
            }
        }
    }

    public void sendHomeBroadcastRecever(ProjectCategoryEntity projectCategoryEntity, Context context) {
        // LocalBroadcastManager delivers only to receivers registered in this app's process for
        // this action; the entity travels under entity, and isLogin is set to noLogin.
        Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST");
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", projectCategoryEntity);
        intent.putExtra("isLogin", "noLogin");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
