/*
 * Lets a native vector of prizes be used as a java.util.List, where size, get, set, add and remove
 * are all answered by the native side through cPtr. Structural changes bump modCount for
 * AbstractList's iterators. The vector owns its storage from the start, so delete frees it.
 */
package com.mivomex.colibri.core.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class PrizeVector
  extends AbstractList
  implements RandomAccess, AutoCloseable
{
  public transient long cPtr;
  public transient boolean memOwn = true;
  
  public PrizeVector(long cPtr)
  {
    this.cPtr = cPtr;
  }
  
  public final void add(int index, Object element)
  {
    Prize prize = (Prize)element;
    modCount += 1;
    // The Prize cast throws ClassCastException for other types; null is sent as pointer 0.
    colibriswigJNI.PrizeVector_doAdd__SWIG_1(this.cPtr, this, index, prize == null ? 0L : prize.cPtr, prize);
  }
  
  public final synchronized void delete()
  {
    if (this.cPtr != 0L)
    {
      if (this.memOwn)
      {
        this.memOwn = false;
        colibriswigJNI.delete_PrizeVector(this.cPtr);
      }
      this.cPtr = 0L;
    }
  }
  
  public final void clear()
  {
    colibriswigJNI.PrizeVector_clear(this.cPtr, this);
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
    // memOwn is false because the native object still belongs to the vector; closing this wrapper
    // frees nothing.
    return new Prize(colibriswigJNI.PrizeVector_doGet(this.cPtr, this, index), false);
  }
  
  public final boolean isEmpty()
  {
    return colibriswigJNI.PrizeVector_isEmpty(this.cPtr, this);
  }
  
  public final Object remove(int index)
  {
    modCount += 1;
    // The removed prize is returned owning its native object, so the caller should close it.
    return new Prize(colibriswigJNI.PrizeVector_doRemove(this.cPtr, this, index), true);
  }
  
  public final void removeRange(int fromIndex, int toIndex)
  {
    modCount += 1;
    colibriswigJNI.PrizeVector_doRemoveRange(this.cPtr, this, fromIndex, toIndex);
  }
  
  public final Object set(int index, Object element)
  {
    Prize prize = (Prize)element;
    // The old element at index comes back as an owning Prize.
    return new Prize(colibriswigJNI.PrizeVector_doSet(this.cPtr, this, index, prize == null ? 0L : prize.cPtr, prize), true);
  }
  
  public final int size()
  {
    return colibriswigJNI.PrizeVector_doSize(this.cPtr, this);
  }
  
  public final boolean add(Object element)
  {
    Prize prize = (Prize)element;
    modCount += 1;
    colibriswigJNI.PrizeVector_doAdd__SWIG_0(this.cPtr, this, prize == null ? 0L : prize.cPtr, prize);
    // Always true, as Collection.add requires when the list changed.
    return true;
  }
}
