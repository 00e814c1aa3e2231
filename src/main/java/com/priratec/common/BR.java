package com.priratec.common;

/**
 * Ids of the bindable properties of this module's layouts. None declares a variable, so only the
 * "_all" id, meaning every property, is here.
 */
public class BR {
  public static final int _all = 0;
}
