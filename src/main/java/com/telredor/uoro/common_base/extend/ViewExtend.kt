package com.telredor.uoro.common_base.extend

import android.content.Context
import android.graphics.Outline
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.util.OnMultiTouchListener
import com.teltarel.common_base.arouter.service.impl.LoginImpl

/**
 * 点击监听，附带震动与缩放反馈
 * @param listener 点击事件回调
 */
fun View.setWrapOnClickListener(listener: (View) -> Unit) {
    this.setOnClickListener {
        // The listener runs first. The vibration and scale feedback follow on every click.
        listener.invoke(it)
        //手机震动
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        //设定震动时长，可以用于实现点击反馈效果
        vibrator.vibrate(30)
        // 点击反馈效果
        it.scaleX = 1.04f
        it.scaleY = 1.04f
        // The scale resets after 150 ms. A click inside that window sets 1.04 again and posts
        // another reset.
        it.postDelayed({
            it.scaleX = 1.0f
            it.scaleY = 1.0f
        },150L)
    }
}

/** View 扩展双击监听
 * @param listener 回调
 */
fun View.setOnDoubleClickListener(listener: (View) -> Unit) {
    this.setOnTouchListener(object : OnMultiTouchListener() {
        override fun onSingleClick(view: View?, event: MotionEvent?) {

        }
        /**
         * @param event 连击事件，当连击两次以上的时候，此参数为最后一次点击所触发的事件
         * @see MotionEvent.ACTION_DOWN
         * @see MotionEvent.ACTION_UP
         */
        override fun onMultiTouch(view: View?, event: MotionEvent?, count: Int) {

        }

        override fun onDoubleClick(view: View?, event: MotionEvent?) {
            // Passes the receiver view, not the callback's possibly null view argument.
            listener.invoke(this@setOnDoubleClickListener)
        }
    })
}

/**
 * 为 View 添加圆角
 * @param view
 * @param radius
 */
fun View.setRadius(view: View, radius: Float) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Width and height are read each time the outline is computed, so the rounding follows
            // size changes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    view.clipToOutline = true
}

/**
 *  检查 Login 状态
 * @param content 已登录时执行
 */
fun checkLogin(content:()->Unit){
    // 登录拦截
    if (LoginImpl.isLogin().not()) {
        // When not logged in, content is not run, and it is not queued to run after login.
        ARouter.getInstance()
            .build("/login/LoginActivity")
            .navigation()
    }else{
        // 开启功能
        content.invoke()
    }
}
/**
 * 点击拦截
 * @param onIntercept 拦截方法 不拦截修改为 false
 * @param content 点击事件回调
 */
fun onClickIntercept(onIntercept: ()->Boolean,content:() -> Unit):()->Unit = {
    val intercept = onIntercept.invoke()
    if (intercept.not()){
        // 不拦截 回调调用
        content.invoke()
    }
}
