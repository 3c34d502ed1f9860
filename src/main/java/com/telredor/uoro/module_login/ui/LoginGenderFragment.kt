/*
 * Collects a gender answer in two forms. One is a layout-based fragment that reads a RadioGroup
 * when confirm is tapped. The other is a Compose widget that keeps its own selection state. Both
 * report QuestionEnum.GENDER with one of two label strings through answerListener. Only the
 * Compose widget also writes the chosen index into LoginImpl's user info as sex.
 */
package com.telredor.uoro.module_login.ui

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_login.R
import com.telredor.uoro.module_login.bean.QuestionEnum
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.teltarel.common_base.arouter.service.impl.LoginImpl

/**
 * answerListener defaults to a no-op, so a fragment built without it reports nothing.
 */
class LoginGenderFragment(val answerListener: (QuestionEnum, String) -> Unit = { _, _ -> }) : BaseFragment() {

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

@Composable
@Preview
fun PreviewChooseGenderWidget(){
    // Preview passes an empty listener, so tapping the button in the preview reports nothing.
    ChooseGenderWidget{question, answer->

    }
}

@Composable
private fun ChooseGenderWidget(answerListener: (QuestionEnum, String)->Unit){
    // 0 = 女神, 1 = 男神
    val selectedGender = remember {
        // remember keeps the index across recompositions; starting at 0 means the first option is
        // selected before any tap.
        mutableStateOf(0)
    }
    Column(modifier = Modifier.padding(start = 33.dp, end = 33.dp),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(50.dp))
        Row(modifier = Modifier) {
            // Each option box has weight 1f, so the two options split the row's width evenly.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                Row{
                    // Selection is derived by comparing the shared index, so tapping one option
                    // deselects the other.
                    RadioButton(selected = selectedGender.value==0, onClick = {selectedGender.value=0}, colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF077F6A)))
                    Spacer(modifier = Modifier.width(13.dp))
                    Text(text = "女神")
                }
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                Row{
                    RadioButton(selected = selectedGender.value == 1, onClick = {selectedGender.value=1}, colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF077F6A)))
                    Spacer(modifier = Modifier.width(13.dp))
                    Text(text = "男神")
                }
            }
        }
        Spacer(modifier = Modifier.height(180.dp))
        // Reports the label first, then sets sex to the same 0/1 index on the current userInfo.
        // When userInfo is null, ?.apply yields null and updateUserInfo receives null.
        TextButton(
            onClick = {
                answerListener(QuestionEnum.GENDER, if(selectedGender.value==0)"女神" else "男神")
                LoginImpl.updateUserInfo(LoginImpl.userInfo?.apply { sex = selectedGender.value })
            }, modifier = Modifier.fillMaxWidth(),colors= ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF077F6A),
                contentColor = Color.White)) {

        }
        // Bottom spacing below the confirm button.
        Spacer(modifier = Modifier.height(33.dp))
    }
}
