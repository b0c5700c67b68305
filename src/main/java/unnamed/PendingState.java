/*
 * Mutable holder pairing a value, a raw item list and a state record.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingState {
        public Object value;
        public ArrayList items;
        public StateRecord state;
    }
