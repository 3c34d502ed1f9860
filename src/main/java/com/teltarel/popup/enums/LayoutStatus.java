package com.teltarel.popup.enums;

/**
 * Open and Close are settled states; Opening and Closing are transitions.
 */
public enum LayoutStatus {

    /** 开启 */
    Open,
    /** 关闭 */
    Close,
    /** 正在打开中 */
    Opening,
    /** 正在关闭中 */
    Closing

}
