package com.teltarel.popup.enums;

/**
 * Show and Dismiss are settled states; Showing and Dismissing are transitions.
 */
public enum PopupStatus {

    /** 显示 */
    Show,
    /** 正在显示 */
    Showing,
    /** 关闭 */
    Dismiss,
    /** 正在关闭 */
    Dismissing

}
