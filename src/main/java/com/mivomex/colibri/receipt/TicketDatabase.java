package com.mivomex.colibri.receipt;

import a1.p_2;
import a1.q_2;

import android.content.Context;

import data.TicketDao;

import e1.g_2;

public abstract class TicketDatabase extends q_2 {

    private static volatile TicketDatabase instance;

    public static TicketDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets a thread that skips the lock see a fully
        // built instance. The application context is passed, so no activity is held for the
        // process lifetime.
        if (instance == null) {
            synchronized (TicketDatabase.class) {
                if (instance == null) {
                    instance = p_2.a(context.getApplicationContext(),
                            TicketDatabase.class, "ticket_database")
                            .b(migration1To2)
                            .a(roomCallback)
                            .d();
                }
            }
        }
        return instance;
    }

    // migration from schema version 1 to 2
    private static final b1.a_2 migration1To2 = new b1.a_2(1, 2) {
        @Override
        public void a(g_2 database) {
            database.t("ALTER TABLE Ticket " +
                    " ADD COLUMN period_state INTEGER NOT NULL DEFAULT 0");
            database.t("ALTER TABLE Ticket " +
                    " ADD COLUMN flag INTEGER NOT NULL DEFAULT 0");
            // Existing rows get 0 in both new columns. Prize codes -2 and -3 are remapped to -1
            // and 0, so neither value remains after this step.
            database.t("UPDATE Ticket SET prize = -1 WHERE prize = -2");
            database.t("UPDATE Ticket SET prize = 0 WHERE prize = -3");
        }
    };


    private static final q_2.b_2 roomCallback = new q_2.b_2() {
        @Override
        public void a(g_2 db) {
            super.a(db);
        }

        @Override
        public void c(g_2 db) {
            super.c(db);
        }
    };

    public abstract TicketDao ticketDao();
}
