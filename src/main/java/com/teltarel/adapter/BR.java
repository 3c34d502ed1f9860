/*
 * Numeric ids for the bindable names _all, config, data, home and user.
 */
package com.teltarel.adapter;

public class BR {
  public static final int _all = 0;

  public static final int config = 1;

  public static final int data = 2;

  public static final int home = 3;

  public static final int user = 4;
}
