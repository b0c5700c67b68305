/*
 * Wraps the top-level native object; the fields start at 0 and false, so delete frees nothing
 * until a pointer and ownership are set. getScanner returns null for a zero native pointer and
 * otherwise a Scanner whose cPtr is set directly.
 */
package com.mivomex.colibri.core.swig;

public final class Colibri
  implements AutoCloseable
{
  public transient long cPtr;
  public transient boolean memOwn;
  
  public final synchronized void delete()
  {
    if (this.cPtr != 0L)
    {
      if (this.memOwn)
      {
        this.memOwn = false;
        colibriswigJNI.delete_Colibri(this.cPtr);
      }
      this.cPtr = 0L;
    }
  }
  
  public final Scanner getScanner()
  {
    long l = colibriswigJNI.Colibri_scanner(this.cPtr, this);
    Scanner scanner;
    if (l == 0L)
    {
      scanner = null;
    }
    else
    {
      scanner = new Scanner();
      
      scanner.cPtr = l;
    }
    return scanner;
  }
  
  public final void close()
  {
    delete();
  }
  
  public final void finalize()
  {
    delete();
  }
}
