/*
 * Presents a native vector of receipt lists as a java.util.List, passing each call through cPtr.
 * Elements read with get stay owned by the vector, while elements removed or replaced are returned
 * as wrappers that own their native object. The vector owns its storage from construction, so
 * delete frees it.
 */
package com.mivomex.colibri.core.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ReceiptListVector
  extends AbstractList
  implements RandomAccess, AutoCloseable
{
  public transient long cPtr;
  public transient boolean memOwn = true;
  
  public ReceiptListVector(long cPtr)
  {
    this.cPtr = cPtr;
  }
  
  public final void add(int index, Object element)
  {
    Receipt$List list = (Receipt$List)element;
    modCount += 1;
    // A null list is passed as pointer 0 together with the null reference.
    colibriswigJNI.ReceiptListVector_doAdd__SWIG_1(this.cPtr, this, index, list == null ? 0L : list.cPtr, list);
  }
  
  public final synchronized void delete()
  {
    if (this.cPtr != 0L)
    {
      if (this.memOwn)
      {
        this.memOwn = false;
        colibriswigJNI.delete_ReceiptListVector(this.cPtr);
      }
      this.cPtr = 0L;
    }
  }
  
  public final void clear()
  {
    colibriswigJNI.ReceiptListVector_clear(this.cPtr, this);
  }
  
  public final void close()
  {
    delete();
  }
  
  public final void finalize()
  {
    delete();
  }
  
  public final Object get(int index)
  {
    // A non-owning view into the vector, so closing it frees nothing.
    return new Receipt$List(colibriswigJNI.ReceiptListVector_doGet(this.cPtr, this, index), false);
  }
  
  public final boolean isEmpty()
  {
    return colibriswigJNI.ReceiptListVector_isEmpty(this.cPtr, this);
  }
  
  public final Object remove(int index)
  {
    modCount += 1;
    // The caller receives ownership of the removed list and should close it.
    return new Receipt$List(colibriswigJNI.ReceiptListVector_doRemove(this.cPtr, this, index), true);
  }
  
  public final void removeRange(int fromIndex, int toIndex)
  {
    modCount += 1;
    colibriswigJNI.ReceiptListVector_doRemoveRange(this.cPtr, this, fromIndex, toIndex);
  }
  
  public final Object set(int index, Object element)
  {
    Receipt$List list = (Receipt$List)element;
    // Returns the previous list at index as an owning wrapper.
    return new Receipt$List(colibriswigJNI.ReceiptListVector_doSet(this.cPtr, this, index, list == null ? 0L : list.cPtr, list), true);
  }
  
  public final int size()
  {
    return colibriswigJNI.ReceiptListVector_doSize(this.cPtr, this);
  }
  
  public final boolean add(Object element)
  {
    Receipt$List list = (Receipt$List)element;
    modCount += 1;
    colibriswigJNI.ReceiptListVector_doAdd__SWIG_0(this.cPtr, this, list == null ? 0L : list.cPtr, list);
    // Always returns true, as Collection.add requires when an element is appended.
    return true;
  }
}
