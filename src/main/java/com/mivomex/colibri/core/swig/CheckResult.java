/*
 * Wraps a native check result; when memOwn is true, delete frees it once and zeroes cPtr, so later
 * calls from close or finalize do nothing.
 */
package com.mivomex.colibri.core.swig;

public final class CheckResult
  implements AutoCloseable
{
  public transient long cPtr;
  public transient boolean memOwn;
  
  public CheckResult(long cPtr, boolean memOwn)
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
        colibriswigJNI.delete_CheckResult(this.cPtr);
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
