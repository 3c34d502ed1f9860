/*
 * Shows a list of ProjectCategoryEntity items as image tiles and routes a tap to one of several
 * screens. onBindViewHolder loads each item's back URL with Glide and sets a click listener that
 * calls commonMathHome. Depending on the category id, commonMathHome either shows a
 * HomePlaneWidget popup or finishes the current activity, then hands off to isNextFilData.
 * isNextFilData picks the next screen from basicInfo, categroyId and isQuestion. Screens open
 * either in ContainerActivity, which receives a fragment class name, or through ARouter at
 * /main/MainActivity.
 */
package com.telredor.uoro.module_home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telredor.uoro.common_base.base.ContainerActivity;
import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.entity.ProjectCategoryEntity;
import com.telredor.uoro.module_home.widget.HomePlaneWidget;
import com.bumptech.glide.Glide;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.noober.background.view.BLImageView;
import com.teltarel.popup.PopupManager;
import com.teltarel.widget.AppUtils;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecycleViewHolder>{

    /**
     * The constructor stores the caller's list by reference. A null list gives zero items in
     * getItemCount.
     */
    private List<ProjectCategoryEntity> list = null;

    public  RecyclerAdapter(List<ProjectCategoryEntity> dataList){
        list= dataList;
    }

    @NonNull
    @Override
    public RecyclerAdapter.RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses adapter_home_plan whatever the viewType.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_plan, parent, false);
        return new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerAdapter.RecycleViewHolder holder, int position) {
        ProjectCategoryEntity projectCategoryEntity = list.get(position);
        String pictureUrl = "";
        // getBackUrl must not return null, since equals is called on it. The literal string "null"
        // is treated as no picture and leaves the empty string.
        if(!projectCategoryEntity.getBackUrl().equals("null")){
            pictureUrl = projectCategoryEntity.getBackUrl();
        }

        Uri imageuri = Uri.parse(pictureUrl);
        Log.d("pictureUrl",pictureUrl);
        // Glide is bound to the application context, so the load is not tied to the lifecycle of
        // the hosting activity.
        Glide.with(AppUtils.INSTANCE.getApp()).load(pictureUrl).into(holder.home_blimageview2);

        // 调用使用抽成一个函数
        holder.home_blimageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener captures the entity for this bind. A recycled holder gets a new
                // listener on every rebind, so taps always act on the current item.
                commonMathHome(projectCategoryEntity, v.getContext());
            }
        });



    }

    public void commonMathHome(ProjectCategoryEntity projectCategoryEntity, Context context){
        if (projectCategoryEntity != null ){
            // A null entity does nothing. For example, categroyId "2" shows the popup and then
            // calls isNextFilData. categroyId "1" finishes the activity from
            // ReflectionUtils.getActivity() and then calls isNextFilData. Both branches end in the
            // same routing call.
            if(!"1".equals(projectCategoryEntity.getCategroyId())){
                //没答案 要跳到第一个 HomePlaneWidget
                //判断是否需要跳转 问卷
                new PopupManager.Builder(context).
                        asCustom(new HomePlaneWidget(context, projectCategoryEntity)).show();
                isNextFilData(projectCategoryEntity,context);

            }else{
                //有答案 关闭当前页面
                ReflectionUtils.getActivity().finish();
                isNextFilData(projectCategoryEntity,context);
            }
        }
    }


    public void sendHomeBroadcastRecever(ProjectCategoryEntity projectCategoryEntity, Context context){
        // Only receivers registered for this action with LocalBroadcastManager get it. It carries
        // isLogin fixed to "noLogin", the category id, and the whole entity serialized under
        // "entity".
        Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST");
        intent.putExtra("isLogin","noLogin");
        intent.putExtra("categroyId",projectCategoryEntity.getCategroyId());
        Bundle  bundle = new Bundle();
        bundle.putSerializable("entity",projectCategoryEntity);
        intent.putExtras(bundle);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void isNextFilData(ProjectCategoryEntity projectCategoryEntity, Context context){
        //获取basicInfo判断是否需要通过LOGIN页面中完整个人基础信息

        if (projectCategoryEntity.getBasicInfo().equals("0")){
            // basicInfo "0" opens the BasisUserInfo fragment in ContainerActivity. "1" continues
            // to the category checks. Any other value does nothing, and getBasicInfo must be
            // non-null.
            Log.d("跳转填写数据","0");
            //运行到容器activity中
            Object fragment = ARouter.getInstance().build("/login/BasisUserInfo").navigation();
            Bundle bundle = new Bundle();
            //从fragment到fragment
            Intent intent = new Intent(context, new ContainerActivity().getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the class name of the instance from ARouter's navigation() is sent.
            // ContainerActivity receives it under "FRAGMENT", with an empty bundle under "BUNDLE".
            intent.putExtra("FRAGMENT", fragment.getClass().getCanonicalName());
            intent.putExtra("BUNDLE", bundle);
            // The activity is started from ReflectionUtils.getActivity(), not from the context
            // argument. The context only identifies the component for the intent.
            ReflectionUtils.getActivity().startActivity(intent);
        }else if (projectCategoryEntity.getBasicInfo().equals("1")){

            //判断当前的用户界面
            //判断条件2： 是否有自动回答问卷
            if("1".equals(projectCategoryEntity.getCategroyId())){
                // Category "1" goes straight to the main screen without looking at isQuestion.
                Log.d("跳转填写数据","1");
                //进入主页
                skipToHomeUI(context,projectCategoryEntity.getCategroyId(),projectCategoryEntity.getCategoryName());

            }else {
                Log.d("跳转填写数据","00");
                // For example, basicInfo "1" with categroyId "2" and isQuestion "0" opens
                // HomeDeepDataFragment, while isQuestion "1" goes to the main screen. Any other
                // isQuestion value opens nothing, and getIsQuestion must be non-null.
                if (projectCategoryEntity.getIsQuestion().equals("0")){
                    Log.d("跳转填写数据","000");
                    //进入deepUI
                    Object fragment3 = ARouter.getInstance().build("/other/HomeDeepDataFragment").navigation();
                    Bundle bundle3 = new Bundle();
                    //从fragment到fragment
                    Intent intent3 = new Intent(context, new ContainerActivity().getClass());
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.putExtra("FRAGMENT", fragment3.getClass().getCanonicalName());
                    intent3.putExtra("BUNDLE",bundle3);
                    ReflectionUtils.getActivity().startActivity(intent3);

                }else if (projectCategoryEntity.getIsQuestion().equals("1") ){

                    Log.d("跳转填写数据","01");
                    //    进入homeUI
                    skipToHomeUI(context,projectCategoryEntity.getCategroyId(),projectCategoryEntity.getCategoryName());
                }
            }
        }
    }

    public void skipToHomeUI(Context context,String categroyId,String title){
        // Category id and title travel inside a nested bundle under "BUNDLE", so the receiving
        // side must read that bundle rather than top-level extras.
        Bundle b2 = new Bundle();
        b2.putString("categroyId",categroyId);
        b2.putString("title",title);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it removed. That instance then receives the intent in onNewIntent instead of being
        // recreated.
        ARouter.getInstance().build("/main/MainActivity")
                .withBundle("BUNDLE",b2)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    //无关参数
    public void skipToHomeUI(Context context){
        // Performs the same navigation as the other overload but carries no extras.
        ARouter.getInstance().build("/main/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }


    @Override

    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public static class RecycleViewHolder extends RecyclerView.ViewHolder {
        public RecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the image view is looked up. The view with this id in adapter_home_plan must be
            // a BLImageView, or the cast throws.
            home_blimageview2 = (BLImageView) itemView.findViewById(R.id.home_blimageview2);
        }

        public BLImageView home_blimageview2 = null;
        public TextView home_textview39 = null;
        public TextView home_textview42 = null;
        public TextView home_textview45 = null;
    }
}
