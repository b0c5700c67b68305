/*
 * JSON adapter that maps an object through a table of bound fields. read allocates an instance
 * through the subclass, fills the fields whose names are known, skips the other properties and
 * returns the result of finishInstance. write emits every bound field in list order inside one
 * object. Subclasses supply allocateInstance and may override readField and finishInstance.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends ValueAdapter {
  public final FieldBindings boundFields;

  public ReflectiveTypeAdapter(FieldBindings boundFields) {
    this.boundFields = boundFields;
  }

  @Override
  public final Object read(JsonInput reader) throws MalformedURLException, UnknownHostException, MalformedJsonError {
    // When peekToken returns 9, the value is consumed with readNull and the result is null, and no
    // instance is allocated.
    if (reader.peekToken() == 9) {
      reader.readNull();
      return null;
    }
    Object instance = allocateInstance();
    Map<String, BoundField> boundFields = this.boundFields.byName;
    try {
      reader.beginObject();
      while (reader.hasNext()) {
        // Fields are looked up by JSON name; an unknown name has its value skipped, so extra
        // properties never fail the read.
        BoundField field = boundFields.get(reader.readName());
        if (field == null) {
          reader.skipValue();
        } else {
          readField(instance, reader, field);
        }
      }
    } catch (IllegalStateException e) {
      throw new JsonSyntaxError(e);
    } catch (IllegalAccessException e) {
      AccessHelper accessHelper = ReflectionSupport.ACCESSOR;
      Failures.report("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
              e);
      return null;
    }
    reader.endObject();
    return finishInstance(instance);
  }

  @Override
  public final void write(JsonOutput out, Object value) throws IOException {
    if (value == null) {
      out.writeNull();
      return;
    }
    out.beginObject();
    try {
      // Output order follows the ordered list, not the name map.
      for (BoundField boundField : (List<BoundField>) this.boundFields.ordered) {
        boundField.write(out, value);
      }
    } catch (IllegalAccessException e) {
      AccessHelper accessHelper = ReflectionSupport.ACCESSOR;
      Failures.report("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
              e);
      return;
    }
    out.endObject();
  }

  public Object finishInstance(Object instance) {
    return instance;
  }

  public void readField(
          Object instance, JsonInput input,
          BoundField boundField)
          throws IllegalAccessException, MalformedURLException, UnknownHostException, MalformedJsonError {
    Field field = boundField.field;
    // The value is read before any check, so the input always advances. A null value with
    // ignoreNull set leaves the field untouched.
    Object fieldValue = boundField.adapter.read(input);
    if (fieldValue != null || !boundField.ignoreNull) {
      // A static final target fails with JsonAccessError naming the field, after its value has
      // already been consumed.
      if (boundField.isStaticFinal) {
        String description = ReflectionSupport.describeField(field, false);
        throw new JsonAccessError("Cannot set value of 'static final' ".concat(description));
      }
      field.set(instance, fieldValue);
    }
  }

  public abstract Object allocateInstance();
}
