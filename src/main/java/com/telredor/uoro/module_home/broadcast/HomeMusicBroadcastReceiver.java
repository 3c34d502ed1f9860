/*
 * A broadcast receiver that keeps the activity, three image views, a text view and a music list
 * passed to its constructor. Those fields are set only through the constructor. On each broadcast,
 * onReceive reads the int extra "flag" from the intent's extras bundle.
 */
package com.telredor.uoro.module_home.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredor.uoro.module_home.entity.MusicEntity;

import java.util.ArrayList;

public class HomeMusicBroadcastReceiver extends BaseBroadcastReceiver
{
    private Activity activity = null;
    private ImageView home_imageview26 = null;
    private ImageView home_imageview23 = null;
    private ImageView home_imageview23_ = null;
    private TextView home_textview46 = null;
    private ArrayList<MusicEntity> arrayList = null;

    public HomeMusicBroadcastReceiver(Activity activity, ImageView imageview26, ImageView imageview23,
                                      ImageView imageview23_, TextView textview46, ArrayList<MusicEntity> arrayList) {
        this.activity = activity;
        this.home_imageview26 = imageview26;
        this.home_imageview23 = imageview23;
        this.home_imageview23_ = imageview23_;
        this.home_textview46 = textview46;
        this.arrayList = arrayList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras().getInt("flag");
    }
}
