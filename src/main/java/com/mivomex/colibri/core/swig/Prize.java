/*
 * Wraps a native prize; delete frees it only when memOwn is true and zeroes cPtr, so close and
 * finalize can both run without a second free.
 */
package com.mivomex.colibri.core.swig;

public final class Prize
  implements AutoCloseable
{
  public transient long cPtr;
  public transient boolean memOwn;
  
  public Prize(long cPtr, boolean memOwn)
  {
    this.memOwn = memOwn;
    this.cPtr = cPtr;
  }
  
  public final synchronized void delete()
  {
    if (this.cPtr != 0L)
    {
      if (this.memOwn)
      {
        this.memOwn = false;
        colibriswigJNI.delete_Prize(this.cPtr);
      }
      this.cPtr = 0L;
    }
  }
  
  public final void close()
  {
    delete();
  }
  
  public final void finalize()
  {
    delete();
  }
}
