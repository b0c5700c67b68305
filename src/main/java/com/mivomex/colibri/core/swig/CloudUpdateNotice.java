package com.mivomex.colibri.core.swig;

/**
 * Non-owning handle. cPtr is 0 until assigned, and closing only drops the address.
 */
public final class CloudUpdateNotice
  implements AutoCloseable
{
  public transient long cPtr;
  
  // Only drops the pointer; the native object is not freed here.
  public final synchronized void clearPtr()
  {
    if (this.cPtr != 0L) {
      this.cPtr = 0L;
    }
  }
  
  public final void close()
  {
    clearPtr();
  }
  
  public final void finalize()
  {
    clearPtr();
  }
}
