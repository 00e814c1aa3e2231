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

import com.priratec.common.db.entities.MetaPickListData;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the meta_pick_list table, in the form Room generates: every method runs through CoroutinesRoom.execute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MetaPickListDao_Impl implements MetaPickListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MetaPickListData> __insertionAdapterOfMetaPickListData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MetaPickListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMetaPickListData = new EntityInsertionAdapter<MetaPickListData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `meta_pick_list` (`id`,`Default__c`,`key`,`label`,`value`,`i18n`,`customLabel`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MetaPickListData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp_2;
        _tmp_2 = value.getDefaultC() ? 1 : 0;
        stmt.bindLong(2, _tmp_2);
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        if (value.getI18n() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getI18n());
        }
        if (value.getCustomLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomLabel());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM meta_pick_list";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final MetaPickListData[] data, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMetaPickListData.insert(data);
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
  public Object get(final String[] keys, final Continuation<? super MetaPickListData[]> arg1) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from meta_pick_list where `key` in (");
    final int _inputSizekeys = keys.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizekeys);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizekeys;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MetaPickListData[]>() {
      @Override
      public MetaPickListData[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDefaultC = CursorUtil.getColumnIndexOrThrow(_cursor, "Default__c");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfI18n = CursorUtil.getColumnIndexOrThrow(_cursor, "i18n");
          final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabel");
          final MetaPickListData[] _result = new MetaPickListData[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpDefaultC;
            final int _tmp_DefaultC;
            _tmp_DefaultC = _cursor.getInt(_cursorIndexOfDefaultC);
            _tmpDefaultC = _tmp_DefaultC != 0;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpI18n;
            _tmpI18n = _cursor.getString(_cursorIndexOfI18n);
            final String _tmpCustomLabel;
            _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel);
            _result[_index] = new MetaPickListData(_tmpId,_tmpDefaultC,_tmpKey,_tmpLabel,_tmpValue,_tmpI18n,_tmpCustomLabel);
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
  public Object getCount(final Continuation<? super Long> arg0) {
    final String _sql = "SELECT count(*) FROM meta_pick_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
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
