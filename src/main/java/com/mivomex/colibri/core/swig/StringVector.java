/*
 * Exposes a native string vector as a java.util List, forwarding every read and write through
 * colibriswigJNI with the current handle and caching no elements in Java. close, finalize and
 * release share one path. That path frees the native vector only while this wrapper owns it, then
 * zeroes the handle so any later release does nothing.
 */
package com.mivomex.colibri.core.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Vector of strings backed by a native vector. Memory is released on close
 * when this instance owns it.
 */

public final class StringVector extends AbstractList<String> implements RandomAccess, AutoCloseable {
  /**
   * Address of the native vector, reset to 0 once released.
   */
  public transient long nativePtr;
  public transient boolean owned;

  /**
   * Wrappers built here always take ownership, so the first release deletes the native vector.
   */
  public StringVector(long cPtr) {
    owned = true;
    nativePtr = cPtr;
  }

  @Override
  public final void add(int index, String elem) {
    // Bumping modCount lets iterators from AbstractList detect the change and fail fast.
    ++modCount;

    colibriswigJNI.StringVector_doAdd__SWIG_1(nativePtr, this, index, elem);
  }

  /**
   * Synchronized so that close and finalize cannot both run the delete; owned is cleared before
   * the native call, so a second pass skips it.
   */
  public final synchronized void release() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        colibriswigJNI.delete_StringVector(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public final boolean add(String elem) {
    ++modCount;
    colibriswigJNI.StringVector_doAdd__SWIG_0(nativePtr, this, elem);
    return true;
  }

  @Override
  public final void clear() {
    colibriswigJNI.StringVector_clear(nativePtr, this);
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
  public final String get(int index) {
    return colibriswigJNI.StringVector_doGet(nativePtr, this, index);
  }

  @Override
  public final boolean isEmpty() {
    return colibriswigJNI.StringVector_isEmpty(nativePtr, this);
  }

  @Override
  public final String remove(int index) {
    ++modCount;
    return colibriswigJNI.StringVector_doRemove(nativePtr, this, index);
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    ++modCount;
    colibriswigJNI.StringVector_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }

  @Override
  public final String set(int index, String elem) {
    return colibriswigJNI.StringVector_doSet(nativePtr, this, index, elem);
  }

  @Override
  public final int size() {
    return colibriswigJNI.StringVector_doSize(nativePtr, this);
  }
}
