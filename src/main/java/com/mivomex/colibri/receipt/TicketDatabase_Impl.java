/*
 * Implements TicketDatabase for Room. It creates and checks the version-2 Ticket table and records
 * a schema hash that later opens compare against. It also relays create, open and
 * destructive-migration events to registered callbacks, wipes the table on request and hands out
 * one lazily built TicketDao. createOpenHelper wires a RoomOpenHelper delegate into the SQLite
 * helper factory, and Room drives that delegate when the file is created, opened or upgraded.
 */
package com.mivomex.colibri.receipt;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.TicketDao;
import data.TicketDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TicketDatabase_Impl extends TicketDatabase {
  /**
   * volatile backs the double-checked creation in ticketDao(), so callers never see a half-built
   * DAO.
   */
  private volatile TicketDao _ticketDao;

  // builds the open helper for the configured database
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Version 2 must equal the target of migration1To2. The first hash passed below is compared
    // with the one stored in room_master_table to detect schema changes; the second is the legacy
    // hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // creates all tables
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // This column list must agree with onValidateSchema and with what migration1To2 produces,
        // or opening an upgraded database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ticket` (`uniqueId` TEXT NOT NULL, `shop_tag` TEXT, `number` TEXT, `scanner` INTEGER NOT NULL, `period` TEXT, `time_stamp` TEXT, `scan_raw_data` TEXT, `image_data` BLOB, `prize` INTEGER NOT NULL, `period_state` INTEGER NOT NULL, `flag` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so recreating tables
        // cannot leave a stale hash beside the new one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '249db54120932594abf0da91c5d9a0d6')");
      }

      // drops all tables
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Ticket`");
        // A null callback list means nothing is notified. Drop calls each callback's
        // onDestructiveMigration, creation calls onCreate, and open calls onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = TicketDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // database created
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = TicketDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(_db);
          }
        }
      }

      // database opened
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and the user callbacks run, so both
        // already see an open database.
        TicketDatabase_Impl.this.mDatabase = _db;
        TicketDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = TicketDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      // before migration
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migration SQL alters tables; the Ticket
        // table defines none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // after migration
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // validates the existing schema against the expected one
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, notNull, primary-key position (uniqueId is 1,
        // others 0 meaning not in the key), default value and origin; capacity 11 matches the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(11);
        _columnsTicket.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
        _columnsTicket.put("shop_tag", new TableInfo.Column("shop_tag", "TEXT", false, 0, null, 1));
        _columnsTicket.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsTicket.put("scanner", new TableInfo.Column("scanner", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, 1));
        _columnsTicket.put("time_stamp", new TableInfo.Column("time_stamp", "TEXT", false, 0, null, 1));
        _columnsTicket.put("scan_raw_data", new TableInfo.Column("scan_raw_data", "TEXT", false, 0, null, 1));
        _columnsTicket.put("image_data", new TableInfo.Column("image_data", "BLOB", false, 0, null, 1));
        _columnsTicket.put("prize", new TableInfo.Column("prize", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("period_state", new TableInfo.Column("period_state", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so adding one to the table also requires
        // listing it here.
        final HashSet _foreignKeysTicket = new HashSet<>(0);
        final HashSet _indicesTicket = new HashSet<>(0);
        final TableInfo _infoTicket = new TableInfo("Ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
        // TableInfo.read inspects the live table; any difference in columns, keys or indices gives
        // an invalid result whose message shows both sides, and the open then fails.
        final TableInfo _existingTicket = TableInfo.read(_db, "Ticket");
        if (!_infoTicket.equals(_existingTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "Ticket(com.mivomex.colibri.receipt.Ticket).\n"
                  + " Expected:\n" + _infoTicket + "\n"
                  + " Found:\n" + _existingTicket);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "249db54120932594abf0da91c5d9a0d6", "21b3d02cce37afa1535d8082a620eeb6");
    // configuration.name is the "ticket_database" name from the builder; the helper factory turns
    // this configuration plus the callback into the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and endTransaction in finally closes it even if the
      // delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Ticket`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the WAL so VACUUM can shrink the file; VACUUM cannot run inside a
      // transaction, so it is skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // invalidation tracker for the Ticket table
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so only writes to Ticket notify observers.
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Ticket");
  }

  // required type converters per DAO
  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Maps TicketDao to the converter classes it needs, letting Room check they were registered.
    _typeConvertersMap.put(TicketDao.class, TicketDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // required auto migration specs
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Empty because no auto migrations exist; the 1-to-2 upgrade comes from migration1To2 in
    // TicketDatabase.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // auto migrations
  @Override
  public List getAutoMigrations(final Map autoMigrationSpecsMap) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public TicketDao ticketDao() {
    // Lock-free fast path; the synchronized recheck makes concurrent first calls share one
    // TicketDao_Impl.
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
