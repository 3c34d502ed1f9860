package com.telredor.uoro.module_user;

/**
 * A generated class to help keep track of resources for a module.
 */
public class BR {
  /**
   * Data-binding variable ids; 0 (_all) addresses every variable at once.
   */
  public static final int _all = 0;

  public static final int config = 1;

  public static final int data = 2;

  public static final int home = 3;

  public static final int user = 4;
}
