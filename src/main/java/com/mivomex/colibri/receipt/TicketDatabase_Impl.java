package com.mivomex.colibri.receipt;

import a1.q_2;
import a1.s_2;

import data.TicketDao;
import data.TicketDao_Impl;

import e1.g_2;
import e1.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TicketDatabase_Impl extends TicketDatabase {
  private volatile TicketDao _ticketDao;

  // builds the open helper for the configured database
  @Override
  protected h_2 h(final a1.f_2 configuration) {
    final s_2 _openCallback = new s_2(configuration, new s_2.b_2(2) {
      // creates all tables
      @Override
      public void a(final g_2 _db) {
        // This table must match the column map in the validation method: 11 columns, with uniqueId
        // as the only primary key.
        _db.t("CREATE TABLE IF NOT EXISTS `Ticket` (`uniqueId` TEXT NOT NULL, `shop_tag` TEXT, `number` TEXT, `scanner` INTEGER NOT NULL, `period` TEXT, `time_stamp` TEXT, `scan_raw_data` TEXT, `image_data` BLOB, `prize` INTEGER NOT NULL, `period_state` INTEGER NOT NULL, `flag` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
        _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must equal the first hash passed along with this callback below, or
        // the stored and expected schema identities differ.
        _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '249db54120932594abf0da91c5d9a0d6')");
      }

      // drops all tables
      @Override
      public void b(final g_2 _db) {
        _db.t("DROP TABLE IF EXISTS `Ticket`");
        // A null callback list means nothing is notified. Note the mapping: drop calls each
        // callback's b, creation calls a, and open calls c.
        final List<q_2.b_2> _callbacks = TicketDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).b(_db);
          }
        }
      }

      // database created
      @Override
      public void c(final g_2 _db) {
        final List<q_2.b_2> _callbacks = TicketDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(_db);
          }
        }
      }

      // database opened
      @Override
      public void d(final g_2 _db) {
        // The handle is stored before the registered callbacks run, so they already see this
        // database as the current one.
        TicketDatabase_Impl.this.a = _db;
        TicketDatabase_Impl.this.v(_db);
        final List<q_2.b_2> _callbacks = TicketDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).c(_db);
          }
        }
      }

      // before migration
      @Override
      public void f(final g_2 _db) {
        c1.b_2.a(_db);
      }

      // after migration
      @Override
      public void e(final g_2 _db) {
      }

      // validates the existing schema against the expected one
      @Override
      public s_2.c_2 g(final g_2 _db) {
        // The capacity of 11 matches the column count. Only uniqueId carries key position 1; every
        // other column has 0.
        final HashMap<String, c1.e_2.a_2> _columnsTicket = new HashMap<String, c1.e_2.a_2>(11);
        _columnsTicket.put("uniqueId", new c1.e_2.a_2("uniqueId", "TEXT", true, 1, null, 1));
        _columnsTicket.put("shop_tag", new c1.e_2.a_2("shop_tag", "TEXT", false, 0, null, 1));
        _columnsTicket.put("number", new c1.e_2.a_2("number", "TEXT", false, 0, null, 1));
        _columnsTicket.put("scanner", new c1.e_2.a_2("scanner", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("period", new c1.e_2.a_2("period", "TEXT", false, 0, null, 1));
        _columnsTicket.put("time_stamp", new c1.e_2.a_2("time_stamp", "TEXT", false, 0, null, 1));
        _columnsTicket.put("scan_raw_data", new c1.e_2.a_2("scan_raw_data", "TEXT", false, 0, null, 1));
        _columnsTicket.put("image_data", new c1.e_2.a_2("image_data", "BLOB", false, 0, null, 1));
        _columnsTicket.put("prize", new c1.e_2.a_2("prize", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("period_state", new c1.e_2.a_2("period_state", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("flag", new c1.e_2.a_2("flag", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTicket = new HashSet<>(0);
        final HashSet _indicesTicket = new HashSet<>(0);
        final c1.e_2 _infoTicket = new c1.e_2("Ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
        final c1.e_2 _existingTicket = c1.e_2.a(_db, "Ticket");
        // Any difference, such as a column added to the table but not to this map, returns a
        // failed result whose message lists the expected and found schema.
        if (!_infoTicket.equals(_existingTicket)) {
          return new s_2.c_2(false, "Ticket(com.mivomex.colibri.receipt.Ticket).\n"
                  + " Expected:\n" + _infoTicket + "\n"
                  + " Found:\n" + _existingTicket);
        }
        return new s_2.c_2(true, null);
      }
    }, "249db54120932594abf0da91c5d9a0d6", "21b3d02cce37afa1535d8082a620eeb6");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .c(configuration.b)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  // invalidation tracker for the Ticket table
  @Override
  protected androidx.room.c_2 g() {
    // There are no shadow tables or views, so Ticket is the only table tracked.
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "Ticket");
  }

  // required type converters per DAO
  @Override
  protected Map p() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Converters are keyed by DAO class. Adding a DAO needs its own entry here.
    _typeConvertersMap.put(TicketDao.class, TicketDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // required auto migration specs
  @Override
  public Set o() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // auto migrations
  @Override
  public List j(final Map autoMigrationSpecsMap) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public TicketDao ticketDao() {
    // The lazy DAO is created once per database instance. It is re-checked under the lock so two
    // threads never build separate instances.
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao_Impl(this);
        }
        return _ticketDao;
      }
    }
  }
}
