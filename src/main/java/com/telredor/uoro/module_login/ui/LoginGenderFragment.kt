package com.telredor.uoro.module_login.ui

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_login.R
import com.telredor.uoro.module_login.bean.QuestionEnum

class LoginGenderFragment(val answerListener: (QuestionEnum, String) -> Unit) : BaseFragment() {

    override fun initLayoutResId(): Int {
        return R.layout.login_gender_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.btn_confirm).setOnClickListener {
            answerListener.invoke(
                QuestionEnum.GENDER,
                when (findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId) {
                    R.id.radio_female -> "女神"
                    else -> "男神"
                }
            )
        }
    }

}
