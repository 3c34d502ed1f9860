/*
 * A composable function object that holds the dialog's shared states and confirm callback, and
 * passes all five unchanged to DialogContent inside a full-width transparent box.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO

class FullScreenDialogContent(
    val isShow:MutableState<Boolean> ,
    val selectItem:MutableState<Boolean> ,
    val caregiverlist:MutableState<List<UserCaregiverSimpleVO>> ,
    val selectedSex:MutableState<Int> ,
    val onConfirm:()->Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke(){
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(514.dp)
                .background(Color.Transparent),
            contentAlignment = Alignment.BottomCenter
        ) {
            // These are shared MutableState objects, so changes DialogContent makes reach whoever
            // created them.
            DialogContent(isShow,selectItem,caregiverlist,selectedSex, onConfirm)
        }

    }

}
