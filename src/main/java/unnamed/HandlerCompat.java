/*
 * Creates Handler objects for a Looper whose messages are posted as asynchronous where the
 * platform allows it. When the class loads, it also tries to build a MainDispatcher around such a
 * handler for the main looper. createHandler chooses between the public factory, a hidden
 * constructor and a plain Handler, going by API level and by what reflection finds.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class HandlerCompat {
   private static volatile Choreographer choreographer = null;
   public static final int DEFAULT_FLAG = 0;

   static {
      Object result;
      // Any failure while building the main-thread handler is wrapped in a FailureResult, so class
      // initialization itself does not throw.
      try {
         Handler mainHandler = createHandler(Looper.getMainLooper());
         MainDispatcher dispatcher = new MainDispatcher(mainHandler);
         result = dispatcher;
      } catch (Throwable e) {
         result = new FailureResult(e);
      }

      Object value = null;
      // Only a successful result is kept, and a FailureResult becomes null.
      if (!(result instanceof FailureResult)) {
         value = result;
      }

      MainDispatcher mainDispatcher = (MainDispatcher) value;
   }

   public static final Handler createHandler(Looper looper) {
      try {
         // Handler.createAsync exists from API 28 and is called reflectively here.
         if (Build.VERSION.SDK_INT >= 28) {
            Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            return (Handler) handler;
         } else {
            Constructor<Handler> constructor;
            try {
               constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException e) {
               // Without the hidden three-argument constructor, this falls back to an ordinary
               // Handler whose messages are not asynchronous.
               return new Handler(looper);
            }

            // The third constructor argument switches asynchronous messages on.
            Boolean async = true;
            return constructor.newInstance(looper, null, async);
         }
      } catch (Throwable e) {
         // Reflection failures, such as an InvocationTargetException, are rethrown unchecked
         // through sneakyThrow.
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
