/*
 * Wraps a native receipt list; delete frees it once only if owned and then zeroes cPtr, which
 * makes close and finalize safe to repeat.
 */
package com.mivomex.colibri.core.swig;

public final class Receipt$List
  implements AutoCloseable
{
  public transient long cPtr;
  public transient boolean memOwn;
  
  public Receipt$List(long cPtr, boolean memOwn)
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
        colibriswigJNI.delete_Receipt_List(this.cPtr);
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
