/*
 * Wraps a native callback pointer together with a flag saying whether this wrapper must free it.
 * delete frees the native object at most once and then zeroes the pointer, and close and finalize
 * both call it. The no-argument constructor creates a native object and connects this Java object
 * to it.
 */
package com.mivomex.colibri.core.swig;

import unnamed.ErrorLogger;

public class CallbackBase
  implements AutoCloseable
{
  public transient long cPtr;
  public transient boolean memOwn;
  
  public void close()
  {
    delete();
  }
  
  public CallbackBase()
  {
    this(colibriswigJNI.new_CallbackBase(), true);
    colibriswigJNI.CallbackBase_director_connect(this, this.cPtr, true, true);
  }
  
  public CallbackBase(long cPtr, boolean memOwn)
  {
    this.memOwn = memOwn;
    this.cPtr = cPtr;
  }
  
  public static long getCPtr(CallbackBase callback)
  {
    return callback == null ? 0L : callback.cPtr;
  }
  
  /**
   * memOwn is cleared before delete, so the native object survives and only cPtr is zeroed; the
   * caller gets the old pointer and takes over ownership. A null or unowned callback gives 0.
   */
  public static long swigRelease(CallbackBase callback)
  {
    if (callback == null) {
      return 0L;
    }
    if (callback.memOwn)
    {
      long l = callback.cPtr;
      callback.memOwn = false;
      callback.delete();
      return l;
    }
    ErrorLogger.report("Cannot release ownership as memory is not owned");
    return 0L;
  }
  
  public synchronized void delete()
  {
    if (this.cPtr != 0L)
    {
      if (this.memOwn)
      {
        this.memOwn = false;
        colibriswigJNI.delete_CallbackBase(this.cPtr);
      }
      this.cPtr = 0L;
    }
  }
  
  public void finalize()
  {
    delete();
  }
  
  public void swigDirectorDisconnect()
  {
    this.memOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership()
  {
    this.memOwn = false;
    colibriswigJNI.CallbackBase_change_ownership(this, this.cPtr, false);
  }
  
  public void swigTakeOwnership()
  {
    this.memOwn = true;
    colibriswigJNI.CallbackBase_change_ownership(this, this.cPtr, true);
  }
}
