/*
 * Caches Location rows (Id, label, value, parent, the numeric Level_New__c and parentTitle) in the
 * location table. It answers lookups by one id or by an array of ids, including queries that
 * return only the parent or value column. Writes use an insert adapter and a shared DELETE
 * statement, both built in the constructor. Reads bind their arguments on the calling thread, then
 * map the cursor inside a Callable run by CoroutinesRoom.execute. The Continuation receives the
 * mapped result, and the pooled statement is released once the Callable finishes.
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

import com.priratec.common.db.entities.Location;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the location table, in the form Room generates: every method runs through CoroutinesRoom.execute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  // Reused across insert calls. Its statement text and binding order are set in the constructor.
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a new location that collides with an existing row on a unique or primary key
        // replaces that row, so reloading a full list updates rows in place instead of failing.
        return "INSERT OR REPLACE INTO `location` (`Id`,`label`,`value`,`parent`,`Level_New__c`,`parentTitle`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Location value) {
        // Placeholders 1 to 6 follow the column list, and each null property is bound as NULL so
        // no bind call receives null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getParent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParent());
        }
        // Level_New__c is the only numeric column. The Integer is unboxed and widened to long for
        // bindLong, so the null check must stay before it or unboxing would throw.
        if (value.getLevelNewC() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLevelNewC());
        }
        if (value.getParentTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParentTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from location";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Location[] locations, final Continuation<? super Unit> arg1) {
    // One transaction covers the whole array. A failure on any element skips
    // setTransactionSuccessful and rolls back the earlier ones, and an empty array commits
    // nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocation.insert(locations);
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
        // The shared DELETE is acquired outside the transaction and released in finally after the
        // transaction ends, even if the delete throws.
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
  public Object getLocationAll(final Continuation<? super Location[]> arg0) {
    // The query takes zero bind arguments. The statement comes from RoomSQLiteQuery's pool and is
    // released inside the Callable's finally, not here.
    final String _sql = "SELECT * FROM location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read methods pass false for the transaction flag, so they are not wrapped in a transaction
    // as the writes are.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Location[]>() {
      @Override
      public Location[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups happen once before the loop, and getColumnIndexOrThrow throws if any of
          // the six columns is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfLevelNewC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level_New__c");
          final int _cursorIndexOfParentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTitle");
          // One slot per row from getCount. An empty table gives a zero-length array.
          final Location[] _result = new Location[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final Integer _tmpLevelNewC;
            // getInt returns a primitive int, which cannot hold NULL, so this check keeps a NULL
            // level as a null Integer in the built Location.
            if (_cursor.isNull(_cursorIndexOfLevelNewC)) {
              _tmpLevelNewC = null;
            } else {
              _tmpLevelNewC = _cursor.getInt(_cursorIndexOfLevelNewC);
            }
            final String _tmpParentTitle;
            _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
            _result[_index] = new Location(_tmpId,_tmpLabel,_tmpValue,_tmpParent,_tmpLevelNewC,_tmpParentTitle);
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object getLocationById(final String id, final Continuation<? super Location> arg1) {
    // SQLite matches column names regardless of case, so id here refers to the Id column, and
    // limit 1 keeps only the first match. A null id is bound as NULL, and id = NULL is never true,
    // so the result is null.
    final String _sql = "SELECT * FROM location where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfLevelNewC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level_New__c");
          final int _cursorIndexOfParentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTitle");
          final Location _result;
          // If moveToFirst returns false, no row matched, and the method returns null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final Integer _tmpLevelNewC;
            if (_cursor.isNull(_cursorIndexOfLevelNewC)) {
              _tmpLevelNewC = null;
            } else {
              _tmpLevelNewC = _cursor.getInt(_cursorIndexOfLevelNewC);
            }
            final String _tmpParentTitle;
            _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
            _result = new Location(_tmpId,_tmpLabel,_tmpValue,_tmpParent,_tmpLevelNewC,_tmpParentTitle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getLocationsByIds(final String id, final Continuation<? super Location[]> arg1) {
    // The single placeholder receives id as one value, so IN (?) acts as equality with that whole
    // string, and limit 1 makes the array length 0 or 1. For example, "a,b" matches only a row
    // whose Id is exactly "a,b".
    final String _sql = "SELECT * FROM location where id IN (?) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Location[]>() {
      @Override
      public Location[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfLevelNewC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level_New__c");
          final int _cursorIndexOfParentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTitle");
          final Location[] _result = new Location[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final Integer _tmpLevelNewC;
            if (_cursor.isNull(_cursorIndexOfLevelNewC)) {
              _tmpLevelNewC = null;
            } else {
              _tmpLevelNewC = _cursor.getInt(_cursorIndexOfLevelNewC);
            }
            final String _tmpParentTitle;
            _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
            _result[_index] = new Location(_tmpId,_tmpLabel,_tmpValue,_tmpParent,_tmpLevelNewC,_tmpParentTitle);
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getParentLocation(final String id, final Continuation<? super String> arg1) {
    // Only the parent column is selected and read at index 0. A null result covers both a missing
    // row and a row whose parent is NULL, and the return value does not tell the two apart.
    final String _sql = "SELECT parent FROM location where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getParentLocations(final String[] ids, final Continuation<? super LocationParentMapData[]> arg1) {
    // The SQL is built at call time so the number of placeholders equals ids.length. For three ids
    // the text becomes "SELECT id, parent FROM location where id in (?,?,?) " and the statement is
    // acquired with 3 arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id, parent FROM location where id in (");
    final int _inputSizeids = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeids;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions start at 1 and follow array order. A null element is bound as NULL, which
    // matches no row inside IN.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocationParentMapData[]>() {
      @Override
      public LocationParentMapData[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          // One LocationParentMapData is made per matching row. An id with no row adds nothing,
          // and a repeated id still yields its row only once, so the result can be shorter than
          // ids. There is no ORDER BY, so the order is SQLite's, not that of ids.
          final LocationParentMapData[] _result = new LocationParentMapData[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            _result[_index] = new LocationParentMapData(_tmpId,_tmpParent);
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getFullLocations(final String[] ids, final Continuation<? super String[]> arg1) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders are built the same way as in getParentLocations, but only the value column is
    // selected, so each row maps to a single String.
    _stringBuilder.append("SELECT value FROM location where id in (");
    final int _inputSizeids = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeids;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String[]>() {
      @Override
      public String[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The array holds one entry per matching row, not per requested id. Without ORDER BY,
          // index i is not tied to ids[i], and missing or repeated ids make the array shorter.
          final String[] _result = new String[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL value is stored as a null element instead of being skipped, so the array
            // length still equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result[_index] = _item;
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getSize(final Continuation<? super Integer> arg0) {
    // COUNT(id) counts rows whose id is not NULL. As an aggregate without GROUP BY it always
    // returns one row, so an empty table gives 0.
    final String _sql = "SELECT COUNT(id) FROM location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The count is read with getInt into an Integer, unlike the Long used for counts in
              // the other tables.
              _tmp = _cursor.getInt(0);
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
