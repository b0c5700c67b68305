/*
 * Presents a native vector of receipts as a java.util.List, sending size, get, set, add and remove
 * to the native side through cPtr. Unlike the other vector wrappers, ownership of the native
 * storage is chosen by the constructor, so delete frees it only if memOwn was passed as true.
 */
package com.mivomex.colibri.core.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ReceiptVector
  extends AbstractList
  implements RandomAccess, AutoCloseable
{
  public transient long cPtr;
  public transient boolean memOwn;
  
  public ReceiptVector(long cPtr, boolean memOwn)
  {
    this.memOwn = memOwn;
    this.cPtr = cPtr;
  }
  
  public final void add(int index, Object element)
  {
    Receipt receipt = (Receipt)element;
    modCount += 1;
    colibriswigJNI.ReceiptVector_doAdd__SWIG_1(this.cPtr, this, index, receipt == null ? 0L : receipt.cPtr, receipt);
  }
  
  public final boolean add(Object element)
  {
    // Throws ClassCastException for anything that is not a Receipt; null passes through as pointer
    // 0.
    addReceipt((Receipt)element); 
    return true;
  }
  
  public final void addReceipt(Receipt receipt)
  {
    modCount += 1;
    // Bumps modCount before appending so AbstractList iterators notice the change.
    colibriswigJNI.ReceiptVector_doAdd__SWIG_0(this.cPtr, this, receipt == null ? 0L : receipt.cPtr, receipt);
  }
  
  public final void clear()
  {
    colibriswigJNI.ReceiptVector_clear(this.cPtr, this);
  }
  
  public final void close()
  {
    delete();
  }
  
  public final synchronized void delete()
  {
    if (this.cPtr != 0L)
    {
      if (this.memOwn)
      {
        this.memOwn = false;
        colibriswigJNI.delete_ReceiptVector(this.cPtr);
      }
      this.cPtr = 0L;
    }
  }
  
  public final void finalize()
  {
    delete();
  }
  
  public final Object get(int index)
  {
    // Non-owning: the receipt belongs to the vector, so closing this wrapper frees nothing.
    return new Receipt(colibriswigJNI.ReceiptVector_doGet(this.cPtr, this, index), false);
  }
  
  public final boolean isEmpty()
  {
    return colibriswigJNI.ReceiptVector_isEmpty(this.cPtr, this);
  }
  
  public final Object remove(int index)
  {
    modCount += 1;
    // The removed receipt is returned owning its native object.
    return new Receipt(colibriswigJNI.ReceiptVector_doRemove(this.cPtr, this, index), true);
  }
  
  public final void removeRange(int fromIndex, int toIndex)
  {
    modCount += 1;
    colibriswigJNI.ReceiptVector_doRemoveRange(this.cPtr, this, fromIndex, toIndex);
  }
  
  public final Object set(int index, Object element)
  {
    Receipt receipt = (Receipt)element;
    // The replaced receipt comes back as an owning wrapper.
    return new Receipt(colibriswigJNI.ReceiptVector_doSet(this.cPtr, this, index, receipt == null ? 0L : receipt.cPtr, receipt), true);
  }
  
  public final int size()
  {
    return colibriswigJNI.ReceiptVector_doSize(this.cPtr, this);
  }
}
