package com.priratec.opportunities;

/**
 * Data-binding ids of the opportunities module, as its DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;
}
