/*
 * Adds a second, derived native pointer beside the base pointer held by CallbackBase. The two
 * event methods forward a status or an update notice to the native object, passing this Java
 * object along. delete frees through the derived pointer first and then lets the base class clear
 * its own pointer.
 */
package com.mivomex.colibri.core.swig;

import unnamed.ErrorLogger;

public class Cloud$Callback
  extends CallbackBase
  implements AutoCloseable
{
  public transient long cloudCallbackPtr;
  
  public Cloud$Callback()
  {
    this(colibriswigJNI.new_Cloud_Callback(), true);
    // Uses the derived pointer, which the two-argument constructor set before this line runs.
    colibriswigJNI.Cloud_Callback_director_connect(this, this.cloudCallbackPtr, true, true);
  }
  
  public Cloud$Callback(long cPtr, boolean memOwn)
  {
    // The base class receives the upcast pointer while cloudCallbackPtr keeps the original; both
    // refer to one native object.
    super(colibriswigJNI.Cloud_Callback_SWIGUpcast(cPtr), memOwn);
    this.cloudCallbackPtr = cPtr;
  }
  
  public static long getCPtr(Cloud$Callback callback) {
    return callback == null ? 0L : callback.cloudCallbackPtr;
  }
  
  public static long swigRelease(Cloud$Callback callback) {
    if (callback == null) {
      return 0L;
    }
    if (callback.memOwn)
    {
      long l = callback.cloudCallbackPtr;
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
    if (this.cloudCallbackPtr != 0L)
    {
      if (this.memOwn)
      {
        this.memOwn = false;
        colibriswigJNI.delete_Cloud_Callback(this.cloudCallbackPtr);
      }
      this.cloudCallbackPtr = 0L;
    }
    // If the object was owned, memOwn is already false here, so the base only zeroes its pointer
    // and the native object is not freed a second time.
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public void onStatusChanged(CloudStatus status) {
    // A null status throws NullPointerException when swigValue is read.
    colibriswigJNI.Cloud_Callback_onStatusChanged(this.cloudCallbackPtr, this, status.swigValue);
  }

  public void onUpdateNoticeChanged(CloudUpdateNotice notice) {
    colibriswigJNI.Cloud_Callback_onUpdateNoticeChanged(this.cloudCallbackPtr, this, notice == null ? 0L : notice.cPtr, notice);
  }

  public void swigDirectorDisconnect() {
    this.memOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.memOwn = false;
    colibriswigJNI.Cloud_Callback_change_ownership(this, this.cloudCallbackPtr, false);
  }

  public void swigTakeOwnership() {
    this.memOwn = true;
    colibriswigJNI.Cloud_Callback_change_ownership(this, this.cloudCallbackPtr, true);
  }
}
