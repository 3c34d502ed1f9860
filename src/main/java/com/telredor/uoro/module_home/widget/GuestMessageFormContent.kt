package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.module_home.viewmodel.GuestMessageViewModel
import com.teltarel.common.utils.log.LogUtils

/**
 * Lays out the question box and image grid, and rewrites model.images on every composition so the
 * grid always gets a consistent list.
 */
@Composable
internal fun GuestMessageFormContent(questionState: MutableState<String>, model: GuestMessageViewModel, showSelectImagesDialog: MutableLiveData<Boolean>) {
    Column(modifier = Modifier.padding(13.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // remember keyed on questionState keeps one change handler across recompositions and
        // builds a new one only when a different state object is passed.
        BasicTextField(
            value = questionState.value, onValueChange = remember(questionState) { QuestionChangeHandler(questionState) },
            modifier=Modifier.fillMaxWidth().height(140.dp).padding(0.dp).background(Color.Transparent),
            readOnly=false,
            textStyle=TextStyle(color=Color(0xFF616569), fontSize=15.sp),
            singleLine=false,
            decorationBox=QuestionDecorationBox(questionState))
        val images=model.images
        // A list of exactly 9 entries is left untouched, so no add-photo slot is appended then.
        // Any other size has its nulls stripped and one null added at the end, e.g. 3 images plus
        // a null stays at 4 entries.
        // A list already ending in the add slot is left as it is: rewriting it here would recompose for ever.
        if (images.isEmpty()||images.size!=9 && images.last() != null) {
            //移除所有的null
            images.removeAll(EmptyImageFilter)
            //添加照片按钮
            images.add(null)
        }
        images.forEachIndexed { index, image->
            LogUtils.d("图片列表${index}:${image}")
        }
        BoxWithConstraints{
            ImageBoxContent(images=images, showSelectImagesDialog=showSelectImagesDialog)
        }
    }
}
