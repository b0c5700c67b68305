/*
 * Keeps one process-wide Room database of tickets, built lazily under double-checked locking,
 * named "ticket_database", and upgraded from schema version 1 to 2 by a hand-written migration.
 * TicketDatabase_Impl supplies the schema and the DAO behind ticketDao().
 */
package com.mivomex.colibri.receipt;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;

import data.TicketDao;

public abstract class TicketDatabase extends RoomDatabase {

    /**
     * volatile makes a fully built database visible to other threads that pass the unlocked null
     * check.
     */
    private static volatile TicketDatabase instance;

    public static TicketDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (TicketDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity for the
                    // whole process lifetime.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            TicketDatabase.class, "ticket_database")
                            .addMigrations(migration1To2)
                            .addCallback(roomCallback)
                            .build();
                }
            }
        }
        return instance;
    }

    // migration from schema version 1 to 2
    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both new columns are NOT NULL, so the DEFAULT 0 fills existing rows; without it the
            // ALTER would be rejected on a non-empty table.
            database.execSQL("ALTER TABLE Ticket " +
                    " ADD COLUMN period_state INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Ticket " +
                    " ADD COLUMN flag INTEGER NOT NULL DEFAULT 0");
            // Rows with prize -2 become -1 and rows with -3 become 0; rows with other values are
            // left unchanged.
            database.execSQL("UPDATE Ticket SET prize = -1 WHERE prize = -2");
            database.execSQL("UPDATE Ticket SET prize = 0 WHERE prize = -3");
        }
    };


    /**
     * Both hooks only call super, so creating or opening the database adds no extra work.
     */
    private static final RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };

    public abstract TicketDao ticketDao();
}
