/*
 * Streams Java values as JSON through an Android JsonWriter. Field calls write a name and then a
 * value. encode picks the JSON form by checking, in order, null, Number, arrays, collections,
 * maps, encoders registered for the exact runtime class, enums, and finally the fallback encoder.
 * Object encoders receive this writer back as their context, so nesting recurses through encode.
 * Every call writes straight to the stream, so callers must issue names and values in valid JSON
 * order.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final FallbackEncoder fallbackEncoder;
    /**
     * Maps a class to the ObjectEncoder that writes its fields inside a JSON object. Lookup uses
     * the exact runtime class, so a subclass finds no entry.
     */
    public final HashMap objectEncoders;
    public final boolean open = true;
    /**
     * Maps a class to a ValueEncoder that writes a bare value with no braces around it. It is
     * consulted only when no object encoder matched.
     */
    public final HashMap valueEncoders;
    public final JsonWriter writer;
    /**
     * When true, a null field is dropped entirely, name included. When false, it is written as
     * name: null.
     */
    public final boolean ignoreNullFields;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder, boolean ignoreNullFields) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullFields = ignoreNullFields;
    }

    @Override // unnamed.ObjectEncoderContext
    public final ObjectEncoderContext addObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Delegates to encodeField, so null handling follows ignoreNullFields and the value may be
        // any type that encode accepts.
        encodeField(obj, fieldDescriptor.name);
        return this;
    }

    @Override // unnamed.ValueEncoderContext
    public final ValueEncoderContext addString(String str) throws IOException {
        checkOpen();
        this.writer.value(str);
        return this;
    }

    @Override // unnamed.ValueEncoderContext
    public final ValueEncoderContext addBoolean(boolean z) throws IOException {
        checkOpen();
        this.writer.value(z);
        return this;
    }

    @Override // unnamed.ObjectEncoderContext
    public final ObjectEncoderContext addBooleanField(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String str = fieldDescriptor.name;
        checkOpen();
        this.writer.name(str);
        checkOpen();
        this.writer.value(z);
        return this;
    }

    @Override // unnamed.ObjectEncoderContext
    public final ObjectEncoderContext addIntField(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.name;
        checkOpen();
        this.writer.name(str);
        checkOpen();
        this.writer.value(i);
        return this;
    }

    @Override // unnamed.ObjectEncoderContext
    public final ObjectEncoderContext addDoubleField(FieldDescriptor fieldDescriptor, double d) throws IOException {
        String str = fieldDescriptor.name;
        checkOpen();
        this.writer.name(str);
        checkOpen();
        this.writer.value(d);
        return this;
    }

    /**
     * With ignoreNullFields set, a null value emits nothing, so JsonWriter never sees a name
     * without a value. Otherwise the name goes first and null becomes an explicit JSON null.
     * Example: encodeField(null, "x") writes nothing with the flag set, and "x":null without it.
     */
    public final JsonValueWriter encodeField(Object obj, String str) throws IOException {
        if (this.ignoreNullFields) {
            if (obj == null) {
                return this;
            }
            checkOpen();
            this.writer.name(str);
            encode(obj);
            return this;
        }
        checkOpen();
        this.writer.name(str);
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        encode(obj);
        return this;
    }

    @Override // unnamed.ObjectEncoderContext
    public final ObjectEncoderContext addLongField(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.name;
        checkOpen();
        this.writer.name(str);
        checkOpen();
        this.writer.value(j);
        return this;
    }

    /**
     * Returns this for chaining. Any exception, including a checked IOException from JsonWriter,
     * is rethrown unchanged through sneakyThrow, even though the method declares none.
     */
    public final JsonValueWriter encode(Object obj) {
        try {
            JsonValueWriter jsonValueWriter2 = this;
            Object obj2 = obj;
            if (obj2 == null) {
                jsonValueWriter2.writer.nullValue();
                return this;
            } else if (obj2 instanceof Number) {
                jsonValueWriter2.writer.value((Number) obj2);
                return this;
            } else {
                int i = 0;
                if (obj.getClass().isArray()) {
                    if (obj2 instanceof byte[]) {
                        checkOpen();
                        // A byte array becomes one Base64 string rather than an array of numbers.
                        // Flag 2 is Base64.NO_WRAP, so the string has no line breaks. Example:
                        // bytes {1, 2, 3} become "AQID".
                        jsonValueWriter2.writer.value(Base64.encodeToString((byte[]) obj2, 2));
                        return this;
                    }
                    // Primitive arrays are written element by element. Object arrays send each
                    // element through encode, so nested values and nulls are handled recursively.
                    jsonValueWriter2.writer.beginArray();
                    if (obj2 instanceof int[]) {
                        for (int i2 : (int[]) obj2) {
                            jsonValueWriter2.writer.value(i2);
                        }
                    } else if (obj2 instanceof long[]) {
                        for (long j : (long[]) obj2) {
                            checkOpen();
                            jsonValueWriter2.writer.value(j);
                        }
                    } else if (obj2 instanceof double[]) {
                        for (double d : (double[]) obj2) {
                            jsonValueWriter2.writer.value(d);
                        }
                    } else if (obj2 instanceof boolean[]) {
                        for (boolean z : (boolean[]) obj2) {
                            jsonValueWriter2.writer.value(z);
                        }
                    } else if (obj2 instanceof Number[]) {
                        for (Number number : (Number[]) obj2) {
                            jsonValueWriter2.encode(number);
                        }
                    } else {
                        Object[] objArr = (Object[]) obj2;
                        int length = objArr.length;
                        while (i < length) {
                            jsonValueWriter2.encode(objArr[i]);
                            i++;
                        }
                    }
                    jsonValueWriter2.writer.endArray();
                    return this;
                } else if (obj2 instanceof Collection) {
                    jsonValueWriter2.writer.beginArray();
                    for (Object obj3 : (Collection) obj2) {
                        jsonValueWriter2.encode(obj3);
                    }
                    jsonValueWriter2.writer.endArray();
                    return this;
                } else if (obj2 instanceof Map) {
                    jsonValueWriter2.writer.beginObject();
                    // Each entry becomes a field of one JSON object. Values go through
                    // encodeField, so ignoreNullFields applies to map values too.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj2).entrySet()) {
                        Object key = entry.getKey();
                        try {
                            // The cast to String is what enforces string keys. A key of another
                            // type raises ClassCastException, which is reported as an
                            // EncodingException naming the key and its class.
                            jsonValueWriter2.encodeField(entry.getValue(), (String) key);
                        } catch (ClassCastException e) {
                            throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                        }
                    }
                    jsonValueWriter2.writer.endObject();
                    return this;
                } else {
                    // For an object encoder, this method opens and closes the braces itself. The
                    // encoder only adds fields through this context.
                    Converter converter = (ObjectEncoder) jsonValueWriter2.objectEncoders.get(obj.getClass());
                    if (converter != null) {
                        jsonValueWriter2.writer.beginObject();
                        converter.encode(obj2, this);
                        jsonValueWriter2.writer.endObject();
                        return this;
                    }
                    // A value encoder writes exactly one value itself, because nothing wraps its
                    // output.
                    Converter converter2 = (ValueEncoder) jsonValueWriter2.valueEncoders.get(obj.getClass());
                    if (converter2 != null) {
                        converter2.encode(obj2, this);
                        return this;
                    } else if (obj2 instanceof Enum) {
                        // Enums that implement NumberedEnum are written as their number; other
                        // enums as their constant name. Example: a NumberedEnum returning 3 writes
                        // 3, and a plain constant RED writes "RED".
                        if (obj2 instanceof NumberedEnum) {
                            int number2 = ((NumberedEnum) obj2).getNumber();
                            checkOpen();
                            jsonValueWriter2.writer.value(number2);
                            return this;
                        }
                        String name = ((Enum) obj2).name();
                        checkOpen();
                        jsonValueWriter2.writer.value(name);
                        return this;
                    } else {
                        jsonValueWriter2.writer.beginObject();
                        jsonValueWriter2.fallbackEncoder.encode(obj2, this);
                        throw null;
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Guards each write against use of a stale context. When open is false, it reports an illegal
     * state through ErrorLogger.
     */
    public final void checkOpen() {
        if (this.open) {
            return;
        }
        ErrorLogger.illegalState("Parent context used since this context was created. Cannot use this context anymore.");
    }

    // Rethrows checked exceptions from JsonWriter without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
