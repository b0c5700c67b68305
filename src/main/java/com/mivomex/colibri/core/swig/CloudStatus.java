package com.mivomex.colibri.core.swig;

import unnamed.EnumValueCounter;

public enum CloudStatus
{
  /**
   * Values come from declaration order, so reordering or inserting constants changes what native
   * code receives.
   */
  Current,  DrawSoon,  ConnectionError;
  
  // Native value, assigned in declaration order from a shared counter.
  public final int swigValue = EnumValueCounter.next++;
  
  private CloudStatus() {}
}
