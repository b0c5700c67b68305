/*
 * Holds two maps that serve both as two-way lookups between proto enums and object values and as
 * key-to-Boolean tables for failPending. The default constructor uses synchronized weak-key maps.
 * newBuilder starts a builder with two plain HashMaps.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class EnumConverterRegistry
{
    public final Map protoEnumMap;
    public final Map enumValueMap;
    
    public EnumConverterRegistry() {
        // Weak keys let entries vanish once a key is no longer referenced elsewhere. The
        // synchronized wrappers guard single calls, but iteration still needs an explicit lock.
        this.protoEnumMap = Collections.synchronizedMap(new WeakHashMap<Object, Object>());
        this.enumValueMap = Collections.synchronizedMap(new WeakHashMap<Object, Object>());
    }
    
    public static EnumMapBuilder newBuilder() {
        final EnumMapBuilder builder = new EnumMapBuilder((byte)2);
        builder.protoToObject = new HashMap();
        builder.objectToProto = new HashMap();
        return builder;
    }
    
    /**
     * A missing key and a key mapped to null both raise GeneralSecurityException, so this method
     * never returns null.
     */
    public final Object fromProtoEnum(final ProtoEnum protoEnum) throws GeneralSecurityException {
        final Object value = this.protoEnumMap.get(protoEnum);
        if (value != null) {
            return value;
        }
        throw new GeneralSecurityException("Unable to convert proto enum: ".concat(String.valueOf(protoEnum)));
    }
    
    /**
     * Same contract in the other direction; the stored value must be an Enum, or the cast throws.
     */
    public final Enum toProtoEnum(final Object o) throws GeneralSecurityException {
        final Enum enum1 = (Enum) this.enumValueMap.get(o);
        if (enum1 != null) {
            return enum1;
        }
        throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(o)));
    }
    
    public final void failPending(final boolean b, final Status status) {
        final Map protoEnumMap = this.protoEnumMap;
        final HashMap hashMap;
        // Each map is copied while its own lock is held, so the loops below iterate over snapshots
        // that other threads can't change mid-iteration.
        synchronized (protoEnumMap) {
            hashMap = new HashMap(protoEnumMap);
        }
        final Map enumValueMap = this.enumValueMap;
        final HashMap hashMap2;
        synchronized (enumValueMap) {
            hashMap2 = new HashMap(enumValueMap);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // The values are cast to Boolean, so each value in these maps must be a Boolean here.
            if (b || (Boolean) entry.getValue()) {
                entry.getKey().getClass();
                Checks.unsupported();
                return;
            }
        }
        // When b is true, every task in the second map is failed with the given status. Otherwise
        // only those whose value is true are failed.
        for (final Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (b || (Boolean) entry2.getValue()) {
                ((TaskCompletion) entry2.getKey()).setError(new StatusException(status));
            }
        }
    }
    
    public EnumConverterRegistry(final Map protoEnumMap, final Map enumValueMap) {
        this.protoEnumMap = protoEnumMap;
        this.enumValueMap = enumValueMap;
    }
}
