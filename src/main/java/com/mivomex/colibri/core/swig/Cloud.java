package com.mivomex.colibri.core.swig;

/**
 * Has no constructor, so cPtr stays 0 until assigned. Closing never frees native memory.
 */
public final class Cloud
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
