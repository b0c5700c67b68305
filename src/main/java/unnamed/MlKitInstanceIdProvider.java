/*
 * Supplies a per-install random identifier stored in shared preferences. COMPONENT registers this
 * provider with two required dependencies and a factory.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class MlKitInstanceIdProvider
{
    public static final ComponentSpec COMPONENT;
    public final Context context;
    
    static {
        final ComponentSpecBuilder builder = ComponentSpec.builder(MlKitInstanceIdProvider.class);
        builder.add(Requirement.required(ModuleContext.class));
        builder.add(Requirement.required(Context.class));
        builder.factory = new ComponentFactory((byte)16);
        COMPONENT = builder.build();
    }
    
    public MlKitInstanceIdProvider(final Context context) {
        this.context = context;
    }
    
    /**
     * Synchronized per instance, so concurrent first calls on one provider can't create two ids.
     * The first call stores a new UUID, and later calls return the stored one. apply writes in the
     * background, but the in-memory preferences show the value to later reads at once.
     */
    public final synchronized String getInstanceId() {
        final String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", (String)null);
        if (string != null) {
            return string;
        }
        final String string2 = UUID.randomUUID().toString();
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", string2).apply();
        return string2;
    }
}
