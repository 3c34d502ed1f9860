/*
 * The four sides, left, right, top and bottom, used to position a popup.
 */
package com.teltarel.popup.enums;

public enum PopupPosition {

    Left,
    Right,
    Top,
    Bottom,

}
