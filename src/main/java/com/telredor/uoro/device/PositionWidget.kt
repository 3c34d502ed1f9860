/*
 * Draws a three-slot position switcher bar and a picker dialog that chooses what the second slot
 * shows. PositionWidget shows a fixed first position, a second slot that animates whenever
 * secondPosition changes, and a button that opens PositionDialog over the remaining entries of
 * data. The dialog edits a local draft in PositionRadio cells and hands it to onSelect only on
 * confirm, and the caller uses that to write secondPosition. The widget then slides the second
 * slot and, when the slide ends, copies the new value into current. PositionItem and PositionRadio
 * both choose selected or unselected icons by comparing their position with a shared MutableState.
 */
package com.telredor.uoro.device

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.device.widget.DeviceOptionsConst
import com.telredor.uoro.module_equipment.R
import kotlin.math.abs

@Preview
@Composable
fun PreviewPositionWidget() {
    // Needs at least three options, since data[2] seeds the second slot.
    val data = DeviceOptionsConst.mini_V2.positionOptions.map { it.position }
    val current = remember { mutableStateOf(data[0]) }
    val selectPosition = remember { mutableStateOf(data[2]) }
    // The preview's onSelect just writes the chosen position into whichever state the widget
    // passes, which is current for the tabs and secondPosition for the dialog.
    PositionWidget(data, current, data[0], selectPosition) { value, position ->
        value.value = position
    }
}

/**
 * 部位切换
 */
@Composable
fun PositionWidget(
    data: List<Position>,
    current: MutableState<Position>,
    firstPosition: Position,
    secondPosition: MutableState<Position>,
    onSelect: (MutableState<Position>, Position) -> Unit
) {
    // Holds the position the second slot showed before secondPosition last changed; it differs
    // from secondPosition only while a switch is pending or animating, and the finish listener
    // brings it up to date.
    val positionRemember = remember { mutableStateOf(secondPosition.value) }

    val isShowMore = remember { mutableStateOf(false) }
    // A mismatch drives progress toward 1. Once the listener copies the value over, the target
    // drops back to 0, and that reverse run is invisible because both offset modifiers are then
    // dropped.
    val targetValue = if (positionRemember.value != secondPosition.value) 1f else 0f
    val position = animateFloatAsState(
        targetValue = targetValue, TweenSpec(750),
        finishedListener = { value ->
            if (value == 1f) {
                // Both writes happen only at the end of the forward run, so current lags the
                // dialog confirm by the 750 ms animation: secondPosition changes at once, the slot
                // slides, then positionRemember and current take the new value.
                positionRemember.value = secondPosition.value
                current.value = secondPosition.value
            }
        })
    // Logs once per recomposition of the widget.
    println("<----------------------部位页面重新渲染------------------------>")
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(72.dp)
                .background(Color(0xFF077F6A))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each of the three cells takes weight 1f, so they split the row equally; the arrow
            // below relies on that third-width split.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Tapping the first slot asks the caller to make firstPosition the current one.
                PositionItem(firstPosition, current) { onSelect(current, it) }
            }
            Divider(
                modifier = Modifier
                    .size(1.dp, 30.dp)
                    .align(Alignment.CenterVertically),
                color = Color(0x96FFFFFF)
            )
            // Both items are stacked in this cell; while no switch is pending they show the same
            // position with no offset, so they overlap exactly.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The old item slides out to the left while the new one slides in
                Box(
                    modifier = if (positionRemember.value != secondPosition.value) Modifier
                        .offset(x = -62.dp * abs(position.value))
                        .alpha(1 - abs(position.value)) else Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // Outgoing item: at progress p it sits at -62dp*p with alpha 1-p, e.g. p=0.5
                    // gives -31dp at half opacity.
                    PositionItem(positionRemember.value, current) { positionRemember.value = it }
                }
                // Incoming item mirrors the outgoing one, moving from +62dp to 0 while fading in;
                // at p=0.5 it sits at 31dp.
                Box(
                    modifier = if (positionRemember.value != secondPosition.value) Modifier
                        .offset(x = 62.dp - 62.dp * abs(position.value))
                        .alpha(abs(position.value)) else Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // Tapping the incoming item asks the caller to make the second slot's position
                    // the current one.
                    PositionItem(secondPosition.value, current) { onSelect(current, secondPosition.value) }
                }
            }
            Divider(
                modifier = Modifier
                    .size(1.dp, 30.dp)
                    .align(Alignment.CenterVertically),
                color = Color(0x96FFFFFF)
            )
            // The whole third cell opens the dialog. indication = null removes the ripple, and the
            // interaction source is remembered inside composed so it survives recomposition.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically)
                    .composed {
                        clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null,
                            enabled = true,
                            onClick = { isShowMore.value = true }
                        )
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    bitmap = ImageBitmap.imageResource(
                        R.mipmap.ic_mode_more),
                    contentDescription = null)
                Spacer(modifier = Modifier.height(5.dp))
                Text(text = "更多护理", color = Color(0x96FFFFFF), fontSize = 12.sp)
            }
        }

        // Arrow below the tab of the current position
        BoxWithConstraints(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // Arrow x is the centre of the first or second third of the width, minus 8.5dp, which
            // is half of the 17dp image. Example: at maxWidth 360dp a tab is 120dp wide, giving
            // 51.5dp when the current value is CHEST and 171.5dp otherwise.
            val singleTabWidth = maxWidth / 3
            val leftOffset = singleTabWidth
            Image(
                bitmap = ImageBitmap.imageResource(
                    R.mipmap.ic_arrow_green_down),
                contentDescription = null,
                modifier = Modifier
                    .width(17.dp)
                    .wrapContentHeight()
                    .offset(
                        x = ((if (current.value.value == PositionEnum.CHEST) leftOffset / 2 else leftOffset + leftOffset / 2) - (8.5).dp),
                        y = (-1).dp
                    )
            )
        }
    }


    // onDismissRequest does nothing, so back presses and outside taps leave the dialog open; only
    // its two buttons clear isShowMore.
    if (isShowMore.value) {
        Dialog(onDismissRequest = {}) {
            // The first entry of data is left out of the choices. subList needs data to be
            // non-empty, and a single entry yields an empty grid.
            val extrasResults = data.subList(1, data.size)
            // The dialog's result goes to secondPosition rather than current, which starts the
            // slide. Picking the position already in the second slot leaves nothing different, so
            // no animation runs and current is not touched here.
            PositionDialog(isShowMore, secondPosition.value, extrasResults) { onSelect(secondPosition, it) }
        }
    }
}

