package com.telredor.uoro.module_user.ui

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.telredor.uoro.common_base.extend.changeColor
import com.telredor.uoro.module_user.entity.UserCaregiverVO

private fun View.onClickItem(v: UserCaregiverVO) {
    Log.d("TAG", "onClickItem:" + v)
}

@BindingAdapter(value = ["userInfoValue", "userInfoSuffix"], requireAll = false)
fun TextView.userInfoValue(value: Any?, suffix: String?) {
    // Only the text before the first full-width colon is kept as the label, so binding again
    // replaces the old value: "Label：有" rebinds as "Label：" plus the new value.
    val split: List<String> = this.text.split("：")
    var text = value
    // A null or blank value shows the label and "： -", with no suffix.
    if (value == null || value.toString().isBlank()) {
        this.text = "${split[0]}： -"
        return
    }

    if (value is Int && value == 0 || value == 1) {
        text = if (value == 0) "无" else "有"
    } else if (value is Int && value == -1) {
        text = "-"
    }

    val fullText = "${split[0]}：$text${suffix ?: ""}"
    this.text = fullText.changeColor(strings = arrayOf("$text"), color = Color.parseColor("#1C2124") , indexStart = fullText.indexOf("：") - 1)
}

@BindingAdapter(value = ["userInfoValue2", "userInfoSuffix"], requireAll = false)
fun TextView.userInfoValue2(value: Any?, suffix: String?) {
    val split: List<String> = this.text.split("：")
    var text = value
    if (value == null || value.toString().isBlank()) {
        this.text = "${split[0]}： -"
        return
    }

    // 0, 1 and -1 become "无", "有" and "-". Any other value is printed as it is.
    text = if ((value is Int && value == 0) || value == 1 || value == -1) {
        if (value == 0) "无" else if (value == 1) "有" else "-"
    } else {
        value
    }
    val fullText = "${split[0]}：$text${suffix ?: ""}"

    this.text = fullText.changeColor(strings = arrayOf("$text"), color = Color.parseColor("#1C2124"), indexStart = fullText.indexOf("：") - 1)

}
