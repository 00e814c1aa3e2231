/*
 * Stores and reads pick-list rows in the SQLite table pick_list through Room, converting each row
 * to a PickListData object and back. Each operation is a Kotlin suspend function that takes a
 * Continuation and passes its work to CoroutinesRoom.execute. Writes go through one insertion
 * adapter and one shared delete statement. Both are built once in the constructor over the same
 * RoomDatabase and reused by later calls, and each write runs inside an explicit transaction. Each
 * read binds its arguments into a pooled RoomSQLiteQuery, converts the cursor column by column,
 * then closes the cursor and returns the query to the pool in a finally block. Multi-row reads
 * return arrays sized to the row count, so no match gives a zero-length array, while single-row
 * reads return null when nothing matches.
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

import com.priratec.common.db.entities.PickListData;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The suppression only silences warnings about unchecked generic casts and deprecated calls in the
 * class body; it has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PickListDao_Impl implements PickListDao {
  // The one database handle behind every transaction, pooled query and statement in this class;
  // the adapter and the shared statement below are tied to it when the object is constructed.
  private final RoomDatabase __db;

  // Used only by insert; for each PickListData it fills the fifteen parameters of a single INSERT
  // OR REPLACE statement and executes it.
  private final EntityInsertionAdapter<PickListData> __insertionAdapterOfPickListData;

  // Used only by deleteAll; each acquire must be matched by a release so that the single
  // underlying statement can be handed to the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the write helpers and nothing else; the SQL each one returns from createQuery is
  // compiled when a statement is first acquired, not here.
  public PickListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPickListData = new EntityInsertionAdapter<PickListData>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the parameter numbers used in bind: type is 1, url
        // 2, Id 3, System_Required__c 12 and Default__c 15. OR REPLACE means that an incoming row
        // that collides with a stored row on a primary key or unique constraint causes the stored
        // row to be deleted and the new one written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `pick_list` (`type`,`url`,`Id`,`Object_Name__c`,`Field_Name__c`,`Filter_Field_as__c`,`Value__c`,`Group__c`,`Parent_Config__c`,`CurrencyIsoCode`,`Level__c`,`System_Required__c`,`Sort_No__c`,`Type__c`,`Default__c`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per entity before the statement runs. Each getter feeds the
      // parameter whose number matches its column's position in the list above, so a new column
      // needs both a new entry in that list and a new bind step here with the matching index.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final PickListData value) {
        // A missing text value is bound as SQL NULL, not as an empty string. Later queries that
        // compare a column with = therefore never match a row that holds NULL in that column.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getObjectNameC() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getObjectNameC());
        }
        if (value.getFieldNameC() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldNameC());
        }
        if (value.getFilterFieldasC() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilterFieldasC());
        }
        if (value.getValueC() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValueC());
        }
        if (value.getGroupC() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupC());
        }
        if (value.getParentConfigC() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getParentConfigC());
        }
        if (value.getCurrencyISO() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrencyISO());
        }
        if (value.getLevelC() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLevelC());
        }
        // System_Required__c goes through a nullable Integer. For example, true becomes 1, false
        // becomes 0 and null stays NULL, so the column keeps three distinct states and the read
        // side can restore all three.
        final Integer _tmp;
        if (value.getSystemRequiredC() == null) {
          _tmp = null;
        } else {
          // Unboxing is safe here because the null case was already handled in the branch above.
          _tmp = value.getSystemRequiredC() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getSortNoC() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSortNoC());
        }
        if (value.getTypeC() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTypeC());
        }
        // Default__c has no null branch. Its value is written as 1 or 0 and is read back into a
        // plain boolean.
        final int _tmp_1;
        _tmp_1 = value.getDefaultC() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
      }
    };
    // Clears the whole table. It takes no parameters, so the same compiled statement can be reused
    // on every call without rebinding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from pick_list";
        return _query;
      }
    };
  }

  // Suspends until the entire array is stored; the true flag makes CoroutinesRoom treat the
  // callable as a write that needs a transaction. The adapter binds and executes the shared insert
  // once per element. Because all of them run inside one transaction, an exception on any element
  // skips setTransactionSuccessful, and endTransaction then rolls back rows this call already
  // wrote. For example, if the third of three entities throws, the table is left as it was before
  // the call. An empty array commits an empty transaction and changes nothing.
  @Override
  public Object insert(final PickListData[] bulkData, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction must be open before the adapter writes anything, so that all elements
        // commit or roll back as one unit.
        __db.beginTransaction();
        try {
          // Rows go in array order; if two elements collide on the same key, the later one
          // replaces the earlier because of OR REPLACE.
          __insertionAdapterOfPickListData.insert(bulkData);
          // Only a transaction marked successful is committed by endTransaction. Any path that
          // reaches the finally block without passing this line rolls back.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Unit-returning suspend function resumes with.
          return Unit.INSTANCE;
        } finally {
          // This is in a finally block so the transaction is closed even when an element throws;
          // otherwise it would stay open on this connection.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Removes every row of pick_list under a write transaction and resumes with Unit.
  // executeUpdateDelete reports how many rows it removed, but that count is discarded.
  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it is not handed back for reuse while this delete is still pending.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // With no WHERE clause, every row is removed. On an empty table this affects zero rows
          // and still commits normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction in the same finally block, so the shared statement is
          // returned whether the delete committed or rolled back.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  // Returns every row of the table. The query has no ORDER BY, so rows come back in whatever order
  // SQLite yields them and callers must not rely on insertion order. An empty table gives a
  // zero-length array, never null.
  @Override
  public Object getAll(final Continuation<? super PickListData[]> arg0) {
    final String _sql = "select * from pick_list";
    // The pooled query takes zero bind arguments. It is borrowed here and given back by release in
    // the callable's finally block, so nothing may use it after the callable has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is handed to CoroutinesRoom.execute, which cancels it if the waiting coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PickListData[]>() {
      @Override
      public PickListData[] call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory first, so rows are
        // read straight from the query result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, rather than once per
          // row. getColumnIndexOrThrow throws if a name is absent from the result, so a table
          // lacking any of these fifteen columns fails here before any entity is built.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfObjectNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Object_Name__c");
          final int _cursorIndexOfFieldNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Field_Name__c");
          final int _cursorIndexOfFilterFieldasC = CursorUtil.getColumnIndexOrThrow(_cursor, "Filter_Field_as__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          final int _cursorIndexOfGroupC = CursorUtil.getColumnIndexOrThrow(_cursor, "Group__c");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfCurrencyISO = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyIsoCode");
          final int _cursorIndexOfLevelC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level__c");
          final int _cursorIndexOfSystemRequiredC = CursorUtil.getColumnIndexOrThrow(_cursor, "System_Required__c");
          final int _cursorIndexOfSortNoC = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort_No__c");
          final int _cursorIndexOfTypeC = CursorUtil.getColumnIndexOrThrow(_cursor, "Type__c");
          final int _cursorIndexOfDefaultC = CursorUtil.getColumnIndexOrThrow(_cursor, "Default__c");
          // Sized from getCount so each row fills exactly one slot. For example, with 4 rows
          // moveToNext returns true four times and _index ends at 4, the array's length.
          final PickListData[] _result = new PickListData[_cursor.getCount()];
          int _index = 0;
          // moveToNext starts from the position before the first row, so the first call lands on
          // row one and the last call returns false once the rows are used up.
          while (_cursor.moveToNext()) {
            final String _tmpType;
            // getString returns null for a NULL cell, so text columns that were bound as NULL on
            // insert come back as null fields.
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpObjectNameC;
            _tmpObjectNameC = _cursor.getString(_cursorIndexOfObjectNameC);
            final String _tmpFieldNameC;
            _tmpFieldNameC = _cursor.getString(_cursorIndexOfFieldNameC);
            final String _tmpFilterFieldasC;
            _tmpFilterFieldasC = _cursor.getString(_cursorIndexOfFilterFieldasC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            final String _tmpGroupC;
            _tmpGroupC = _cursor.getString(_cursorIndexOfGroupC);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpCurrencyISO;
            _tmpCurrencyISO = _cursor.getString(_cursorIndexOfCurrencyISO);
            final String _tmpLevelC;
            _tmpLevelC = _cursor.getString(_cursorIndexOfLevelC);
            final Boolean _tmpSystemRequiredC;
            final Integer _tmp;
            // isNull is checked before getInt because getInt on a NULL cell yields 0, which would
            // turn a missing System_Required__c into false. With this check, NULL reads as null, 0
            // as false and any other integer, such as 1 or 2, as true.
            if (_cursor.isNull(_cursorIndexOfSystemRequiredC)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSystemRequiredC);
            }
            if (_tmp == null) {
              _tmpSystemRequiredC = null;
            } else {
              _tmpSystemRequiredC = _tmp != 0;
            }
            final String _tmpSortNoC;
            _tmpSortNoC = _cursor.getString(_cursorIndexOfSortNoC);
            final String _tmpTypeC;
            _tmpTypeC = _cursor.getString(_cursorIndexOfTypeC);
            final boolean _tmpDefaultC;
            final int _tmp_1;
            // Default__c is read without an isNull check, so a NULL cell arrives as 0 and becomes
            // false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultC);
            _tmpDefaultC = _tmp_1 != 0;
            // Arguments follow the same order as the insert column list: text fields first, then
            // the nullable Boolean, the two remaining text columns, and the plain boolean last.
            _result[_index] = new PickListData(_tmpType,_tmpUrl,_tmpId,_tmpObjectNameC,_tmpFieldNameC,_tmpFilterFieldasC,_tmpValueC,_tmpGroupC,_tmpParentConfigC,_tmpCurrencyISO,_tmpLevelC,_tmpSystemRequiredC,_tmpSortNoC,_tmpTypeC,_tmpDefaultC);
            _index ++;
          }
          return _result;
        } finally {
          // The cursor is closed first and then the pooled query is released, both inside the
          // finally block. This way both happen even when a column lookup or a conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Fetches at most one row whose Id equals id and whose Type__c equals type. The lowercase id in
  // the SQL still reaches the Id column because SQLite column names are not case sensitive. A null
  // argument is bound as NULL, and NULL = NULL is never true in SQL, so null for either argument
  // finds no row and the method resolves to null.
  @Override
  public Object getSingle(final String id, final String type,
      final Continuation<? super PickListData> arg2) {
    final String _sql = "select * from pick_list where id = ? and Type__c = ? limit 1";
    // Two bind slots: id takes slot 1 and type takes slot 2, in the order the placeholders appear
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Set explicitly rather than incremented, so the type binding stays at slot 2 whichever branch
    // bound id.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads run outside a transaction, as in getAll; the bound query is captured by the callable
    // and is released only inside it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PickListData>() {
      @Override
      public PickListData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The full set of fifteen lookups is needed because select * returns the whole entity,
          // even though only one row is read.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfObjectNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Object_Name__c");
          final int _cursorIndexOfFieldNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Field_Name__c");
          final int _cursorIndexOfFilterFieldasC = CursorUtil.getColumnIndexOrThrow(_cursor, "Filter_Field_as__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          final int _cursorIndexOfGroupC = CursorUtil.getColumnIndexOrThrow(_cursor, "Group__c");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfCurrencyISO = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyIsoCode");
          final int _cursorIndexOfLevelC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level__c");
          final int _cursorIndexOfSystemRequiredC = CursorUtil.getColumnIndexOrThrow(_cursor, "System_Required__c");
          final int _cursorIndexOfSortNoC = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort_No__c");
          final int _cursorIndexOfTypeC = CursorUtil.getColumnIndexOrThrow(_cursor, "Type__c");
          final int _cursorIndexOfDefaultC = CursorUtil.getColumnIndexOrThrow(_cursor, "Default__c");
          final PickListData _result;
          // moveToFirst returns false when nothing matched, which leads to the null result. limit
          // 1 keeps the cursor to one row in any case, so no later rows are examined.
          if (_cursor.moveToFirst()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpObjectNameC;
            _tmpObjectNameC = _cursor.getString(_cursorIndexOfObjectNameC);
            final String _tmpFieldNameC;
            _tmpFieldNameC = _cursor.getString(_cursorIndexOfFieldNameC);
            final String _tmpFilterFieldasC;
            _tmpFilterFieldasC = _cursor.getString(_cursorIndexOfFilterFieldasC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            final String _tmpGroupC;
            _tmpGroupC = _cursor.getString(_cursorIndexOfGroupC);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpCurrencyISO;
            _tmpCurrencyISO = _cursor.getString(_cursorIndexOfCurrencyISO);
            final String _tmpLevelC;
            _tmpLevelC = _cursor.getString(_cursorIndexOfLevelC);
            final Boolean _tmpSystemRequiredC;
            final Integer _tmp;
            // System_Required__c follows the same three-state rule as in getAll: NULL gives null,
            // 0 gives false, any other value gives true.
            if (_cursor.isNull(_cursorIndexOfSystemRequiredC)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSystemRequiredC);
            }
            if (_tmp == null) {
              _tmpSystemRequiredC = null;
            } else {
              _tmpSystemRequiredC = _tmp != 0;
            }
            final String _tmpSortNoC;
            _tmpSortNoC = _cursor.getString(_cursorIndexOfSortNoC);
            final String _tmpTypeC;
            _tmpTypeC = _cursor.getString(_cursorIndexOfTypeC);
            final boolean _tmpDefaultC;
            final int _tmp_1;
            // As in the list readers, Default__c treats NULL as 0 and therefore returns false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultC);
            _tmpDefaultC = _tmp_1 != 0;
            _result = new PickListData(_tmpType,_tmpUrl,_tmpId,_tmpObjectNameC,_tmpFieldNameC,_tmpFilterFieldasC,_tmpValueC,_tmpGroupC,_tmpParentConfigC,_tmpCurrencyISO,_tmpLevelC,_tmpSystemRequiredC,_tmpSortNoC,_tmpTypeC,_tmpDefaultC);
          } else {
            // The caller receives null rather than an exception when no row matches.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Loads every row whose Id is one of ids and whose Type__c equals type. The SQL text is built
  // per call because the number of IN placeholders depends on ids.length. For ids {"a","b","c"} it
  // becomes select * from pick_list where id in (?,?,?) and Type__c = ?, with four arguments. ids
  // must not be null, since its length is read directly. A null element is bound as NULL and never
  // matches, and a repeated id still returns its row only once.
  @Override
  public Object get(final String[] ids, final String type,
      final Continuation<? super PickListData[]> arg2) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from pick_list where id in (");
    final int _inputSize = ids.length;
    // appendPlaceholders writes one question mark per element, separated by commas, which keeps
    // the number of placeholders equal to the number of values the loop below binds.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and Type__c = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The extra 1 is the Type__c parameter that follows the list, so three ids need four slots.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids fill slots 1 through ids.length, in array order, each as text or NULL.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Reset explicitly to the slot after the list, for example 4 for three ids, so type binds to
    // the final placeholder whatever the loop did.
    _argIndex = 1 + _inputSize;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The argument array was consumed before this point, so changes a caller makes to it after the
    // call do not affect the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PickListData[]>() {
      @Override
      public PickListData[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfObjectNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Object_Name__c");
          final int _cursorIndexOfFieldNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Field_Name__c");
          final int _cursorIndexOfFilterFieldasC = CursorUtil.getColumnIndexOrThrow(_cursor, "Filter_Field_as__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          final int _cursorIndexOfGroupC = CursorUtil.getColumnIndexOrThrow(_cursor, "Group__c");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfCurrencyISO = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyIsoCode");
          final int _cursorIndexOfLevelC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level__c");
          final int _cursorIndexOfSystemRequiredC = CursorUtil.getColumnIndexOrThrow(_cursor, "System_Required__c");
          final int _cursorIndexOfSortNoC = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort_No__c");
          final int _cursorIndexOfTypeC = CursorUtil.getColumnIndexOrThrow(_cursor, "Type__c");
          final int _cursorIndexOfDefaultC = CursorUtil.getColumnIndexOrThrow(_cursor, "Default__c");
          // The result has one slot per matching row, not one per requested id. Ids with no row
          // are simply absent, and the order follows the cursor rather than the order of ids.
          final PickListData[] _result = new PickListData[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpObjectNameC;
            _tmpObjectNameC = _cursor.getString(_cursorIndexOfObjectNameC);
            final String _tmpFieldNameC;
            _tmpFieldNameC = _cursor.getString(_cursorIndexOfFieldNameC);
            final String _tmpFilterFieldasC;
            _tmpFilterFieldasC = _cursor.getString(_cursorIndexOfFilterFieldasC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            final String _tmpGroupC;
            _tmpGroupC = _cursor.getString(_cursorIndexOfGroupC);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpCurrencyISO;
            _tmpCurrencyISO = _cursor.getString(_cursorIndexOfCurrencyISO);
            final String _tmpLevelC;
            _tmpLevelC = _cursor.getString(_cursorIndexOfLevelC);
            final Boolean _tmpSystemRequiredC;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSystemRequiredC)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSystemRequiredC);
            }
            if (_tmp == null) {
              _tmpSystemRequiredC = null;
            } else {
              _tmpSystemRequiredC = _tmp != 0;
            }
            final String _tmpSortNoC;
            _tmpSortNoC = _cursor.getString(_cursorIndexOfSortNoC);
            final String _tmpTypeC;
            _tmpTypeC = _cursor.getString(_cursorIndexOfTypeC);
            final boolean _tmpDefaultC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultC);
            _tmpDefaultC = _tmp_1 != 0;
            _result[_index] = new PickListData(_tmpType,_tmpUrl,_tmpId,_tmpObjectNameC,_tmpFieldNameC,_tmpFilterFieldasC,_tmpValueC,_tmpGroupC,_tmpParentConfigC,_tmpCurrencyISO,_tmpLevelC,_tmpSystemRequiredC,_tmpSortNoC,_tmpTypeC,_tmpDefaultC);
            // The index tracks the slot being filled, and because the array was sized from the
            // same cursor it stays within bounds.
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Works like get, but filters on Field_Name__c instead of Id. It returns rows whose
  // Field_Name__c is one of fieldNames and whose Type__c equals type. For two names the SQL ends
  // with Field_Name__c in (?,?) and Type__c = ?, and type binds at slot 3. fieldNames must not be
  // null, because its length is read directly.
  @Override
  public Object getPickListByName(final String[] fieldNames, final String type,
      final Continuation<? super PickListData[]> arg2) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from pick_list where Field_Name__c in (");
    final int _inputSize = fieldNames.length;
    // The placeholder count follows fieldNames.length, so one compiled SQL text serves only calls
    // with the same number of names.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and Type__c = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Names occupy slots 1 through fieldNames.length, matching the placeholder order written just
    // above.
    for (String _item : fieldNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // type always lands directly after the last name, at slot fieldNames.length + 1.
    _argIndex = 1 + _inputSize;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PickListData[]>() {
      @Override
      public PickListData[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfObjectNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Object_Name__c");
          final int _cursorIndexOfFieldNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Field_Name__c");
          final int _cursorIndexOfFilterFieldasC = CursorUtil.getColumnIndexOrThrow(_cursor, "Filter_Field_as__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          final int _cursorIndexOfGroupC = CursorUtil.getColumnIndexOrThrow(_cursor, "Group__c");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfCurrencyISO = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyIsoCode");
          final int _cursorIndexOfLevelC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level__c");
          final int _cursorIndexOfSystemRequiredC = CursorUtil.getColumnIndexOrThrow(_cursor, "System_Required__c");
          final int _cursorIndexOfSortNoC = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort_No__c");
          final int _cursorIndexOfTypeC = CursorUtil.getColumnIndexOrThrow(_cursor, "Type__c");
          final int _cursorIndexOfDefaultC = CursorUtil.getColumnIndexOrThrow(_cursor, "Default__c");
          // Several pick-list entries can share one Field_Name__c, so the array can be longer than
          // the number of names passed in.
          final PickListData[] _result = new PickListData[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpObjectNameC;
            _tmpObjectNameC = _cursor.getString(_cursorIndexOfObjectNameC);
            final String _tmpFieldNameC;
            _tmpFieldNameC = _cursor.getString(_cursorIndexOfFieldNameC);
            final String _tmpFilterFieldasC;
            _tmpFilterFieldasC = _cursor.getString(_cursorIndexOfFilterFieldasC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            final String _tmpGroupC;
            _tmpGroupC = _cursor.getString(_cursorIndexOfGroupC);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpCurrencyISO;
            _tmpCurrencyISO = _cursor.getString(_cursorIndexOfCurrencyISO);
            final String _tmpLevelC;
            _tmpLevelC = _cursor.getString(_cursorIndexOfLevelC);
            final Boolean _tmpSystemRequiredC;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSystemRequiredC)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSystemRequiredC);
            }
            if (_tmp == null) {
              _tmpSystemRequiredC = null;
            } else {
              _tmpSystemRequiredC = _tmp != 0;
            }
            final String _tmpSortNoC;
            _tmpSortNoC = _cursor.getString(_cursorIndexOfSortNoC);
            final String _tmpTypeC;
            _tmpTypeC = _cursor.getString(_cursorIndexOfTypeC);
            final boolean _tmpDefaultC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultC);
            _tmpDefaultC = _tmp_1 != 0;
            _result[_index] = new PickListData(_tmpType,_tmpUrl,_tmpId,_tmpObjectNameC,_tmpFieldNameC,_tmpFilterFieldasC,_tmpValueC,_tmpGroupC,_tmpParentConfigC,_tmpCurrencyISO,_tmpLevelC,_tmpSystemRequiredC,_tmpSortNoC,_tmpTypeC,_tmpDefaultC);
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Returns every row whose Filter_Field_as__c equals the fieldNameC argument, regardless of
  // Type__c or any other column. A null argument is bound as NULL and, since equality with NULL
  // never holds, the result is an empty array.
  @Override
  public Object getPickListByField(final String fieldNameC,
      final Continuation<? super PickListData[]> arg1) {
    final String _sql = "select * from pick_list where Filter_Field_as__c = ?";
    // This query has one fixed placeholder, so the SQL is a constant and no StringBuilder is
    // needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fieldNameC == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fieldNameC);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PickListData[]>() {
      @Override
      public PickListData[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfObjectNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Object_Name__c");
          final int _cursorIndexOfFieldNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Field_Name__c");
          final int _cursorIndexOfFilterFieldasC = CursorUtil.getColumnIndexOrThrow(_cursor, "Filter_Field_as__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          final int _cursorIndexOfGroupC = CursorUtil.getColumnIndexOrThrow(_cursor, "Group__c");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfCurrencyISO = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyIsoCode");
          final int _cursorIndexOfLevelC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level__c");
          final int _cursorIndexOfSystemRequiredC = CursorUtil.getColumnIndexOrThrow(_cursor, "System_Required__c");
          final int _cursorIndexOfSortNoC = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort_No__c");
          final int _cursorIndexOfTypeC = CursorUtil.getColumnIndexOrThrow(_cursor, "Type__c");
          final int _cursorIndexOfDefaultC = CursorUtil.getColumnIndexOrThrow(_cursor, "Default__c");
          // When nothing matches, getCount is 0 and the zero-length array is returned directly
          // because the loop body never runs.
          final PickListData[] _result = new PickListData[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpObjectNameC;
            _tmpObjectNameC = _cursor.getString(_cursorIndexOfObjectNameC);
            final String _tmpFieldNameC;
            _tmpFieldNameC = _cursor.getString(_cursorIndexOfFieldNameC);
            final String _tmpFilterFieldasC;
            _tmpFilterFieldasC = _cursor.getString(_cursorIndexOfFilterFieldasC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            final String _tmpGroupC;
            _tmpGroupC = _cursor.getString(_cursorIndexOfGroupC);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpCurrencyISO;
            _tmpCurrencyISO = _cursor.getString(_cursorIndexOfCurrencyISO);
            final String _tmpLevelC;
            _tmpLevelC = _cursor.getString(_cursorIndexOfLevelC);
            final Boolean _tmpSystemRequiredC;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSystemRequiredC)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSystemRequiredC);
            }
            if (_tmp == null) {
              _tmpSystemRequiredC = null;
            } else {
              _tmpSystemRequiredC = _tmp != 0;
            }
            final String _tmpSortNoC;
            _tmpSortNoC = _cursor.getString(_cursorIndexOfSortNoC);
            final String _tmpTypeC;
            _tmpTypeC = _cursor.getString(_cursorIndexOfTypeC);
            final boolean _tmpDefaultC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultC);
            _tmpDefaultC = _tmp_1 != 0;
            _result[_index] = new PickListData(_tmpType,_tmpUrl,_tmpId,_tmpObjectNameC,_tmpFieldNameC,_tmpFilterFieldasC,_tmpValueC,_tmpGroupC,_tmpParentConfigC,_tmpCurrencyISO,_tmpLevelC,_tmpSystemRequiredC,_tmpSortNoC,_tmpTypeC,_tmpDefaultC);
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

  // Returns rows whose Filter_Field_as__c equals any of the given values, with no Type__c filter.
  // fieldNameC must be a non-null array, since its length is read directly.
  @Override
  public Object getPickListByFields(final String[] fieldNameC,
      final Continuation<? super PickListData[]> arg1) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from pick_list where Filter_Field_as__c in (");
    final int _inputSize = fieldNameC.length;
    // For {"x","y"} this writes ?,? and the finished SQL ends with Filter_Field_as__c in (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 reflects that this query has no fixed parameter besides the list, so the slot count
    // equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound from slot 1 upward; a null element is bound as NULL and matches nothing.
    for (String _item : fieldNameC) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PickListData[]>() {
      @Override
      public PickListData[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfObjectNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Object_Name__c");
          final int _cursorIndexOfFieldNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Field_Name__c");
          final int _cursorIndexOfFilterFieldasC = CursorUtil.getColumnIndexOrThrow(_cursor, "Filter_Field_as__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          final int _cursorIndexOfGroupC = CursorUtil.getColumnIndexOrThrow(_cursor, "Group__c");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfCurrencyISO = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyIsoCode");
          final int _cursorIndexOfLevelC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level__c");
          final int _cursorIndexOfSystemRequiredC = CursorUtil.getColumnIndexOrThrow(_cursor, "System_Required__c");
          final int _cursorIndexOfSortNoC = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort_No__c");
          final int _cursorIndexOfTypeC = CursorUtil.getColumnIndexOrThrow(_cursor, "Type__c");
          final int _cursorIndexOfDefaultC = CursorUtil.getColumnIndexOrThrow(_cursor, "Default__c");
          final PickListData[] _result = new PickListData[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpObjectNameC;
            _tmpObjectNameC = _cursor.getString(_cursorIndexOfObjectNameC);
            final String _tmpFieldNameC;
            _tmpFieldNameC = _cursor.getString(_cursorIndexOfFieldNameC);
            final String _tmpFilterFieldasC;
            _tmpFilterFieldasC = _cursor.getString(_cursorIndexOfFilterFieldasC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            final String _tmpGroupC;
            _tmpGroupC = _cursor.getString(_cursorIndexOfGroupC);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpCurrencyISO;
            _tmpCurrencyISO = _cursor.getString(_cursorIndexOfCurrencyISO);
            final String _tmpLevelC;
            _tmpLevelC = _cursor.getString(_cursorIndexOfLevelC);
            final Boolean _tmpSystemRequiredC;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSystemRequiredC)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSystemRequiredC);
            }
            if (_tmp == null) {
              _tmpSystemRequiredC = null;
            } else {
              _tmpSystemRequiredC = _tmp != 0;
            }
            final String _tmpSortNoC;
            _tmpSortNoC = _cursor.getString(_cursorIndexOfSortNoC);
            final String _tmpTypeC;
            _tmpTypeC = _cursor.getString(_cursorIndexOfTypeC);
            final boolean _tmpDefaultC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultC);
            _tmpDefaultC = _tmp_1 != 0;
            _result[_index] = new PickListData(_tmpType,_tmpUrl,_tmpId,_tmpObjectNameC,_tmpFieldNameC,_tmpFilterFieldasC,_tmpValueC,_tmpGroupC,_tmpParentConfigC,_tmpCurrencyISO,_tmpLevelC,_tmpSystemRequiredC,_tmpSortNoC,_tmpTypeC,_tmpDefaultC);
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

  // Returns rows whose Filter_Field_as__c equals filterOn and whose Id is in ids. The fixed
  // parameter comes first here, so unlike in get the list starts at slot 2. For two ids the SQL
  // ends with Filter_Field_as__c = ? and id in (?,?), with filterOn at slot 1 and the ids at slots
  // 2 and 3.
  @Override
  public Object getPickListFromFieIdByIds(final String filterOn, final String[] ids,
      final Continuation<? super PickListData[]> arg2) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from pick_list where Filter_Field_as__c = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for filterOn plus one per id.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (filterOn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterOn);
    }
    // Starts at 2 because slot 1 already holds filterOn; the loop then advances by one slot per
    // id.
    _argIndex = 2;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PickListData[]>() {
      @Override
      public PickListData[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfObjectNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Object_Name__c");
          final int _cursorIndexOfFieldNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Field_Name__c");
          final int _cursorIndexOfFilterFieldasC = CursorUtil.getColumnIndexOrThrow(_cursor, "Filter_Field_as__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          final int _cursorIndexOfGroupC = CursorUtil.getColumnIndexOrThrow(_cursor, "Group__c");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfCurrencyISO = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyIsoCode");
          final int _cursorIndexOfLevelC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level__c");
          final int _cursorIndexOfSystemRequiredC = CursorUtil.getColumnIndexOrThrow(_cursor, "System_Required__c");
          final int _cursorIndexOfSortNoC = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort_No__c");
          final int _cursorIndexOfTypeC = CursorUtil.getColumnIndexOrThrow(_cursor, "Type__c");
          final int _cursorIndexOfDefaultC = CursorUtil.getColumnIndexOrThrow(_cursor, "Default__c");
          // Rows whose Id is listed but whose Filter_Field_as__c differs are excluded, so the
          // array can hold fewer entries than ids has.
          final PickListData[] _result = new PickListData[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpObjectNameC;
            _tmpObjectNameC = _cursor.getString(_cursorIndexOfObjectNameC);
            final String _tmpFieldNameC;
            _tmpFieldNameC = _cursor.getString(_cursorIndexOfFieldNameC);
            final String _tmpFilterFieldasC;
            _tmpFilterFieldasC = _cursor.getString(_cursorIndexOfFilterFieldasC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            final String _tmpGroupC;
            _tmpGroupC = _cursor.getString(_cursorIndexOfGroupC);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpCurrencyISO;
            _tmpCurrencyISO = _cursor.getString(_cursorIndexOfCurrencyISO);
            final String _tmpLevelC;
            _tmpLevelC = _cursor.getString(_cursorIndexOfLevelC);
            final Boolean _tmpSystemRequiredC;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSystemRequiredC)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSystemRequiredC);
            }
            if (_tmp == null) {
              _tmpSystemRequiredC = null;
            } else {
              _tmpSystemRequiredC = _tmp != 0;
            }
            final String _tmpSortNoC;
            _tmpSortNoC = _cursor.getString(_cursorIndexOfSortNoC);
            final String _tmpTypeC;
            _tmpTypeC = _cursor.getString(_cursorIndexOfTypeC);
            final boolean _tmpDefaultC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultC);
            _tmpDefaultC = _tmp_1 != 0;
            _result[_index] = new PickListData(_tmpType,_tmpUrl,_tmpId,_tmpObjectNameC,_tmpFieldNameC,_tmpFilterFieldasC,_tmpValueC,_tmpGroupC,_tmpParentConfigC,_tmpCurrencyISO,_tmpLevelC,_tmpSystemRequiredC,_tmpSortNoC,_tmpTypeC,_tmpDefaultC);
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Returns rows that satisfy both equalities: moduleName against Object_Name__c at slot 1 and
  // fieIdName against Filter_Field_as__c at slot 2. If either argument is null, that condition can
  // never hold and the result is empty.
  @Override
  public Object getPickListFromFieIdnModule(final String moduleName, final String fieIdName,
      final Continuation<? super PickListData[]> arg2) {
    final String _sql = "select * from pick_list where Object_Name__c = ? and Filter_Field_as__c = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (moduleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleName);
    }
    // Fixed at 2 because the SQL has exactly two placeholders, in the same order as the arguments.
    _argIndex = 2;
    if (fieIdName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fieIdName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PickListData[]>() {
      @Override
      public PickListData[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfObjectNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Object_Name__c");
          final int _cursorIndexOfFieldNameC = CursorUtil.getColumnIndexOrThrow(_cursor, "Field_Name__c");
          final int _cursorIndexOfFilterFieldasC = CursorUtil.getColumnIndexOrThrow(_cursor, "Filter_Field_as__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          final int _cursorIndexOfGroupC = CursorUtil.getColumnIndexOrThrow(_cursor, "Group__c");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfCurrencyISO = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrencyIsoCode");
          final int _cursorIndexOfLevelC = CursorUtil.getColumnIndexOrThrow(_cursor, "Level__c");
          final int _cursorIndexOfSystemRequiredC = CursorUtil.getColumnIndexOrThrow(_cursor, "System_Required__c");
          final int _cursorIndexOfSortNoC = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort_No__c");
          final int _cursorIndexOfTypeC = CursorUtil.getColumnIndexOrThrow(_cursor, "Type__c");
          final int _cursorIndexOfDefaultC = CursorUtil.getColumnIndexOrThrow(_cursor, "Default__c");
          // Any number of rows can match both columns, and the whole set is returned.
          final PickListData[] _result = new PickListData[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpObjectNameC;
            _tmpObjectNameC = _cursor.getString(_cursorIndexOfObjectNameC);
            final String _tmpFieldNameC;
            _tmpFieldNameC = _cursor.getString(_cursorIndexOfFieldNameC);
            final String _tmpFilterFieldasC;
            _tmpFilterFieldasC = _cursor.getString(_cursorIndexOfFilterFieldasC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            final String _tmpGroupC;
            _tmpGroupC = _cursor.getString(_cursorIndexOfGroupC);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpCurrencyISO;
            _tmpCurrencyISO = _cursor.getString(_cursorIndexOfCurrencyISO);
            final String _tmpLevelC;
            _tmpLevelC = _cursor.getString(_cursorIndexOfLevelC);
            final Boolean _tmpSystemRequiredC;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSystemRequiredC)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSystemRequiredC);
            }
            if (_tmp == null) {
              _tmpSystemRequiredC = null;
            } else {
              _tmpSystemRequiredC = _tmp != 0;
            }
            final String _tmpSortNoC;
            _tmpSortNoC = _cursor.getString(_cursorIndexOfSortNoC);
            final String _tmpTypeC;
            _tmpTypeC = _cursor.getString(_cursorIndexOfTypeC);
            final boolean _tmpDefaultC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultC);
            _tmpDefaultC = _tmp_1 != 0;
            _result[_index] = new PickListData(_tmpType,_tmpUrl,_tmpId,_tmpObjectNameC,_tmpFieldNameC,_tmpFilterFieldasC,_tmpValueC,_tmpGroupC,_tmpParentConfigC,_tmpCurrencyISO,_tmpLevelC,_tmpSystemRequiredC,_tmpSortNoC,_tmpTypeC,_tmpDefaultC);
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Reads only Id, Parent_Config__c and Value__c and packs them into a LeveledDataParentMapData
  // instead of a full entity, so only three column lookups are needed. The SQL has no limit: if
  // several rows share this filter and id, only the first row the cursor yields is used. No match
  // resolves to null.
  @Override
  public Object getPickListParentFromFieIdById(final String filterOn, final String id,
      final Continuation<? super LeveledDataParentMapData> arg2) {
    // The projection must keep these three column names, because the lookups below find them by
    // name and throw if any one is missing.
    final String _sql = "select Id, Parent_Config__c, Value__c from pick_list where Filter_Field_as__c = ? and id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterOn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterOn);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LeveledDataParentMapData>() {
      @Override
      public LeveledDataParentMapData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the three projected names are looked up; the other twelve columns are not in this
          // result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          final LeveledDataParentMapData _result;
          // moveToFirst selects the first row; any further rows in the cursor are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            // Arguments are passed in projection order: Id, then Parent_Config__c, then Value__c.
            _result = new LeveledDataParentMapData(_tmpId,_tmpParentConfigC,_tmpValueC);
          } else {
            // No row with both the filter value and the id gives null rather than an object with
            // empty fields.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Array form of getPickListParentFromFieIdById: it returns one Id, Parent_Config__c and Value__c
  // triple per row whose Filter_Field_as__c equals filterOn and whose Id is in ids. For three ids
  // the SQL takes four arguments: filterOn at slot 1 and the ids at slots 2 to 4. ids must be
  // non-null, and no match gives a zero-length array.
  @Override
  public Object getPickListParentFromFieIdByIds(final String filterOn, final String[] ids,
      final Continuation<? super LeveledDataParentMapData[]> arg2) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select Id, Parent_Config__c, Value__c from pick_list where Filter_Field_as__c = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id in (");
    final int _inputSize = ids.length;
    // One placeholder per id, written after the fixed Filter_Field_as__c parameter in the SQL
    // text.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (filterOn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterOn);
    }
    // Slot 1 belongs to filterOn, so the ids start at 2 and the last one lands at ids.length + 1.
    _argIndex = 2;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LeveledDataParentMapData[]>() {
      @Override
      public LeveledDataParentMapData[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfParentConfigC = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent_Config__c");
          final int _cursorIndexOfValueC = CursorUtil.getColumnIndexOrThrow(_cursor, "Value__c");
          // The array length comes from the cursor's row count, not from ids.length, because ids
          // without a matching row contribute nothing.
          final LeveledDataParentMapData[] _result = new LeveledDataParentMapData[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpParentConfigC;
            _tmpParentConfigC = _cursor.getString(_cursorIndexOfParentConfigC);
            final String _tmpValueC;
            _tmpValueC = _cursor.getString(_cursorIndexOfValueC);
            // The loop fills the array in cursor order, each entry carrying only the three
            // projected values.
            _result[_index] = new LeveledDataParentMapData(_tmpId,_tmpParentConfigC,_tmpValueC);
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Resolves to the number of rows currently in pick_list. count(*) yields a single row holding
  // that number, 0 for an empty table.
  @Override
  public Object getCount(final Continuation<? super Integer> arg0) {
    // No WHERE clause is used, so every row is counted whatever its type or filter values.
    final String _sql = "SELECT count(*) FROM pick_list";
    // There are no arguments to bind, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from column 0, the only column this query returns, so no lookup by
          // name is needed.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // This branch keeps the count as a nullable Integer: a NULL cell would give null
            // instead of the 0 that getInt returns for NULL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // As in the other reads, the cursor is closed before the pooled query is released, and
          // both steps run even if reading the count throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }
}
