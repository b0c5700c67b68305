/*
 * A no-argument supplier whose result is picked by kind from a fixed table: fresh UUIDs,
 * constants, the unit value, new helper objects, a main-thread frame-timing holder, and wrappers
 * around handles taken from the shared native core object. Some branches act instead of building,
 * pruning receipts in native code and returning unit. Kinds outside 0 to 27 return null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import com.mivomex.colibri.core.swig.Cloud;
import com.mivomex.colibri.core.swig.Colibri;
import com.mivomex.colibri.core.swig.Receipts;
import com.mivomex.colibri.core.swig.Scanner;
import com.mivomex.colibri.core.swig.WinningNumbersRepo;
import com.mivomex.colibri.core.swig.colibriswigJNI;

import java.util.Objects;
import java.util.UUID;

public final class ProviderSwitch implements ss1 {
    public final byte kind;

    /**
     * Kind alone selects the branch in invoke; no other state is kept.
     */
    public ProviderSwitch(byte kind) {
        this.kind = kind;
    }

    /**
     * The owner argument is ignored; only kind is stored.
     */
    public ProviderSwitch(kk0 owner, byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        x45 unit = x45.a;
        WinningNumbersRepo repo = null;
        Cloud cloud = null;
        Receipts receipts = null;
        switch (kind) {
            case 0:
                return jt3.a.h(2147418112) + 65536;
            case 1:
                return UUID.randomUUID().toString();
            case 2:
                return UUID.randomUUID();
            case 3:
                return "DEFAULT_TEST_TAG";
            case 4:
                return UUID.randomUUID();
            case 5:
                {
                    Object tag = xh.m;
                    Choreographer instance;
                    // On the main thread the Choreographer comes straight from getInstance; on
                    // other threads it is obtained through vq8.b, and in both cases it is paired
                    // with a main-looper Handler.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        instance = Choreographer.getInstance();
                    } else {
                        g31 dispatcher = k71.a;
                        instance = (Choreographer) vq8.b(er2.a, new vh(2, null, (byte) 0));
                    }
                    Handler handler = o29.a(Looper.getMainLooper());
                    xh holder = new xh(instance, handler);
                    return gw8.c(holder, holder.l);
                }
            case 6:
            case 7:
            case 8:
                return unit;
            case 9:
                return 1.0F;
            case 10:
                {
                    ds4 lazy = BackportedFixQuirk.a;
                    return new xy();
                }
            case 11:
                return null;
            case 12:
                return 1;
            case 13:
                return new kw3();
            case 14:
                {
                    Receipts current = ColibriModule.receiptsService().receipts;
                    // This branch and the next act on the live receipts of the shared receipts
                    // service in native code and return unit rather than a result.
                    colibriswigJNI.Receipts_removeNonWinning(current.cPtr, current);
                    return unit;
                }
            case 15:
                {
                    Receipts current = ColibriModule.receiptsService().receipts;
                    colibriswigJNI.Receipts_removeExpired(current.cPtr, current);
                    return unit;
                }
            case 16:
                {
                    long new_Colibri__SWIG_1 = colibriswigJNI.new_Colibri__SWIG_1();
                    Colibri colibri = new Colibri();
                    // memOwn marks this wrapper as owner of the native object just created, unlike
                    // the wrappers in cases 17, 19 and 20, which only take a pointer.
                    colibri.memOwn = true;
                    colibri.cPtr = new_Colibri__SWIG_1;
                    return colibri;
                }
            case 17:
                {
                    Colibri colibri = ColibriModule.colibri();
                    long l = colibriswigJNI.Colibri_receipts(colibri.cPtr, colibri);
                    // A zero pointer leaves receipts null, so requireNonNull throws a
                    // NullPointerException instead of building a service around a missing native
                    // object; cases 19 and 20 follow the same rule.
                    if (l != 0L) {
                        receipts = new Receipts();
                        receipts.cPtr = l;
                    }
                    return new ReceiptsService(Objects.requireNonNull(receipts));
                }
            case 18:
                {
                    // Here the null check is applied to the result of getScanner directly.
                    Scanner scanner = ColibriModule.colibri().getScanner();
                    return new ScannerService(Objects.requireNonNull(scanner));
                }
            case 19:
                {
                    Colibri colibri = ColibriModule.colibri();
                    long l = colibriswigJNI.Colibri_cloud(colibri.cPtr, colibri);
                    if (l != 0L) {
                        cloud = new Cloud();
                        cloud.cPtr = l;
                    }
                    return new CloudService(Objects.requireNonNull(cloud));
                }
            case 20:
                {
                    Colibri colibri = ColibriModule.colibri();
                    long l = colibriswigJNI.Colibri_winningNumbers(colibri.cPtr, colibri);
                    if (l != 0L) {
                        repo = new WinningNumbersRepo();
                        repo.nativePtr = l;
                    }
                    return new WinningNumbersService(Objects.requireNonNull(repo));
                }
            // Each of cases 21 to 25 builds its own xy7 value from Boolean.FALSE through a
            // separate call.
            case 21:
                return xy7.a(Boolean.FALSE);
            case 22:
                return xy7.a(Boolean.FALSE);
            case 23:
                return xy7.a(Boolean.FALSE);
            case 24:
                return xy7.a(Boolean.FALSE);
            case 25:
                return xy7.a(Boolean.FALSE);
            case 26:
                return unit;
            case 27:
                return new sg2(2);
            default:
                return null;
        }
    }
}
