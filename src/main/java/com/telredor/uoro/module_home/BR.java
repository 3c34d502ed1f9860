/*
 * Holds integer ids for the bindable variable names used by data binding, with _all as 0.
 */
package com.telredor.uoro.module_home;

public class BR {
  public static final int _all = 0;

  public static final int config = 1;

  public static final int data = 2;

  public static final int home = 3;

  public static final int user = 4;
}
