/*
 * Lists the positions a bottom-sheet dialog can take: hidden, collapsed, expanded.
 */
package com.telredor.uoro.device.widget.dialog

enum class BottomSheetDialogValue {
    Hide,
    Collapsed, // 折叠
    Expanded // 拉伸
}
