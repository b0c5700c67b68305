/*
 * Keeps a derived scan-callback pointer beside the base pointer held by CallbackBase, both for one
 * native object. The event methods forward a scanned receipt with its flag, or a changed scan
 * result, to the native side along with this Java object. Ownership moves through swigRelease,
 * swigReleaseOwnership and swigTakeOwnership, and delete frees through the derived pointer before
 * the base clears its own.
 */
package com.mivomex.colibri.core.swig;

import unnamed.ErrorLogger;

public class ScanCallback
  extends CallbackBase
  implements AutoCloseable
{
  public transient long scanCallbackPtr;
  
  public ScanCallback()
  {
    this(colibriswigJNI.new_ScanCallback(), true);
    // Connects the director with the derived pointer, which is set once the two-argument
    // constructor returns.
    colibriswigJNI.ScanCallback_director_connect(this, this.scanCallbackPtr, true, true);
  }
  
  public ScanCallback(long cPtr, boolean memOwn)
  {
    // The base class gets the upcast pointer; scanCallbackPtr keeps the original.
    super(colibriswigJNI.ScanCallback_SWIGUpcast(cPtr), memOwn);
    this.scanCallbackPtr = cPtr;
  }
  
  public static long getCPtr(ScanCallback callback)
  {
    return callback == null ? 0L : callback.scanCallbackPtr;
  }
  
  public static long swigRelease(ScanCallback callback)
  {
    if (callback == null) {
      return 0L;
    }
    if (callback.memOwn)
    {
      long l = callback.scanCallbackPtr;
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
    if (this.scanCallbackPtr != 0L)
    {
      if (this.memOwn)
      {
        this.memOwn = false;
        colibriswigJNI.delete_ScanCallback(this.scanCallbackPtr);
      }
      this.scanCallbackPtr = 0L;
    }
    // memOwn is already false when this runs, so the base class only zeroes its pointer and
    // nothing is freed twice.
    super.delete();
  }
  
  public void finalize()
  {
    delete();
  }
  
  public void onReceiptScanned(Receipt receipt, boolean flag)
  {
    // A null receipt is sent as pointer 0 along with the null reference.
    colibriswigJNI.ScanCallback_onReceiptScanned(this.scanCallbackPtr, this, receipt == null ? 0L : receipt.cPtr, receipt, flag);
  }
  
  public void onScanResultChanged(ScanResult result)
  {
    colibriswigJNI.ScanCallback_onScanResultChanged(this.scanCallbackPtr, this, result == null ? 0L : result.cPtr, result);
  }
  
  public void swigDirectorDisconnect()
  {
    // Clearing memOwn first means delete drops both pointers but leaves the native object alive.
    this.memOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership()
  {
    this.memOwn = false;
    colibriswigJNI.ScanCallback_change_ownership(this, this.scanCallbackPtr, false);
  }
  
  public void swigTakeOwnership()
  {
    this.memOwn = true;
    colibriswigJNI.ScanCallback_change_ownership(this, this.scanCallbackPtr, true);
  }
}
