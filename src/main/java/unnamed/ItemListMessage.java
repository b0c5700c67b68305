/*
 * Message with one repeated field whose elements are ItemEntryMessage and which starts as the
 * shared empty list. dispatch maps codes 1, 3, 4, 5 and 6 to the byte 1, a schema table, a new
 * instance, a builder and the default instance; every other code gets null.
 */
package unnamed;

public final class ItemListMessage extends MessageBase {
    private LanguageList items = EmptyLists.EMPTY;

    private static final ItemListMessage DEFAULT_INSTANCE;

    static {
        ItemListMessage defaultInstance = new ItemListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ItemListMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int structure, MessageBase defaultInstance) {
        int i = structure - 1;
        if (i == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i == 2) {
            // The schema names ItemEntryMessage as the element class of the repeated items field.
            return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"", ItemEntryMessage.class});
        }
        if (i == 3) {
            return new ItemListMessage();
        }
        if (i == 4) {
            return new ItemBuilder(DEFAULT_INSTANCE);
        }
        if (i != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
