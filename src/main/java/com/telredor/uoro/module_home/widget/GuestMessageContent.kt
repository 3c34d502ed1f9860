/*
 * Builds a guest message form in Compose. It has four labelled rows for name, gender, birth date
 * and phone, then a card holding the question editor, then a submit button. Every field value
 * lives in a MutableState passed in by the caller, so the caller owns the state and sees whatever
 * the child composables write. On click, the button gathers the view model, both member ids, the
 * Android context and those same state holders into a SubmitClickHandler and runs it.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData

import com.telredor.uoro.module_home.viewmodel.GuestMessageViewModel

@Composable
internal fun GuestMessageContent(
    name: MutableState<String>,
    gender: MutableState<Int>,
    isShowBirthdayDialog: MutableState<Boolean>,
    birthday: MutableState<Long?>,
    phone: MutableState<String?>,
    question: MutableState<String>,
    model: GuestMessageViewModel,
    showSelectImagesDialog: MutableLiveData<Boolean>,
    expertMemberId: String,
    userMemberId: String
) {
    Column(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 26.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // NameField(name) returns something invocable, which is called with this lambda's receiver
        // so the field is emitted inside GuestMessageItem's content scope; the next three rows use
        // the same pattern.
        GuestMessageItem(title = "姓       名*") {
            NameField(name)(this)
        }
        GuestMessageItem(title = "性        别") {
            GenderRow(gender)(this)
        }
        GuestMessageItem(title = "出生日期 ") {
            BirthdayRow(isShowBirthdayDialog, birthday)(this)
        }
        GuestMessageItem(title = "联系电话*") {
            PhoneField(phone)(this)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = "问题描述:", style = TextStyle(color = Color(0xFF077F6A), fontSize = 15.sp))
        Spacer(modifier = Modifier.height(7.dp))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            elevation = 0.dp,
        ) {
            // The question state and the image-dialog LiveData flag are passed through unchanged,
            // so edits and dialog requests made inside the card reach this function's caller.
            GuestMessageFormContent(question, model, showSelectImagesDialog)
        }
        Spacer(modifier = Modifier.height(13.dp))
        // The context is read here during composition, because LocalContext.current is a
        // composable read and cannot be called from inside the onClick lambda.
        val context = LocalContext.current
        TextButton(
            onClick = {
                SubmitClickHandler(
                    model,
                    expertMemberId,
                    gender,
                    userMemberId,
                    context,
                    name,
                    phone,
                    birthday,
                    question
                )()
            },
            modifier = Modifier
                .width(176.dp)
                .height(37.dp)
                .align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF077F6A), contentColor = Color.White)
        ) {
            Text(text = "提交留言")
        }
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = "请填写以上内容，医师看到后会尽快与你联系",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(color = Color(0xFF077F6A), fontSize = 12.sp)
        )
    }
}
