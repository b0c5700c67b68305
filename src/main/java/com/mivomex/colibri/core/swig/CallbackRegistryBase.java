package com.mivomex.colibri.core.swig;

/**
 * Has no memOwn flag, so this wrapper never frees its native object.
 */
public final class CallbackRegistryBase
  implements AutoCloseable
{
  public transient long cPtr;
  
  public CallbackRegistryBase(long cPtr)
  {
    this.cPtr = cPtr;
  }
  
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
