/*
 * Builds a guest-message form. GuestMessagePage keeps the form fields in remembered MutableState
 * and hands them to factory-made top bar and content inside a Scaffold, together with the view
 * model and a LiveData flag that asks for image selection. A bottom sheet bound to
 * isShowBirthdayDialog writes the picked birthday into the same state. The remaining composables
 * are the pieces those states feed: a labelled row with an optional red asterisk, a gender toggle
 * that stores 1 or 0, a placeholder for the question field, and an image grid laid out by
 * GridWidget.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.common_base.extend.toColor
import com.telredor.uoro.common_base.widget.ComposeBottomDialog
import com.telredor.uoro.module_home.viewmodel.GuestMessageViewModel
import java.util.Calendar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberImagePainter

@Preview
@Composable
fun PreviewGuestMessagePage() {
	GuestMessagePage(MutableLiveData(false),GuestMessageViewModel())
}

@Composable
fun GuestMessagePage(
	showSelectImagesDialog: MutableLiveData<Boolean>,
	model: GuestMessageViewModel,
	userMemberId: String = "-1",
	expertMemberId: String = "-1",
	expertMemberName: String = ""
) {
	// Plain remember keeps these values across recomposition but not across recreation such as a
	// configuration change; gender starts at 1, which selects the first toggle button.
	val name = remember { mutableStateOf("") }
	val gender = remember { mutableStateOf(1) }
	val birthday = remember { mutableStateOf<Long?>(null) }
	// This stays null until the field is edited, so an untouched phone is submitted as null.
	val phone = remember { mutableStateOf<String?>(null) }
	val question = remember { mutableStateOf("") }
	// This flag is shared with the sheet below and also passed into the page content; the sheet's
	// confirm button is what sets it back to false.
	val isShowBirthdayDialog = remember { mutableStateOf(false) }

	MaterialTheme {
		// The top-bar factory's result is called inside its slot, while the content factory's
		// result is itself the content lambda, so it receives the Scaffold padding.
		Scaffold(
			topBar = { GuestMessagePageTopBar(expertMemberName)() },
			content = GuestMessagePageContent(
				name, gender, isShowBirthdayDialog, birthday, phone, question,
				model, showSelectImagesDialog, expertMemberId, userMemberId
			)
		)
	}

	ComposeBottomDialog(isShowBirthdayDialog) {
		Divider(
			modifier = Modifier.padding(start = 106.dp, end = 106.dp),
			color = Color(0xFFE9E9E9),
			thickness = 4.dp
		)
		Spacer(modifier = Modifier.height(21.dp))
		Text(text = "出生日期", modifier = Modifier.padding(start = 15.dp))
		Spacer(modifier = Modifier.height(21.dp))
		// The picker starts from a fixed preset date, not today, and every change writes straight
		// into birthday, so the confirm button below only has to close the sheet.
		DatePicker(Calendar.getInstance().apply { set(1995, 4, 20) }) {
			birthday.value = it.time
		}
		Spacer(modifier = Modifier.height(21.dp))
		TextButton(
			onClick = { isShowBirthdayDialog.value = false },
			modifier = Modifier
				.width(176.dp)
				.height(37.dp)
				.align(Alignment.CenterHorizontally),
			colors = ButtonDefaults.buttonColors(
				backgroundColor = Color(0xFF077F6A),
				contentColor = Color.White
			)
		) {
			Text(text = "确定")
		}
		Spacer(modifier = Modifier.height(56.dp))
	}
}

/**
 * Lays out count cells in rows of at most rowSize, passing item each cell's zero-based index
 * inside the RowScope of its row.
 */
@Composable
fun GridWidget(count: Int, rowSize: Int, item: @Composable RowScope.(Int) -> Unit) {
	Column() {
		val rowItems = arrayListOf<Int>()
		for (i in 1..count) {
			rowItems.add(i)
			// A row closes at each multiple of rowSize or at the last item: count 7 with rowSize 3
			// closes at 3, 6 and 7, giving indices 0-2, 3-5 and 6. A count of 0 emits nothing, and
			// with two or more items a rowSize of 0 makes the modulo throw.
			if (i == count || i % rowSize == 0) {
				Row(verticalAlignment = Alignment.Top) {
					rowItems.forEach {
						item.invoke(this, it - 1)
					}
				}
				rowItems.clear()
			}
		}
	}
}


@Composable
internal fun GuestMessageItem(title: String, content: @Composable RowScope.() -> Unit) {
	Column {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.height(43.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			val text = buildAnnotatedString {
				// For "Name*" the text "Name" is drawn green and the asterisk red; a title without
				// a trailing asterisk is drawn green in full.
				if (title.endsWith("*")) {
					withStyle(style = SpanStyle(color = Color(0xFF077F6A), fontSize = 15.sp)) {
						append(title.substring(0, title.lastIndex))
					}
					withStyle(style = SpanStyle(color = Color.Red, fontSize = 15.sp)) {
						append("*")
					}
				} else {
					withStyle(style = SpanStyle(color = Color(0xFF077F6A), fontSize = 15.sp)) {
						append(title)
					}
				}
			}
			Text(text = text)
			// A width of 1dp with a thickness of 24dp turns this divider into a vertical separator
			// between the title and the content.
			Divider(
				modifier = Modifier
					.padding(start = 15.dp, end = 15.dp)
					.width(1.dp),
				color = 0xFFF0F0F0.toColor,
				thickness = 24.dp
			)
			content.invoke(this@Row)
		}
		Divider(color = 0xFFF0F0F0.toColor)
	}
}