/**
 * Selection is by equality with state.value: the selected icon is drawn untinted at 0.8 scale, and
 * any other at 0.6 scale with a 55% white tint.
 */
@Composable
private fun PositionItem(position: Position, state: MutableState<Position>, onClick: (position: Position) -> Unit) {
    Image(
        bitmap = ImageBitmap.imageResource(
            if (position == state.value) position.selectIcon else position.unselectIcon),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .scale(if (position == state.value) 0.8f else 0.6f)
            .clickable { onClick(position) },
        colorFilter = if (position != state.value) ColorFilter.tint(Color.White.copy(alpha = 0.55f)) else null
    )
}

@Composable
private fun PositionDialog(
    isShowMore: MutableState<Boolean>,
    position: Position,
    list: List<Position>,
    onSelect: (position: Position) -> Unit
) {
    // Local draft of the choice. Because the Dialog leaves composition when closed, the draft is
    // reseeded from position each time the dialog opens.
    val state = remember { mutableStateOf(position) }
    Column(
        modifier = Modifier
            .width(345.dp)
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(10)),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        val row = 2
        // Ceiling division of items into rows of two. For example, 5 items give (5+1)/2 = 3 rows,
        // and the last row holds only index 4 because index 5 fails the bounds check.
        val rowSize = (list.size + row - 1) / row
        LazyColumn(
            state = rememberLazyListState(),
            contentPadding = PaddingValues(0.dp)
        ) {
            items(rowSize) { rowIndex ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    for (columnIndex in 0 until row) {
                        val itemIndex = rowIndex * row + columnIndex
                        if (itemIndex < list.size) {
                            PositionRadio(list[itemIndex], state)
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(35.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel closes the dialog and discards the draft.
            Box(
                modifier = Modifier
                    .size(109.dp, 39.dp)
                    .background(Color(0xFFB9BABB), RoundedCornerShape(8.dp))
                    .clickable { isShowMore.value = false },
                contentAlignment = Alignment.Center
            ) { Text(text = "取消", color = Color.White) }

            // Confirm closes the dialog first, then reports the draft even if it is unchanged.
            Box(
                modifier = Modifier
                    .size(109.dp, 39.dp)
                    .background(Color(0xFF077F6A), RoundedCornerShape(8.dp))
                    .clickable { isShowMore.value = false; onSelect(state.value) },
                contentAlignment = Alignment.Center
            ) { Text(text = "确定", color = Color.White) }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
internal fun PositionRadio(position: Position, state: MutableState<Position>) {
    // Tapping a cell only updates the shared draft state; the highlight and both icons follow from
    // comparing that state with this cell's position.
    Box(
        modifier = Modifier
            .size(100.dp, 106.dp)
            .background(
                if (state.value == position) Color(0xFF118A75) else Color.Transparent,
                RoundedCornerShape(10.dp)
            )
            .clickable { state.value = position },
        contentAlignment = Alignment.Center
    ) {
        val icon = if (state.value == position) position.selectIcon else position.unselectIcon
        // Icons go through Coil's rememberImagePainter, using the image loader from the
        // composition.
        Image(
            painter = rememberImagePainter(
                data = icon,
                imageLoader = LocalImageLoader.current
            ),
            contentDescription = null,
            modifier = Modifier.width(98.dp)
        )

        val radioIconRes =
            if (state.value == position) R.mipmap.ic_position_select else R.mipmap.ic_position_unselect
        // The radio mark is pushed 36dp right of the cell centre.
        Image(
            painter = rememberImagePainter(
                data = radioIconRes,
                imageLoader = LocalImageLoader.current
            ),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .offset(x = 36.dp)
        )
    }
}
