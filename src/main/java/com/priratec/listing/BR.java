package com.priratec.listing;

/**
 * Data-binding ids of the listing module, as its DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;
}
