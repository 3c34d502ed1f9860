/*
 * Bottom popup that shows a contact id with copy and cancel buttons. initPopupContent finds the
 * views, builds a BasePresenter for the current activity and observes the link-us LiveData from
 * UserSettingLinkUsViewModel. Each emitted value calls onTouchEventDoing, which writes the label
 * and installs both click listeners, so the buttons get their handlers here only after the first
 * emission. Copy puts the id on the clipboard, shows a toast and closes the popup; cancel only
 * closes it.
 */
package com.telredor.uoro.module_user.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telredor.uoro.module_home.presenter.BasePresenter;
import com.telredor.uoro.module_user.R;
import com.telredor.uoro.module_user.entity.UserSettingConcatEntity;
import com.telredor.uoro.module_user.utils.ClipboardManagerUtils;
import com.telredor.uoro.module_user.viewmodel.UserSettingLinkUsViewModel;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.noober.background.view.BLLinearLayout;
import com.teltarel.popup.code.BottomPopupView;

public class UserLinkMeWidget extends BottomPopupView {
    private TextView tv_user_widget_link_us = null;
    private TextView tv_user_set_copy = null;
    private BLLinearLayout tv_user_setting_cancel = null;
    private UserSettingLinkUsViewModel userSettingLinkUsViewModel = null;

    private BasePresenter basePresenter = null;

    public UserLinkMeWidget(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.widget_user_link_me;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        /*初始化 控件*/
        tv_user_set_copy = findViewById(R.id.tv_user_set_copy);
        tv_user_setting_cancel = findViewById(R.id.tv_user_setting_cancel);
        tv_user_widget_link_us = findViewById(R.id.tv_user_widget_link_us);

        // The presenter must be filled in before getMutable, because getMutable copies its
        // activity, TAG and stringBuilder into the link-us presenter.
        basePresenter = new BasePresenter();
        basePresenter.activity = ReflectionUtils.getActivity();
        basePresenter.stringBuilder = new StringBuilder();
        basePresenter.TAG = "UserLinkMeWidget";
        userSettingLinkUsViewModel = new UserSettingLinkUsViewModel();
        // The popup's context is cast to LifecycleOwner, so a context that does not implement it
        // throws ClassCastException here.
        userSettingLinkUsViewModel.getMutable(basePresenter).observe((LifecycleOwner) this.getContext(), new Observer<UserSettingConcatEntity>() {
            @Override
            public void onChanged(UserSettingConcatEntity data) {
                // A non-null result shows a fixed id; the entity's fields are not read.
                if (data != null) {
                    onTouchEventDoing("example_service_id");
                } else {
                    // On null the id already on the label is reused, and the prefix is stripped
                    // first because onTouchEventDoing adds it again: a label of the prefix plus
                    // "abc" yields "abc", not a doubled prefix.
                    String shown = tv_user_widget_link_us.getText().toString();
                    onTouchEventDoing(shown.startsWith("客服微信号: ") ? shown.substring("客服微信号: ".length()) : shown);
                }
            }
        });
    }

    public void onTouchEventDoing(String param) {
        // Each call replaces both click listeners, so the copy button always copies the param of
        // the latest call.
        tv_user_widget_link_us.setText("客服微信号: " + param);

        tv_user_set_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                /*复制到剪贴板*/
                ClipboardManagerUtils clipboardManagerUtils = new ClipboardManagerUtils();
                clipboardManagerUtils.copyTextToClipboard(param);
                Toast.makeText(v.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                /*关闭弹层*/
                onDestroy();
            }
        });

        tv_user_setting_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                /*关闭弹层*/
                onDestroy();
            }
        });
    }

}
