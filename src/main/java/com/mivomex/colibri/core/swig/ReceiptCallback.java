/*
 * Pairs the base callback pointer with a derived receipt-callback pointer for one native object.
 * onReceiptsChanged forwards to the native side with this Java object. delete releases the derived
 * pointer first, then the base class clears its pointer without freeing again, because memOwn is
 * already false by then.
 */
package com.mivomex.colibri.core.swig;

import unnamed.ErrorLogger;

public class ReceiptCallback
  extends CallbackBase
  implements AutoCloseable
{
  public transient long receiptCallbackPtr;
  
  public ReceiptCallback()
  {
    this(colibriswigJNI.new_ReceiptCallback(), true);
    // The derived pointer is already set by the two-argument constructor when the director is
    // connected.
    colibriswigJNI.ReceiptCallback_director_connect(this, this.receiptCallbackPtr, true, true);
  }
  
  public ReceiptCallback(long cPtr, boolean memOwn)
  {
    // CallbackBase keeps the upcast pointer; receiptCallbackPtr keeps the original one.
    super(colibriswigJNI.ReceiptCallback_SWIGUpcast(cPtr), memOwn);
    this.receiptCallbackPtr = cPtr;
  }
  
  public static long getCPtr(ReceiptCallback callback)
  {
    return callback == null ? 0L : callback.receiptCallbackPtr;
  }
  
  public static long swigRelease(ReceiptCallback callback)
  {
    if (callback == null) {
      return 0L;
    }
    if (callback.memOwn)
    {
      // The pointer is read before delete zeroes it; clearing memOwn first keeps the native object
      // alive, so the caller now owns it.
      long l = callback.receiptCallbackPtr;
      callback.memOwn = false;
      callback.delete();
      return l;
    }
    ErrorLogger.report("Cannot release ownership as memory is not owned");
    return 0L;
  }
  
  public void close()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (this.receiptCallbackPtr != 0L)
    {
      if (this.memOwn)
      {
        this.memOwn = false;
        colibriswigJNI.delete_ReceiptCallback(this.receiptCallbackPtr);
      }
      this.receiptCallbackPtr = 0L;
    }
    super.delete();
  }
  
  public void finalize()
  {
    delete();
  }
  
  public void onReceiptsChanged()
  {
    colibriswigJNI.ReceiptCallback_onReceiptsChanged(this.receiptCallbackPtr, this);
  }
  
  public void swigDirectorDisconnect()
  {
    this.memOwn = false;
    // memOwn is cleared first so delete only drops the pointers and leaves the native object
    // alive.
    delete();
  }
  
  public void swigReleaseOwnership()
  {
    this.memOwn = false;
    colibriswigJNI.ReceiptCallback_change_ownership(this, this.receiptCallbackPtr, false);
  }
  
  public void swigTakeOwnership()
  {
    this.memOwn = true;
    colibriswigJNI.ReceiptCallback_change_ownership(this, this.receiptCallbackPtr, true);
  }
}
