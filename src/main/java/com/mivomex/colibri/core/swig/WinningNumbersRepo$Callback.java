/*
 * Java side of a native repo callback: the no-argument constructor creates the native object and
 * connects it back to this instance, so native events can reach Java overrides of
 * onWinningNumbersChanged. Ownership lives in the inherited memOwn flag. delete frees native
 * memory only while that flag is set, and the ownership methods flip it and tell the native side.
 */
package com.mivomex.colibri.core.swig;

import unnamed.ErrorLogger;

public class WinningNumbersRepo$Callback extends CallbackBase implements AutoCloseable {
  public transient long nativePtr;

  public WinningNumbersRepo$Callback() {
    this(colibriswigJNI.new_WinningNumbersRepo_Callback(), true);
    colibriswigJNI.WinningNumbersRepo_Callback_director_connect(this, nativePtr, true, true);
  }

  public static long getCPtr(WinningNumbersRepo$Callback obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Hands native ownership to the caller: memOwn is cleared before delete, so the handle is
   * dropped without freeing, and the old address is returned; null or unowned input gives 0.
   */
  public static long swigRelease(WinningNumbersRepo$Callback obj) {
    if (obj != null) {
      if (obj.memOwn) {
        long nativePtr = obj.nativePtr;
        obj.memOwn = false;
        obj.delete();
        return nativePtr;
      } else {
        ErrorLogger.report("Cannot release ownership as memory is not owned");
      }
    }

    return 0;
  }

  @Override
  public void close() {
    delete();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwn) {
        memOwn = false;
        colibriswigJNI.delete_WinningNumbersRepo_Callback(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public void onWinningNumbersChanged(WinningNumbers winningNumbers) {
    // A null argument is sent as handle 0 alongside the Java object.
    colibriswigJNI.WinningNumbersRepo_Callback_onWinningNumbersChanged(nativePtr, this, winningNumbers == null ? 0 : winningNumbers.nativePtr, winningNumbers);
  }

  @Override
  public void swigDirectorDisconnect() {
    // Clearing ownership first keeps delete from freeing the native object while still zeroing the
    // handle.
    memOwn = false;
    delete();
  }

  @Override
  public void swigReleaseOwnership() {
    memOwn = false;
    colibriswigJNI.WinningNumbersRepo_Callback_change_ownership(this, nativePtr, false);
  }

  @Override
  public void swigTakeOwnership() {
    memOwn = true;
    colibriswigJNI.WinningNumbersRepo_Callback_change_ownership(this, nativePtr, true);
  }

  public WinningNumbersRepo$Callback(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast address while this class keeps the derived one.
    super(colibriswigJNI.WinningNumbersRepo_Callback_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
}
