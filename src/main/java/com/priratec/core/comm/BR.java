/*
 * Data binding's variable ID class; _all, zero, stands for every variable.
 */
package com.priratec.core.comm;

public class BR {
  public static final int _all = 0;
}
