/*
 * Builds the consultation form page as a composable lambda that takes padding values, which the
 * caller invokes to render the page. The lambda lays out a box that is horizontally padded and
 * scrolls vertically, holding a single rounded card. The form state objects, the view model, the
 * image dialog flag and both member ids pass straight through to GuestMessageContent. The card's
 * contents therefore read and write the same MutableState instances the caller owns.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData

import com.telredor.uoro.module_home.viewmodel.GuestMessageViewModel

/**
 * 描述：咨询表单展示
 */
@Composable
internal fun GuestMessagePageContent(
    name: MutableState<String>, gender: MutableState<Int>, isShowBirthdayDialog: MutableState<Boolean>,
    birthday: MutableState<Long?>, phone: MutableState<String?>, question: MutableState<String>,
    model: GuestMessageViewModel, showSelectImagesDialog: MutableLiveData<Boolean>, expertMemberId: String,
    userMemberId: String
) = @Composable { paddingValues: PaddingValues ->
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 15.dp, end = 15.dp)
        .verticalScroll(rememberScrollState()), contentAlignment = Alignment.TopStart) {
        // Items stack from the top and align to the start, matching the box's TopStart alignment.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(15.dp))
            // Only the corner size of the theme's medium shape is replaced, so all four corners
            // round at 13 dp.
            Card(
                shape = MaterialTheme.shapes.medium.copy(CornerSize(13.dp))
            ) {
                GuestMessageContent(
                    name,
                    gender,
                    isShowBirthdayDialog,
                    birthday,
                    phone,
                    question,
                    model,
                    showSelectImagesDialog,
                    expertMemberId,
                    userMemberId
                )
            }
            // The 15 dp spacers above and below the card keep it clear of the scroll edges.
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}
