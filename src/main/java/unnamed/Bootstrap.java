/*
 * When the class loads, it registers the shared bytes serializer with the provider registry,
 * paired with a new Entry that wraps a kind-4 Factory.
 */
package unnamed;

public abstract class Bootstrap {
   public static volatile ServiceRegistry sharedInstance;

   static {
      Providers providers = Providers.shared;
      BytesSerializer serializer = BytesSerializer.getInstance();
      Factory factory = new Factory((byte) 4);
      providers.registry.register(serializer, new Entry(factory, (byte) 1));
   }
}
