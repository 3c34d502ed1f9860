/*
 * Integer ids naming the bindable variables and properties, with _all as zero.
 */
package com.telredor.uoro.module_login;

public class BR {
  public static final int _all = 0;

  public static final int config = 1;

  public static final int data = 2;

  public static final int home = 3;

  public static final int user = 4;
}
