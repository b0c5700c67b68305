/*
 * Builds a native ad signal from view data inside a trace that is closed on every exit once it has
 * been opened, and translates failures into a small set of exception types. It also offers Bundle
 * readers that use the typed API from SDK 34 on.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;
import java.util.concurrent.CancellationException;

public abstract class NativeAdSignalHelper {
   public static dramerex.r62 buildNativeAdSignal(dramerex.jd3 signalSource, dramerex.s24 session, dramerex.v62 viewData, FrameLayout layout, Map viewMap, ImageView.ScaleType scaleType) {
      try {
         // Calling getClass on each argument throws NullPointerException before any trace is
         // opened.
         signalSource.getClass();
         session.getClass();
         viewData.getClass();
         scaleType.getClass();
         dramerex.w31 signalName = dramerex.w31.CUI_NAME_NATIVE_AD_SIGNAL;
         EmptyListHolder emptyList = EmptyListHolder.INSTANCE;
         dramerex.z14 trace;
         if (dramerex.p24.b().a == null) {
            trace = dramerex.jd3.a(signalSource, signalName, emptyList, session);
         } else {
            trace = dramerex.p24.a(signalName, emptyList, true);
         }

         dramerex.r62 signal;
         try {
            // Five values are read from viewData, four of them against the layout, and passed to
            // the signal in this order.
            signal = new dramerex.r62(viewData.a(layout, scaleType, viewMap), viewData.c(layout), viewData.b(layout), viewData.a(layout), viewData.a());
         } catch (Throwable error) {
            try {
               // Every failure is first recorded on the trace, before it is classified.
               trace.b(error);
               if (error instanceof RethrownError) {
                  throw error;
               }

               // Timeouts and cancellations skip the second report that other errors receive.
               if (!(error instanceof TimeoutCancellation) && !(error instanceof CancellationException)) {
                  trace.a(error);
               }

               // Timeouts and cancellations are wrapped in their own types, a31 passes through
               // unchanged, and anything else is wrapped in f21.
               if (error instanceof TimeoutCancellation) {
                  throw new dramerex.n41((TimeoutCancellation)error);
               }

               if (error instanceof CancellationException) {
                  throw new dramerex.a21((CancellationException)error);
               }

               if (error instanceof dramerex.a31) {
                  throw error;
               }

               throw new dramerex.f21(error);
            } catch (Throwable failure) {
               Closeables.closeFinally(trace, failure);
               throw failure;
            }
         }

         trace.close();
         return signal;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public static Object getParcelableCompat(Bundle bundle, String key, Class type) {
      if (Build.VERSION.SDK_INT >= 34) {
         return BundleApi34.getParcelable(bundle, key, type);
      } else {
         Parcelable parcelable = bundle.getParcelable(key);
         // Before SDK 34 the untyped value is filtered by isInstance, so a missing key and a wrong
         // type both give null.
         if (type.isInstance(parcelable)) {
            return parcelable;
         } else {
            parcelable = null;
            return parcelable;
         }
      }
   }

   public static Parcelable[] getParcelableArrayCompat(String key, Bundle bundle) {
      return (Parcelable[])(Build.VERSION.SDK_INT >= 34 ? BundleApi34.getParcelableArray(key, bundle) : bundle.getParcelableArray(key));
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the throwable itself is thrown, never a
      // ClassCastException.
      throw (T) thrown;
   }
}
