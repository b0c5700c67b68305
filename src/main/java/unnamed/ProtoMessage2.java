/*
 * Message class with optional name, label, count, ratio and weight fields and a repeated list of
 * nested messages of the same type. Each scalar field's presence lives in bitField0_ (1 name, 2
 * label, 4 count, 8 ratio, 16 weight): setters set the bit, and clear methods drop it and restore
 * the default value. The item list is copy-on-write, and s answers the runtime's requests for the
 * default instance, new instances, builders and other per-class objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoMessage2 extends zo6 {
    private static final ProtoMessage2 defaultInstance;
    private long count_;
    private int bitField0_;
    private String name_;
    private rp6 items_;
    private String label_;
    private float ratio_;
    private double weight_;

    static {
        // One shared default instance is built and registered with zo6 when the class loads;
        // newBuilder and clearLabel read from it.
        defaultInstance = new ProtoMessage2();
        zo6.o(ProtoMessage2.class, defaultInstance);
    }

    public ProtoMessage2() {
        name_ = "";
        label_ = "";
        items_ = pq6.e;
    }

    public static ProtoMessage2Builder newBuilder() {
        return (ProtoMessage2Builder) defaultInstance.j();
    }

    public final float getRatio() {
        return ratio_;
    }

    public final boolean hasWeight() {
        return (bitField0_ & 16) != 0;
    }

    public final double getWeight() {
        return weight_;
    }

    public final List getItems() {
        return items_;
    }

    public final int getItemsCount() {
        return items_.size();
    }

    public final void setName(String value) {
        // getClass forces a NullPointerException for a null value before any bit or field changes.
        value.getClass();
        bitField0_ |= 1;
        name_ = value;
    }

    public final void setLabel(String value) {
        value.getClass();
        bitField0_ |= 2;
        label_ = value;
    }

    public final void clearLabel() {
        // -3 is every bit except 2, so only the label's presence bit is cleared; -5 and -17 below
        // do the same for bits 4 and 16.
        bitField0_ &= -3;
        label_ = defaultInstance.label_;
    }

    public final void setCount(long value) {
        bitField0_ |= 4;
        count_ = value;
    }

    public final void clearCount() {
        bitField0_ &= -5;
        count_ = 0L;
    }

    public final void setWeight(double value) {
        bitField0_ |= 16;
        weight_ = value;
    }

    public final void clearWeight() {
        bitField0_ &= -17;
        weight_ = 0.0;
    }

    public final void addItems(ProtoMessage2 value) {
        rp6 items = items_;
        // The list is copied with doubled capacity before the first write if it is immutable.
        if (!((vn6) items).a) {
            // An empty list gives a requested capacity of 0, since 0 shifted left stays 0.
            items = items.r(items.size() << 1);
            items_ = items;
        }
        items.add(value);
    }

    public final void addAllItems(ArrayList values) {
        rp6 items = items_;
        if (!((vn6) items).a) {
            items = items.r(items.size() << 1);
            items_ = items;
        }
        xo6.b(values, items);
    }

    public final void clearItems() {
        // Resets to the shared pq6.e list rather than clearing in place, so the next add goes
        // through the copy check again.
        items_ = pq6.e;
    }

    // Runtime hook; the argument is the requested operation's ordinal plus one.
    @Override
    public final Object s(int method) {
        // The switch works on method minus one, so an argument of 4 hits case 3 and returns a new
        // empty message; values with no case return null.
        switch (method - 1) {
            case 2:
                return new qq6(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", ProtoMessage2.class});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return zo6.m(ProtoMessage2.class);
            default:
                return null;
        }
    }

    public final boolean hasName() {
        return (bitField0_ & 1) != 0;
    }

    public final String getName() {
        return name_;
    }

    public final boolean hasLabel() {
        return (bitField0_ & 2) != 0;
    }

    public final String getLabel() {
        return label_;
    }

    public final boolean hasCount() {
        return (bitField0_ & 4) != 0;
    }

    public final long getCount() {
        return count_;
    }

    public final boolean hasRatio() {
        return (bitField0_ & 8) != 0;
    }
}
