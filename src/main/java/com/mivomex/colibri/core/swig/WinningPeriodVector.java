/*
 * Exposes a native vector of winning periods as a java.util List, forwarding each operation
 * through colibriswigJNI. Elements cross as native handles, with a null element sent as 0. Results
 * come back wrapped in new WinningPeriod objects whose ownership flag depends on the call. The
 * vector itself is freed by release, close or finalize only while it is owned, and the handle is
 * zeroed afterwards.
 */
package com.mivomex.colibri.core.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class WinningPeriodVector extends AbstractList<WinningPeriod> implements RandomAccess, AutoCloseable {
  public transient long nativePtr;
  public transient boolean owned;

  public WinningPeriodVector(long cPtr) {
    owned = true;
    nativePtr = cPtr;
  }

  @Override
  public final void add(int index, WinningPeriod elem) {
    ++modCount;
    // Both the handle and the Java object are passed; a null element becomes handle 0.
    colibriswigJNI.WinningPeriodVector_doAdd__SWIG_1(nativePtr, this, index, elem == null ? 0 : elem.nativePtr, elem);
  }

  public final synchronized void release() {
    if (nativePtr != 0) {
      if (owned) {
        // Clearing owned before the delete means a repeated release cannot free the vector twice.
        owned = false;
        colibriswigJNI.delete_WinningPeriodVector(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public final boolean add(WinningPeriod elem) {
    ++modCount;
    colibriswigJNI.WinningPeriodVector_doAdd__SWIG_0(nativePtr, this, elem == null ? 0 : elem.nativePtr, elem);
    return true;
  }

  @Override
  public final void clear() {
    colibriswigJNI.WinningPeriodVector_clear(nativePtr, this);
  }

  @Override
  public final void close() {
    release();
  }

  @Override
  public final void finalize() {
    release();
  }

  @Override
  public final WinningPeriod get(int index) {
    // The returned wrapper does not own its native object, so closing it leaves the element in the
    // vector.
    return new WinningPeriod(colibriswigJNI.WinningPeriodVector_doGet(nativePtr, this, index), false);
  }

  @Override
  public final boolean isEmpty() {
    return colibriswigJNI.WinningPeriodVector_isEmpty(nativePtr, this);
  }

  @Override
  public final WinningPeriod remove(int index) {
    ++modCount;
    // The removed element belongs to the returned wrapper, which frees it on close.
    return new WinningPeriod(colibriswigJNI.WinningPeriodVector_doRemove(nativePtr, this, index), true);
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    ++modCount;
    colibriswigJNI.WinningPeriodVector_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }

  @Override
  public final WinningPeriod set(int index, WinningPeriod elem) {
    // The returned wrapper owns the native object it is given and frees it on close.
    return new WinningPeriod(colibriswigJNI.WinningPeriodVector_doSet(nativePtr, this, index, elem == null ? 0 : elem.nativePtr, elem), true);
  }

  @Override
  public final int size() {
    return colibriswigJNI.WinningPeriodVector_doSize(nativePtr, this);
  }
}
