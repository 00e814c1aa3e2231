/*
 * Declares a single constant, _all, with value zero.
 */
package com.priratec.contact;

public class BR {
  public static final int _all = 0;
}
