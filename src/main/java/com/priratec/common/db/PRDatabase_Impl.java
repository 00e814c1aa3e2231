/*
 * Supplies Room with the schema, open-time checks, change tracking and DAO instances for six
 * tables: location, pick_list, meta_pick_list and three request-list tables. createOpenHelper
 * hands SQLite a RoomOpenHelper whose delegate creates, drops and validates the tables and
 * forwards create, open and destructive-migration events to the registered callbacks. The six
 * table names recur in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables, so changing a table means changing all of these together. Each DAO accessor
 * builds its DAO lazily, once per database object, and clearAllTables empties every table in one
 * transaction before checkpointing and compacting the file.
 */
package com.priratec.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.priratec.common.db.dao.AllConfigReqDao;
import com.priratec.common.db.dao.AllConfigReqDao_Impl;
import com.priratec.common.db.dao.AllLocationReqDao;
import com.priratec.common.db.dao.AllLocationReqDao_Impl;
import com.priratec.common.db.dao.AllSystemReqDao;
import com.priratec.common.db.dao.AllSystemReqDao_Impl;
import com.priratec.common.db.dao.LocationDao;
import com.priratec.common.db.dao.LocationDao_Impl;
import com.priratec.common.db.dao.MetaPickListDao;
import com.priratec.common.db.dao.MetaPickListDao_Impl;
import com.priratec.common.db.dao.PickListDao;
import com.priratec.common.db.dao.PickListDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PRDatabase_Impl extends PRDatabase {
    /**
     * Each DAO field is volatile so that the unlocked null check in its accessor sees an instance
     * fully built under the lock by another thread; it stays null until its accessor is first
     * called.
     */
    private volatile LocationDao _locationDao;

    private volatile PickListDao _pickListDao;

    private volatile MetaPickListDao _metaPickListDao;

    private volatile AllLocationReqDao _allLocationReqDao;

    private volatile AllConfigReqDao _allConfigReqDao;

    private volatile AllSystemReqDao _allSystemReqDao;

    /**
     * Builds the SQLite helper used to open the named database; the RoomOpenHelper callback
     * decides on open whether to create the tables, migrate, or validate the existing schema
     * against the definitions below.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's methods are invoked by RoomOpenHelper during opening, not by application
        // code.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL constraints here must match the TableInfo
                // columns in onValidateSchema exactly, or a database created by this code would
                // fail its own validation on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`Id` TEXT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL, `parent` TEXT NOT NULL, `Level_New__c` INTEGER, `parentTitle` TEXT NOT NULL, PRIMARY KEY(`Id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pick_list` (`type` TEXT, `url` TEXT, `Id` TEXT NOT NULL, `Object_Name__c` TEXT, `Field_Name__c` TEXT, `Filter_Field_as__c` TEXT, `Value__c` TEXT, `Group__c` TEXT, `Parent_Config__c` TEXT, `CurrencyIsoCode` TEXT, `Level__c` TEXT, `System_Required__c` INTEGER, `Sort_No__c` TEXT, `Type__c` TEXT, `Default__c` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_pick_list` (`id` TEXT NOT NULL, `Default__c` INTEGER NOT NULL, `key` TEXT NOT NULL, `label` TEXT, `value` TEXT, `i18n` TEXT, `customLabel` TEXT, PRIMARY KEY(`id`))");
                // cacheKey is the primary key here, so a second row with the same cacheKey
                // conflicts with the first instead of being added.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `all_location_req_list` (`cacheKey` TEXT NOT NULL, `companyId` TEXT, PRIMARY KEY(`cacheKey`))");
                // Unlike all_location_req_list, this table and all_system_req_list are keyed by
                // judgeStr; cacheKey is only NOT NULL, so several rows may share a cacheKey as
                // long as their judgeStr values differ.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `all_config_req_list` (`cacheKey` TEXT NOT NULL, `object` TEXT NOT NULL, `field` TEXT NOT NULL, `serveObject` TEXT, `judgeStr` TEXT NOT NULL, PRIMARY KEY(`judgeStr`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `all_system_req_list` (`cacheKey` TEXT NOT NULL, `object` TEXT NOT NULL, `field` TEXT NOT NULL, `judgeStr` TEXT NOT NULL, PRIMARY KEY(`judgeStr`))");
                // room_master_table holds the identity hash that RoomOpenHelper compares with the
                // hashes given to its constructor; INSERT OR REPLACE keeps a single row even if
                // creation runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19709d93474f3197acbdfecd95824e7f')");
            }

            // Drops the six entity tables but leaves room_master_table, then tells each registered
            // callback that a destructive migration happened.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `location`");
                _db.execSQL("DROP TABLE IF EXISTS `pick_list`");
                _db.execSQL("DROP TABLE IF EXISTS `meta_pick_list`");
                _db.execSQL("DROP TABLE IF EXISTS `all_location_req_list`");
                _db.execSQL("DROP TABLE IF EXISTS `all_config_req_list`");
                _db.execSQL("DROP TABLE IF EXISTS `all_system_req_list`");
                // mCallbacks may be null when no callbacks were registered, so each forwarding
                // loop checks it first.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs when a new database is created; the tables themselves come from
            // createAllTables, so this only forwards the event to callbacks.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored first and the invalidation tracker set up on it
                // before callbacks run, so callbacks see tracking already in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migrations run, as part of RoomOpenHelper's
                // migration sequence.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is done after a migration here; the resulting schema is still checked
            // through onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares each table's live structure, read with TableInfo.read, with the expected
            // columns, foreign keys and indices; it returns at the first mismatch, so later tables
            // go unchecked and the message names only that table, its entity class, and the
            // expected and found structures.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // In each Column the third argument is the NOT NULL flag and the fourth the
                // primary-key position: 1 marks the key column and 0 any other, so Id mirrors
                // PRIMARY KEY(`Id`), while the nullable Level_New__c passes false.
                final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(6);
                _columnsLocation.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, 1));
                _columnsLocation.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsLocation.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columnsLocation.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, 1));
                _columnsLocation.put("Level_New__c", new TableInfo.Column("Level_New__c", "INTEGER", false, 0, null, 1));
                _columnsLocation.put("parentTitle", new TableInfo.Column("parentTitle", "TEXT", true, 0, null, 1));
                // No table here declares foreign keys or indices, so both sets are empty; adding
                // either to an entity needs matching entries here and in createAllTables.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
                final TableInfo _existingLocation = TableInfo.read(_db, "location");
                // TableInfo equality covers the name, columns, foreign keys and indices, so a
                // column that is missing, extra, or has a different type, nullability or key
                // position on disk makes this check fail.
                if (! _infoLocation.equals(_existingLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "location(com.priratec.common.db.entities.Location).\n"
                            + " Expected:\n" + _infoLocation + "\n"
                            + " Found:\n" + _existingLocation);
                }
                // Fifteen columns, one for each column in the CREATE TABLE statement; only Id and
                // Default__c are NOT NULL, matching the true flags below.
                final HashMap<String, TableInfo.Column> _columnsPickList = new HashMap<String, TableInfo.Column>(15);
                _columnsPickList.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsPickList.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsPickList.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, 1));
                _columnsPickList.put("Object_Name__c", new TableInfo.Column("Object_Name__c", "TEXT", false, 0, null, 1));
                _columnsPickList.put("Field_Name__c", new TableInfo.Column("Field_Name__c", "TEXT", false, 0, null, 1));
                _columnsPickList.put("Filter_Field_as__c", new TableInfo.Column("Filter_Field_as__c", "TEXT", false, 0, null, 1));
                _columnsPickList.put("Value__c", new TableInfo.Column("Value__c", "TEXT", false, 0, null, 1));
                _columnsPickList.put("Group__c", new TableInfo.Column("Group__c", "TEXT", false, 0, null, 1));
                _columnsPickList.put("Parent_Config__c", new TableInfo.Column("Parent_Config__c", "TEXT", false, 0, null, 1));
                _columnsPickList.put("CurrencyIsoCode", new TableInfo.Column("CurrencyIsoCode", "TEXT", false, 0, null, 1));
                _columnsPickList.put("Level__c", new TableInfo.Column("Level__c", "TEXT", false, 0, null, 1));
                _columnsPickList.put("System_Required__c", new TableInfo.Column("System_Required__c", "INTEGER", false, 0, null, 1));
                _columnsPickList.put("Sort_No__c", new TableInfo.Column("Sort_No__c", "TEXT", false, 0, null, 1));
                _columnsPickList.put("Type__c", new TableInfo.Column("Type__c", "TEXT", false, 0, null, 1));
                _columnsPickList.put("Default__c", new TableInfo.Column("Default__c", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPickList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPickList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPickList = new TableInfo("pick_list", _columnsPickList, _foreignKeysPickList, _indicesPickList);
                final TableInfo _existingPickList = TableInfo.read(_db, "pick_list");
                if (! _infoPickList.equals(_existingPickList)) {
                    return new RoomOpenHelper.ValidationResult(false, "pick_list(com.priratec.common.db.entities.PickListData).\n"
                            + " Expected:\n" + _infoPickList + "\n"
                            + " Found:\n" + _existingPickList);
                }
                // id is the key column, and Default__c and key are the other NOT NULL columns, as
                // in the create statement.
                final HashMap<String, TableInfo.Column> _columnsMetaPickList = new HashMap<String, TableInfo.Column>(7);
                _columnsMetaPickList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMetaPickList.put("Default__c", new TableInfo.Column("Default__c", "INTEGER", true, 0, null, 1));
                _columnsMetaPickList.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                _columnsMetaPickList.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                _columnsMetaPickList.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                _columnsMetaPickList.put("i18n", new TableInfo.Column("i18n", "TEXT", false, 0, null, 1));
                _columnsMetaPickList.put("customLabel", new TableInfo.Column("customLabel", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMetaPickList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMetaPickList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMetaPickList = new TableInfo("meta_pick_list", _columnsMetaPickList, _foreignKeysMetaPickList, _indicesMetaPickList);
                final TableInfo _existingMetaPickList = TableInfo.read(_db, "meta_pick_list");
                if (! _infoMetaPickList.equals(_existingMetaPickList)) {
                    return new RoomOpenHelper.ValidationResult(false, "meta_pick_list(com.priratec.common.db.entities.MetaPickListData).\n"
                            + " Expected:\n" + _infoMetaPickList + "\n"
                            + " Found:\n" + _existingMetaPickList);
                }
                // cacheKey is key position 1 and companyId is nullable, matching the two-column
                // create statement.
                final HashMap<String, TableInfo.Column> _columnsAllLocationReqList = new HashMap<String, TableInfo.Column>(2);
                _columnsAllLocationReqList.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 1, null, 1));
                _columnsAllLocationReqList.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllLocationReqList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllLocationReqList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllLocationReqList = new TableInfo("all_location_req_list", _columnsAllLocationReqList, _foreignKeysAllLocationReqList, _indicesAllLocationReqList);
                final TableInfo _existingAllLocationReqList = TableInfo.read(_db, "all_location_req_list");
                if (! _infoAllLocationReqList.equals(_existingAllLocationReqList)) {
                    return new RoomOpenHelper.ValidationResult(false, "all_location_req_list(com.priratec.common.db.entities.LocationReq).\n"
                            + " Expected:\n" + _infoAllLocationReqList + "\n"
                            + " Found:\n" + _existingAllLocationReqList);
                }
                // Worked case: judgeStr gets key position 1, while cacheKey gets position 0 but a
                // true NOT NULL flag, matching PRIMARY KEY(`judgeStr`) with cacheKey declared NOT
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsAllConfigReqList = new HashMap<String, TableInfo.Column>(5);
                _columnsAllConfigReqList.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 0, null, 1));
                _columnsAllConfigReqList.put("object", new TableInfo.Column("object", "TEXT", true, 0, null, 1));
                _columnsAllConfigReqList.put("field", new TableInfo.Column("field", "TEXT", true, 0, null, 1));
                _columnsAllConfigReqList.put("serveObject", new TableInfo.Column("serveObject", "TEXT", false, 0, null, 1));
                _columnsAllConfigReqList.put("judgeStr", new TableInfo.Column("judgeStr", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllConfigReqList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllConfigReqList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllConfigReqList = new TableInfo("all_config_req_list", _columnsAllConfigReqList, _foreignKeysAllConfigReqList, _indicesAllConfigReqList);
                final TableInfo _existingAllConfigReqList = TableInfo.read(_db, "all_config_req_list");
                if (! _infoAllConfigReqList.equals(_existingAllConfigReqList)) {
                    return new RoomOpenHelper.ValidationResult(false, "all_config_req_list(com.priratec.common.db.entities.ConfigReq).\n"
                            + " Expected:\n" + _infoAllConfigReqList + "\n"
                            + " Found:\n" + _existingAllConfigReqList);
                }
                // Same layout as all_config_req_list without serveObject, so four columns, all NOT
                // NULL, with judgeStr as the key.
                final HashMap<String, TableInfo.Column> _columnsAllSystemReqList = new HashMap<String, TableInfo.Column>(4);
                _columnsAllSystemReqList.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 0, null, 1));
                _columnsAllSystemReqList.put("object", new TableInfo.Column("object", "TEXT", true, 0, null, 1));
                _columnsAllSystemReqList.put("field", new TableInfo.Column("field", "TEXT", true, 0, null, 1));
                _columnsAllSystemReqList.put("judgeStr", new TableInfo.Column("judgeStr", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllSystemReqList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllSystemReqList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllSystemReqList = new TableInfo("all_system_req_list", _columnsAllSystemReqList, _foreignKeysAllSystemReqList, _indicesAllSystemReqList);
                final TableInfo _existingAllSystemReqList = TableInfo.read(_db, "all_system_req_list");
                if (! _infoAllSystemReqList.equals(_existingAllSystemReqList)) {
                    return new RoomOpenHelper.ValidationResult(false, "all_system_req_list(com.priratec.common.db.entities.SystemReq).\n"
                            + " Expected:\n" + _infoAllSystemReqList + "\n"
                            + " Found:\n" + _existingAllSystemReqList);
                }
                // Reached only when all six tables matched their expected structure.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "19709d93474f3197acbdfecd95824e7f", "f505f7f27af7abeec59e207321b14adf");
        // Reuses the context and database name from Room's configuration and plugs in the
        // RoomOpenHelper callback, so every open passes through the create, migrate and validate
        // steps above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory carried in the configuration decides which SQLite helper implementation is
        // used; the helper is returned as built.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Registers the six tables whose writes the tracker watches so it can notify observers of
     * changes; no shadow tables or views exist, so both maps are empty.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "location","pick_list","meta_pick_list","all_location_req_list","all_config_req_list","all_system_req_list");
    }

    /**
     * Empties all six tables but keeps their structure; assertNotMainThread enforces that this
     * blocking work is not done on the main thread.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // The writable handle is taken before the transaction so that the same handle serves both
        // the deletes and the cleanup in finally.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction: if any of them throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back the whole set.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `location`");
            _db.execSQL("DELETE FROM `pick_list`");
            _db.execSQL("DELETE FROM `meta_pick_list`");
            _db.execSQL("DELETE FROM `all_location_req_list`");
            _db.execSQL("DELETE FROM `all_config_req_list`");
            _db.execSQL("DELETE FROM `all_system_req_list`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failed delete, so the transaction is closed before the checkpoint
            // and vacuum are attempted.
            super.endTransaction();
            // A full WAL checkpoint writes the log back into the main database file; the returned
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so when an outer transaction is still
            // open the file is left uncompacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: the first check skips locking once the DAO exists, and the
     * second check inside the lock stops two threads from each building one, so every later call
     * returns the same instance.
     */
    @Override
    public LocationDao locationDao() {
        if (_locationDao != null) {
            return _locationDao;
        } else {
            synchronized(this) {
                if(_locationDao == null) {
                    _locationDao = new LocationDao_Impl(this);
                }
                return _locationDao;
            }
        }
    }

    /**
     * Same lazy single-instance pattern, shared lock on this database object, for the pick-list
     * DAO.
     */
    @Override
    public PickListDao pickListDao() {
        if (_pickListDao != null) {
            return _pickListDao;
        } else {
            synchronized(this) {
                if(_pickListDao == null) {
                    _pickListDao = new PickListDao_Impl(this);
                }
                return _pickListDao;
            }
        }
    }

    /**
     * Same pattern for the meta pick-list DAO; all accessors lock on this object, so creating one
     * DAO briefly blocks creating another.
     */
    @Override
    public MetaPickListDao metaPickListDao() {
        if (_metaPickListDao != null) {
            return _metaPickListDao;
        } else {
            synchronized(this) {
                if(_metaPickListDao == null) {
                    _metaPickListDao = new MetaPickListDao_Impl(this);
                }
                return _metaPickListDao;
            }
        }
    }

    /**
     * Same pattern for the DAO of all_location_req_list, whose rows are keyed by cacheKey.
     */
    @Override
    public AllLocationReqDao allLocationReqDao() {
        if (_allLocationReqDao != null) {
            return _allLocationReqDao;
        } else {
            synchronized(this) {
                if(_allLocationReqDao == null) {
                    _allLocationReqDao = new AllLocationReqDao_Impl(this);
                }
                return _allLocationReqDao;
            }
        }
    }

    /**
     * Same pattern for the DAO of all_config_req_list, whose rows are keyed by judgeStr.
     */
    @Override
    public AllConfigReqDao allConfigReqDao() {
        if (_allConfigReqDao != null) {
            return _allConfigReqDao;
        } else {
            synchronized(this) {
                if(_allConfigReqDao == null) {
                    _allConfigReqDao = new AllConfigReqDao_Impl(this);
                }
                return _allConfigReqDao;
            }
        }
    }

    /**
     * Each DAO is built with this database object, so a separate database object builds its own
     * set of DAOs.
     */
    @Override
    public AllSystemReqDao allSystemReqDao() {
        if (_allSystemReqDao != null) {
            return _allSystemReqDao;
        } else {
            synchronized(this) {
                if(_allSystemReqDao == null) {
                    _allSystemReqDao = new AllSystemReqDao_Impl(this);
                }
                return _allSystemReqDao;
            }
        }
    }
}
