/*
 * Implements TicketDao over a RoomDatabase with plain SQL: the constructor prepares one insertion
 * adapter and four reusable statements, the write methods bind their arguments and run them
 * through executeUpdate inside a transaction, and both list reads map cursor rows to Ticket
 * objects through readTickets. Each shared statement is acquired for one call and released in a
 * finally block so it can be handed out again. The two LiveData methods give their query to Room's
 * invalidation tracker, which reruns it after the Ticket table changes.
 */
package data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivomex.colibri.receipt.Ticket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** TicketDao over Room, written in the form Room's compiler gives it. */
public final class TicketDao_Impl implements TicketDao {
  /**
   * The database every query and transaction goes through.
   */
  private final RoomDatabase __db;
  /**
   * Turns a Ticket into one INSERT OR IGNORE row, so a uniqueId that is stored already leaves the
   * stored row untouched.
   */
  private final EntityInsertionAdapter<Ticket> __insertionAdapterOfTicket;
  /**
   * Statements built once and reused: acquire hands one out for a call and executeUpdate releases
   * it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPrize;
  private final SharedSQLiteStatement __preparedStmtOfDeleteNonWinning;
  private final SharedSQLiteStatement __preparedStmtOfDeletePeriod;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicket = new EntityInsertionAdapter<Ticket>(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes bind positions 1 to 11 used in bind below; adding or reordering a
        // column needs both changed together.
        return "INSERT OR IGNORE INTO `Ticket` (`uniqueId`,`shop_tag`,`number`,`scanner`,`period`,`time_stamp`,`scan_raw_data`,`image_data`,`prize`,`period_state`,`flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Ticket entity) {
        // uniqueId is bound without the null check the text columns get, so each Ticket must carry
        // one before insert.
        statement.bindString(1, entity.uniqueId);
        bindNullable(statement, 2, entity.shopTag);
        bindNullable(statement, 3, entity.number);
        // The int fields scanner, prize, periodState and flag are bound as longs and cannot be
        // null.
        statement.bindLong(4, entity.scanner);
        bindNullable(statement, 5, entity.period);
        bindNullable(statement, 6, entity.timeStamp);
        bindNullable(statement, 7, entity.scanRawData);
        // The image bytes go in as a BLOB, or as NULL when there are none.
        if (entity.imageData == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.imageData);
        }
        statement.bindLong(9, entity.prize);
        statement.bindLong(10, entity.periodState);
        statement.bindLong(11, entity.flag);
      }
    };
    this.__preparedStmtOfSetPrize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Ticket SET prize = ? WHERE uniqueId = ?";
      }
    };
    this.__preparedStmtOfDeleteNonWinning = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Ticket WHERE prize >= 0 AND prize NOT IN (1, 2, 3, 4, 5, 6, 7, 10, 11)";
      }
    };
    this.__preparedStmtOfDeletePeriod = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Ticket WHERE period = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Ticket";
      }
    };
  }

  /**
   * Binds NULL for a missing string, since bindString does not take null.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public long insert(final Ticket ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when IGNORE skipped the row; the transaction is committed in
      // both cases because setTransactionSuccessful is reached either way.
      final long _result = __insertionAdapterOfTicket.insertAndReturnId(ticket);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction rolls back when an exception skipped setTransactionSuccessful.
      __db.endTransaction();
    }
  }

  @Override
  public void setPrize(final String uniqueId, final int prize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPrize.acquire();
    // Position 1 is the prize and position 2 the uniqueId, matching the order of the ? marks in
    // the UPDATE.
    _stmt.bindLong(1, prize);
    bindNullable(_stmt, 2, uniqueId);
    executeUpdate(__preparedStmtOfSetPrize, _stmt);
  }

  @Override
  public int deleteNonWinning() {
    __db.assertNotSuspendingTransaction();
    // This statement has no arguments, so the acquired statement runs as it is.
    return executeUpdate(__preparedStmtOfDeleteNonWinning, __preparedStmtOfDeleteNonWinning.acquire());
  }

  @Override
  public int deletePeriod(final String period) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePeriod.acquire();
    // A null period binds NULL, and period = NULL matches no row in SQL, so nothing is deleted
    // then.
    bindNullable(_stmt, 1, period);
    return executeUpdate(__preparedStmtOfDeletePeriod, _stmt);
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    return executeUpdate(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  /**
   * Runs one bound UPDATE or DELETE in its own transaction and returns the number of rows changed.
   * The outer finally releases the statement even when the update or the transaction throws, so
   * the shared statement is never left held.
   */
  private int executeUpdate(final SharedSQLiteStatement shared, final SupportSQLiteStatement _stmt) {
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      shared.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Ticket>> observeAll() {
    // The query stays acquired for the LiveData's whole life: call reruns it on each invalidation,
    // and finalize releases it only once the Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM Ticket ORDER BY period DESC, time_stamp DESC", 0);
    // Watches only the Ticket table; false runs each query without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ticket"}, false,
        new Callable<List<Ticket>>() {
          @Override
          public List<Ticket> call() {
            return readTickets(_statement);
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  @Override
  public List<Ticket> getAll() {
    // Unlike observeAll, the query is released in finally right after its single read, since
    // nothing reruns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM Ticket ORDER BY period DESC, time_stamp DESC", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return readTickets(_statement);
    } finally {
      _statement.release();
    }
  }

  private List<Ticket> readTickets(final RoomSQLiteQuery _statement) {
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfShopTag = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_tag");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "scanner");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfScanRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_raw_data");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
      final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
      final int _cursorIndexOfPeriodState = CursorUtil.getColumnIndexOrThrow(_cursor, "period_state");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      // Sized to the row count so the list need not grow; an empty table gives an empty list.
      final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ticket _item = new Ticket();
        _item.uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // Text and blob columns map NULL to null explicitly, while the int columns are read with
        // getInt without that check.
        _item.shopTag = _cursor.isNull(_cursorIndexOfShopTag) ? null : _cursor.getString(_cursorIndexOfShopTag);
        _item.number = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
        _item.scanner = _cursor.getInt(_cursorIndexOfScanner);
        _item.period = _cursor.isNull(_cursorIndexOfPeriod) ? null : _cursor.getString(_cursorIndexOfPeriod);
        _item.timeStamp = _cursor.isNull(_cursorIndexOfTimeStamp) ? null : _cursor.getString(_cursorIndexOfTimeStamp);
        _item.scanRawData = _cursor.isNull(_cursorIndexOfScanRawData) ? null : _cursor.getString(_cursorIndexOfScanRawData);
        _item.imageData = _cursor.isNull(_cursorIndexOfImageData) ? null : _cursor.getBlob(_cursorIndexOfImageData);
        _item.prize = _cursor.getInt(_cursorIndexOfPrize);
        _item.periodState = _cursor.getInt(_cursorIndexOfPeriodState);
        _item.flag = _cursor.getInt(_cursorIndexOfFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when a column lookup or a read throws.
      _cursor.close();
    }
  }

  @Override
  public LiveData<Integer> observeCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Ticket", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ticket"}, false,
        new Callable<Integer>() {
          @Override
          public Integer call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // COUNT(*) yields one row; should the cursor be empty, the count falls back to 0.
              return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            } finally {
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  /**
   * Room asks for this list; it is empty because every column here maps to a built-in SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
