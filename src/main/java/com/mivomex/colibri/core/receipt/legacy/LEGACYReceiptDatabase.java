/*
 * Declares the legacy receipt database on top of RoomDatabase: one receipt DAO accessor, a shared
 * volatile instance slot, and three migrations that move the schema step by step from version 1 to
 * version 4.
 */
package com.mivomex.colibri.core.receipt.legacy;

import receiptdao.LegacyReceiptDao;
import receiptdb.DatabaseMigration;
import room.RoomDatabase;

public abstract class LEGACYReceiptDatabase extends RoomDatabase {

    public abstract LegacyReceiptDao receiptDao();

    public static volatile LEGACYReceiptDatabase instance;

    // Schema migrations: start version, end version, migration kind.
    public static final DatabaseMigration MIGRATION_1_2 = new DatabaseMigration(1, 2, 7);

    public static final DatabaseMigration MIGRATION_2_3 = new DatabaseMigration(2, 3, 8);

    public static final DatabaseMigration MIGRATION_3_4 = new DatabaseMigration(3, 4, 9);

}
