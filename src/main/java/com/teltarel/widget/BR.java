/*
 * Assigns each name a fixed, distinct integer id from 0 to 4 as public compile-time constants.
 */
package com.teltarel.widget;

public class BR {

    @SuppressWarnings("unused")
    public static final int _all = 0;
    @SuppressWarnings("unused")
    public static final int config = 1;
    @SuppressWarnings("unused")
    public static final int data = 2;
    @SuppressWarnings("unused")
    public static final int home = 3;
    @SuppressWarnings("unused")
    public static final int user = 4;
}
