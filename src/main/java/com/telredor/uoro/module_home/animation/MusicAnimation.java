/*
 * Spins an ImageView with the anim_home_music animation at a constant rate. The animation and the
 * LinearInterpolator are built lazily on first use, then shared by both methods and by every view
 * passed in.
 */
package com.telredor.uoro.module_home.animation;

import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.telredor.uoro.module_home.R;

public class MusicAnimation extends BaseAnimation{

    public void addLinearInterpolatorAction(ImageView imageView){
        if(this.animation == null){//音乐其实是一个图标的旋转
            // This overload loads the animation from activity, so activity must be set first; the
            // other overload uses the view's own context.
            this.animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.anim_home_music);
        }
        if(this.linearInterpolator == null){
            this.linearInterpolator = new LinearInterpolator();
        }
        this.animation.setInterpolator(this.linearInterpolator);
        imageView.startAnimation(animation);
    }

    public void addLinearInterpolatorAction(ImageView imageView , boolean flag){
        if(this.animation == null){//音乐其实是一个图标的旋转
            this.animation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_home_music);
        }
        if(this.linearInterpolator == null){
            this.linearInterpolator = new LinearInterpolator();
        }

        this.animation.setInterpolator(this.linearInterpolator);
        // true starts the rotation; false stops it on that view.
        if(flag){
            imageView.startAnimation(animation);
        }else{
            imageView.clearAnimation();
        }
    }
}
