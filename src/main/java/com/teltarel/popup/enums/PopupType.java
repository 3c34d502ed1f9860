package com.teltarel.popup.enums;

/**
 * Popup kinds, from centered and bottom dialogs to an image viewer.
 */
public enum PopupType {

    /** 中间弹窗 */
    Center,
    /** 底部弹窗 */
    Bottom,
    /** 附着弹窗 */
    AttachView,
    /** 图片查看器 */
    ImageViewer,
    /** 位置弹窗 */
    Position,

}