/**
 * The left button writes 1 and the right button writes 0, and the button matching gender is filled
 * green; any other value leaves both unfilled. Only the outer corners are rounded, so the two
 * weighted halves read as one control.
 */
@Composable
internal fun GenderRadioGroup(gender: MutableState<Int>) {
	Row(
		modifier = Modifier
			.width(188.dp)
			.height(24.dp)
	) {
		TextButton(
			onClick = { gender.value = 1 },
			modifier = Modifier
				.fillMaxHeight()
				.padding(0.dp)
				.weight(1f),
			shape = MaterialTheme.shapes.medium.copy(
				topStart = CornerSize(6.dp),
				bottomStart = CornerSize(6.dp),
				topEnd = CornerSize(0.dp),
				bottomEnd = CornerSize(0.dp)
			),
			border = BorderStroke(1.dp, Color(0xFF077F6A)),
			colors = ButtonDefaults.buttonColors(
				backgroundColor = if (gender.value == 1) Color(0xFF077F6A) else Color.White,
				contentColor = if (gender.value == 1) Color.White else Color.Gray,
			),
			contentPadding = PaddingValues(0.dp)
		) {
			Text(text = "男", fontSize = 12.sp)
		}

		TextButton(
			onClick = { gender.value = 0 },
			modifier = Modifier
				.fillMaxHeight()
				.padding(0.dp)
				.weight(1f),
			shape = MaterialTheme.shapes.medium.copy(
				topEnd = CornerSize(6.dp),
				bottomEnd = CornerSize(6.dp),
				topStart = CornerSize(0.dp),
				bottomStart = CornerSize(0.dp)
			),
			border = BorderStroke(1.dp, Color(0xFF077F6A)),
			contentPadding = PaddingValues(0.dp),
			colors = ButtonDefaults.buttonColors(
				backgroundColor = if (gender.value == 0) Color(0xFF077F6A) else Color.White,
				contentColor = if (gender.value == 0) Color.White else Color.Gray,
			)
		) {
			Text(text = "女", fontSize = 12.sp)
		}
	}
}

/** 问题输入框的装饰：未填写时显示提示。 */
internal fun QuestionDecorationBox(questionState: MutableState<String>): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
	Box {
		// The hint shows only while the question is empty, and it is drawn before innerTextField,
		// so the field paints over it.
		if (questionState.value.isEmpty()) {
			Text(text = "请描述您的问题", color = Color(0xFFB9BABB), fontSize = 15.sp)
		}
		innerTextField()
	}
}

/** 去掉“添加图片”占位的 null。 */
internal val EmptyImageFilter: (String?) -> Boolean = { it == null }

/** 已上传图片的九宫格，末尾的 null 格是添加按钮，点它打开拍照 / 相册选择。 */
@Composable
internal fun ImageBoxContent(images: SnapshotStateList<String?>, showSelectImagesDialog: MutableLiveData<Boolean>) {
	// Cells index straight into images, so the grid follows the list's size and order and
	// recomposes when the SnapshotStateList changes.
	GridWidget(images.size, 3) { index ->
		val image = images[index]
		// Non-null cells are not clickable, so tapping an uploaded image does nothing; the add
		// cell sets the same LiveData flag that GuestMessagePage receives.
		Box(
			modifier = Modifier
				.padding(4.dp)
				.size(88.dp)
				.background(Color(0xFFF0F0F0), RoundedCornerShape(6.dp))
				.clickable(enabled = image == null) { showSelectImagesDialog.value = true },
			contentAlignment = Alignment.Center
		) {
			if (image == null) {
				Text(text = "+", color = Color(0xFF077F6A), fontSize = 30.sp)
			} else {
				Image(rememberImagePainter(image), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
			}
		}
	}
}

internal val `GuestMessageWidgetLambda$1`: @Composable (@Composable () -> Unit) -> Unit = @Composable { content ->
}

internal val `GuestMessageWidgetLambda$2`: @Composable (@Composable () -> Unit) -> Unit = @Composable {
}

internal val `GuestMessageWidgetLambda$3`: @Composable () -> Unit = @Composable {
}

internal val `GuestMessageWidgetLambda$4`: @Composable RowScope.() -> Unit = {
}

internal val `GuestMessageWidgetLambda$5`: @Composable RowScope.() -> Unit = @Composable {
}

internal val `GuestMessageWidgetLambda$6`: @Composable RowScope.() -> Unit = @Composable {
}

internal val `GuestMessageWidgetLambda$7`: @Composable RowScope.() -> Unit = @Composable {
}
