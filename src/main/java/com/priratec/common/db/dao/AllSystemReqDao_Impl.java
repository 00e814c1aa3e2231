/*
 * Persists SystemReq records, four string columns cacheKey, object, field and judgeStr, in
 * all_system_req_list. It also reads them back as an array and counts them. Inserts go through an
 * adapter built once in the constructor, and clearing uses a shared DELETE statement. Reads
 * acquire a pooled query per call and map the cursor inside the Callable that
 * CoroutinesRoom.execute runs, returning the value through the Continuation.
 */
package com.priratec.common.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priratec.common.db.entities.SystemReq;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the all_system_req_list table, in the form Room generates: every method runs through CoroutinesRoom.execute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AllSystemReqDao_Impl implements AllSystemReqDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call. Its SQL text and binding order
  // are defined below.
  private final EntityInsertionAdapter<SystemReq> __insertionAdapterOfSystemReq;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AllSystemReqDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemReq = new EntityInsertionAdapter<SystemReq>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a row clashes with an existing one on a unique or primary key
        // constraint, the old row is deleted and the new one inserted. Re-inserting the same
        // records therefore overwrites them instead of failing.
        return "INSERT OR REPLACE INTO `all_system_req_list` (`cacheKey`,`object`,`field`,`judgeStr`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SystemReq value) {
        // Placeholders follow the column list: 1 cacheKey, 2 object (read through getObjectX), 3
        // field and 4 judgeStr. Each null property becomes SQL NULL.
        if (value.getCacheKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCacheKey());
        }
        if (value.getObjectX() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectX());
        }
        if (value.getField() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getField());
        }
        if (value.getJudgeStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJudgeStr());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM all_system_req_list";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SystemReq[] data, final Continuation<? super Unit> arg1) {
    // All elements of data share one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the earlier rows of the same call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSystemReq.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire comes before beginTransaction and release comes after endTransaction in finally,
        // so the shared statement is handed back whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object getAll(final Continuation<? super SystemReq[]> arg0) {
    final String _sql = "select * from all_system_req_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SystemReq[]>() {
      @Override
      public SystemReq[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
          // The entity property objectX comes from the column named object. This name must match
          // the table column exactly, or the lookup throws.
          final int _cursorIndexOfObjectX = CursorUtil.getColumnIndexOrThrow(_cursor, "object");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfJudgeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "judgeStr");
          // There is one slot per row reported by getCount, and the loop fills the slots in cursor
          // order. An empty table returns a zero-length array.
          final SystemReq[] _result = new SystemReq[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpCacheKey;
            _tmpCacheKey = _cursor.getString(_cursorIndexOfCacheKey);
            final String _tmpObjectX;
            _tmpObjectX = _cursor.getString(_cursorIndexOfObjectX);
            final String _tmpField;
            _tmpField = _cursor.getString(_cursorIndexOfField);
            final String _tmpJudgeStr;
            _tmpJudgeStr = _cursor.getString(_cursorIndexOfJudgeStr);
            _result[_index] = new SystemReq(_tmpCacheKey,_tmpObjectX,_tmpField,_tmpJudgeStr);
            _index ++;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, and both happen in
          // finally so a throw while mapping a row cannot leak them.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object getCount(final Continuation<? super Long> arg0) {
    final String _sql = "SELECT count(*) FROM all_system_req_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // count(*) always produces one row, so the result is the number of rows, 0 when the
          // table is empty. Null comes back only if no row or a NULL value is read.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }
}
