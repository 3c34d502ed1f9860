package com.telredor.uoro.module_home.animation;

import android.app.Activity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

//公众动画，
public abstract class BaseAnimation {
    //动画操作主视图
    public Activity activity = null;
    //动画
    public Animation animation = null;
    //动画工具加载类
    public AnimationUtils animationUtils = null;
    //线性的插值器
    public LinearInterpolator linearInterpolator = null;
    //加速
    public AccelerateInterpolator accelerateinterpolator = null;
    //由快到慢
    public DecelerateInterpolator decelerateInterpolator = null;
}
