package com.telredor.uoro.device.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.telredor.uoro.device.entity.ScrollData
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Scroll-info section of the device home widget: shows one scroll entry at a time
// (avatar and name) and advances the shown entry on a timer.

@Composable
private fun ScrollInfoWidget(scrollData: List<ScrollData>) {
    // Returning early here keeps first() from throwing on an empty list.
    if (scrollData.isEmpty()) {
        return
    }
    val currentScroll = remember {
        mutableStateOf(scrollData.first())
    }

    val pagerState = rememberPagerState(pageCount = scrollData.size, infiniteLoop = true)

    val scroller = rememberCoroutineScope()

    startAnimator(scroller, scrollData, currentScroll)

    VerticalPager(
        state = pagerState,
        modifier = Modifier
            .height(74.dp)
            .rounderBorder()
            .padding(12.dp),
        dragEnabled = false
    ) {
        // Every page shows the current entry; the page index is not used.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val headUrl = currentScroll.value?.headUrl?.replaceFirst("https", "http")
            Image(
                painter = rememberImagePainter(headUrl),
                contentDescription = "",
                modifier = Modifier.size(26.dp).clip(CircleShape)
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = currentScroll.value?.name ?: "",
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Top-level, so this one job is shared by every widget instance in the process.
 */
var scrollJob: Job? = null

// Cancels any running cycle, shows the next entry (wrapping to the first), waits three
// seconds and starts again.
private fun startAnimator(scope: CoroutineScope, scrollData: List<ScrollData>, itemData: MutableState<ScrollData>) {
    // Every call cancels the previous cycle before launching, so only one timer loop runs at a
    // time, even when this is called again on recomposition.
    scrollJob?.cancel()
    scrollJob = scope.launch {
        // indexOf matches by equals; -1 or the last index wraps to the first entry, e.g. with 3
        // entries, index 2 goes to index 0.
        val index = scrollData.indexOf(itemData.value)
        if (index != -1 && index + 1 < scrollData.size) {
            itemData.value = scrollData[index + 1]
        } else if (scrollData.isNotEmpty()) {
            itemData.value = scrollData.first()
        }
        delay(3000)
        // Relaunching replaces scrollJob, so cancelling it during the delay ends the whole chain.
        startAnimator(scope, scrollData, itemData)
    }
}
