/*
 * Concrete legacy receipt database that builds the DAO, the open helper and the invalidation
 * tracker that the abstract class needs. The DAO is made lazily and then shared. The open helper
 * wraps a receipt-specific delegate. The tracker watches a single table, ReceiptLegacy. The
 * remaining overrides return empty collections.
 */
package com.mivomex.colibri.core.receipt.legacy;

import android.content.Context;

import helper.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import receiptdao.LegacyReceiptDao;
import receiptdb.LegacyReceiptOpenHelperDelegate;
import room.DatabaseConfiguration;
import room.InvalidationTracker;
import roomhelper.RoomOpenHelper;
import sqlite.SupportSQLiteOpenHelper;

public final class LEGACYReceiptDatabase_Impl extends LEGACYReceiptDatabase {
  /**
   * Cached DAO; volatile so the unlocked read in receiptDao() sees a fully built instance.
   */
  public volatile LegacyReceiptDao receiptDao;

  @Override
  public LegacyReceiptDao receiptDao() {
    if (receiptDao != null) {
      return receiptDao;
    }
    // Double-checked locking: the second null check under the lock stops two threads that both saw
    // null from each building a DAO.
    synchronized (this) {
      if (receiptDao == null) {
        receiptDao = new LegacyReceiptDao(this);
      }
      return receiptDao;
    }
  }

  @Override
  public SupportSQLiteOpenHelper e(DatabaseConfiguration config) {
    // The two fixed strings go to RoomOpenHelper unchanged, together with the receipt delegate
    // that is bound to this database.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new LegacyReceiptOpenHelperDelegate(this),
        "f4373e1d3ab6c516702cd6c1a8732daf", "70e58b46c5b61c68be8ee07d5175788f");
    final Context context = config.a;
    final String name = config.b;
    // The configuration's own factory builds the final helper from its context, its name and the
    // Room helper.
    return config.c.create(new Configuration(context, name, openHelper, false));
  }

  @Override
  public InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReceiptLegacy");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Only the DAO class is registered, and it has no type converters.
    _typeConvertersMap.put(LegacyReceiptDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set h() {
    return new HashSet<>();
  }

  /**
   * The given specs are ignored and an empty list is always returned.
   */
  @Override
  public List f(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }
}
