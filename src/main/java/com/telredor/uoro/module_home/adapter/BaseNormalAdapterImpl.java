/*
 * Binds sport-video entries into list rows, each with a Glide-loaded cover, a label, an effective
 * count and two feedback buttons. When the selected row is bound, it shows its choice frame and
 * sends an in-app local broadcast asking for that video to auto-play. The feedback buttons edit
 * the entry's effective field and broadcast the changed entity. arrayList must hold
 * SportVideoEntity objects, and basePresenter must carry an activity before any rows are drawn.
 */
package com.telredor.uoro.module_home.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telredor.uoro.module_home.R;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;
import com.telredor.uoro.module_home.entity.SportVideoEntity;
import com.bumptech.glide.Glide;

public class BaseNormalAdapterImpl extends BaseNormalAdapter{
    /**
     * Index of the row drawn as selected. It starts at 0, so the first row is selected until
     * setDefineSelect or getItem changes it.
     */
    private int selectedPosition = 0;
    public  SportVideoEntity selectItem;
    /**
     * Count shown after a user marks an entry effective: the stored count plus one.
     */
    private int temp_validate_num = 0;
    /**
     * Counts every row binding over the adapter's life. Only the binding that brings it to 1 skips
     * showing the choice frame.
     */
    private int temp_flag = 0;
    /*普通item的点击事件的监听器*/
    public View.OnClickListener onClickItemListener;

    @Override
    public int getCount() {
        if(this.arrayList != null){
            return this.arrayList.size();
        }
        else{
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Reading an item moves the selection to that position without a redraw and returns null,
        // so entities are read from arrayList instead.
        selectedPosition = position;
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void setDefineSelect(int position){
        super.setDefineSelect(position);
        // The redraw makes getView rebind the newly selected row, which shows its frame and sends
        // the auto-play broadcast.
        selectedPosition=position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView =null;
        rootView = LayoutInflater.from(this.basePresenter.activity).inflate(R.layout.adapter_home_gymnastics_breast_enhancement,null);
        Log.d("SportVideo",this.arrayList.size()+":");
        // Elements of arrayList are cast to SportVideoEntity, so any other element type fails here
        // with ClassCastException.
        this.getView(rootView,(SportVideoEntity) this.arrayList.get(position),position);
        return rootView;
    }

    public void getView(View view, SportVideoEntity entity, int position){
        ImageView iv_choice_bg = view.findViewById(R.id.iv_choice_bg);
        ImageView iv_breast_bg= view.findViewById(R.id.iv_breast_bg);
        TextView tv_num_effective= view.findViewById(R.id.tv_num_effective);
        String picUrl = "";
        // A cover URL equal to the text "null" becomes an empty URL for Glide. getPictureUrl must
        // not return an actual null, since equals is called on it.
        if(!entity.getPictureUrl().equals("null")){
            picUrl = entity.getPictureUrl();
        }
        Glide.with(view.getContext()).load(picUrl).into(iv_breast_bg);
        TextView tv_general = view.findViewById(R.id.tv_general);
        TextView tv_effective = view.findViewById(R.id.tv_effective);
        Log.d("checkedvideox",entity.getChecked());
        // An entry checked as "1" gets its frame shown half a second later through ChoiceRunnable,
        // whether or not it is the selected row.
        if(entity.getChecked().equals("1")){
            Log.d("选中","选中1");
            iv_choice_bg.postDelayed(new ChoiceRunnable(iv_choice_bg),500);
        }
        this.temp_flag ++;
        // Example: on the very first binding, position 0 is selected and temp_flag becomes 1, so
        // the frame stays hidden while the broadcast is still sent. Any later redraw of that row
        // shows the frame.
        if(this.selectedPosition == position){
            //首次加载时不显示选中框
            if(this.temp_flag!=1){Log.d("选中","选中2");iv_choice_bg.setVisibility(View.VISIBLE);}
            BeautifulchestVOEntity beautifulchestVOEntity = new BeautifulchestVOEntity();
            beautifulchestVOEntity.setId(entity.getId());
            beautifulchestVOEntity.setPictureUrl(entity.getPictureUrl());
            beautifulchestVOEntity.setVideoUrl(entity.getVideoUrl());
            beautifulchestVOEntity.setBeautifulchestLabel(entity.getBeautifulchestLabel());
            Log.d("运动视频封面",entity.getPictureUrl());
            Log.d("运动视频封面",entity.getVideoUrl());
            // Flag 7 with sport_list_auto=auto_play carries a copy of the entry's id, cover, video
            // URL and label. It goes out each time the selected row is bound, so every redraw
            // sends it again.
            Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
            Bundle bundle = new Bundle();
            bundle.putInt("flag",7);
            bundle.putString("sport_list_auto","auto_play");
            bundle.putSerializable("beautifulchestVO",beautifulchestVOEntity);
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
        }
        else{
            iv_choice_bg.setVisibility(View.GONE);
        }
        if(entity.getEffective().equals("0")||entity.getEffective().equals("1")||entity.getEffective().equals("2")){

        }else if(entity.getEffective().equals("3")){
            //无有效性
        }
        tv_effective.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an entry whose effective value is "2" reacts. It becomes "1", the effective
                // button stays visible, the general button hides, and the edited entity is
                // broadcast with flag 5.
                if(entity.getEffective().equals("2")){
                    entity.setEffective("1");
                    tv_effective.setVisibility(View.VISIBLE);
                    tv_general.setVisibility(View.GONE);
                    //传入修改后的实体
                    Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag",5);
                    bundle.putSerializable("sportVideoEntity",entity);
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);

                    // Null, empty or "null" count data counts as zero. Example: a ValidData of
                    // "12" displays "13人觉得有效". ValidData itself is not updated, so a later rebind
                    // shows the old count again.
                    if(entity.getValidData() !=null&&!"".equals(entity.getValidData())&&!"null".equals(entity.getValidData())){
                        temp_validate_num = Integer.parseInt(entity.getValidData())+1;
                    }else{
                        temp_validate_num = 1;
                    }
                    Log.d("有效数据",temp_validate_num+"");
                    tv_num_effective.setText(temp_validate_num+"人觉得有效");
                }
            }
        });

        tv_general.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the effective button, this sets effective to "0" from any state, then
                // broadcasts the entity with flag 5 and shows a toast.
                entity.setEffective("0");

                Intent intent = new Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO");
                Bundle bundle = new Bundle();
                bundle.putInt("flag",5);
                bundle.putSerializable("sportVideoEntity",entity);
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                Toast.makeText(v.getContext(),"小助手已经知道，会根据你的情况进行调整的哦~",Toast.LENGTH_SHORT).show();
            }
        });
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(entity.getBeautifulchestLabel());
        tv_num_effective.setText(entity.getValidData()+"人觉得有效");

    }

    //延迟显示选中框
    private static class ChoiceRunnable implements Runnable{
        private ImageView temp_iv_choice_bg = null ;
        public ChoiceRunnable(ImageView iv_choice_bg){
            this.temp_iv_choice_bg = iv_choice_bg;
        }
        @Override
        public void run() {
            this.temp_iv_choice_bg.setVisibility(View.VISIBLE);
        }
    }


}
