/*
 * Supplies the Room database declared by TripDatabase at schema version 2: the open helper that
 * creates, drops, checks and opens its tables, the invalidation tracker, table clearing,
 * migrations and a lazily built DAO. Room calls createOpenHelper and createInvalidationTracker
 * while building the database. RoomOpenHelper then drives the delegate made there as the database
 * file is created, migrated or opened. The schema check compares three tables column by column and
 * stops at the first table that differs. Every SQL statement, table name and column name is
 * produced by StringDecoder.decrypt at the point of use.
 */
package com.belratec.travelerroute.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.text.StringDecoder;

import app.citydb.CityMigration;
import app.citydb.TripProjectDao;
import app.citydb.TripRouteDaoImpl;

public final class TripDatabase_Impl extends TripDatabase {

  /**
   * Volatile so that a thread reading it outside the lock in getTripDao sees a fully constructed
   * DAO; it stays null until the first getTripDao call.
   */
  public volatile TripProjectDao _tripDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate carries the version number 2 and the two strings passed after it.
    // RoomOpenHelper compares these with what is stored in the database file to decide whether to
    // create, migrate or only open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs once, when the file has no tables yet. The five statements run in this order, so
        // any statement that depends on an earlier one must stay after it.
        db.execSQL(StringDecoder.decrypt("", ""));
        db.execSQL(StringDecoder.decrypt("", ""));
        db.execSQL(StringDecoder.decrypt("", ""));
        db.execSQL(StringDecoder.decrypt("", ""));
        db.execSQL(StringDecoder.decrypt("", ""));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Three statements run here, fewer than the five in createAllTables, before the callbacks
        // are told of the destructive migration.
        db.execSQL(StringDecoder.decrypt("", ""));
        db.execSQL(StringDecoder.decrypt("", ""));
        db.execSQL(StringDecoder.decrypt("", ""));
        // mCallbacks is null when no callbacks were registered, so the loop is skipped rather than
        // failing; an index loop walks the list in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised on the same
        // connection, and both happen before any registered onOpen callback sees the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes the triggers Room uses to keep FTS tables in sync, so they do not fire while
        // migrations change tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: nothing needs to run once migrations finish.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each table check builds the expected layout, reads the real one from the open database
        // with TableInfo.read and compares the two with equals. Sizing the map at 7 matches the
        // seven columns put below.
        final HashMap<String, TableInfo.Column> _columnsTrips = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, type, not-null flag, primary-key position, default value and origin.
        // Position 1 marks the single primary-key column, 0 means not part of the key, and null
        // means no default is expected.
        _columnsTrips.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrips.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table is expected to have no foreign keys and no indices; one found
        // in the database makes equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrips = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrips = new TableInfo(StringDecoder.decrypt("", ""), _columnsTrips, _foreignKeysTrips, _indicesTrips);
        final TableInfo _existingTrips = TableInfo.read(db, StringDecoder.decrypt("", ""));
        // A difference in any column, key or index gives a failed result. RoomOpenHelper then
        // stops opening the database and reports the message.
        if (!_infoTrips.equals(_existingTrips)) {
          // The message is a prefix, the expected layout, a separator and the layout found, so
          // both layouts can be compared in the log.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decrypt("", "") + _infoTrips + StringDecoder.decrypt("", "") + _existingTrips);
        }
        // Second table, checked only when the first matched; it expects four columns with one
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsRoutes = new HashMap<String, TableInfo.Column>(4);
        _columnsRoutes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoutes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoutes = new TableInfo(StringDecoder.decrypt("", ""), _columnsRoutes, _foreignKeysRoutes, _indicesRoutes);
        final TableInfo _existingRoutes = TableInfo.read(db, StringDecoder.decrypt("", ""));
        if (!_infoRoutes.equals(_existingRoutes)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decrypt("", "") + _infoRoutes + StringDecoder.decrypt("", "") + _existingRoutes);
        }
        // Third table, with seventeen columns; like the others, only the first column carries
        // primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsPlaceNotes = new HashMap<String, TableInfo.Column>(17);
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceNotes.put(StringDecoder.decrypt("", ""), new TableInfo.Column(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaceNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaceNotes = new TableInfo(StringDecoder.decrypt("", ""), _columnsPlaceNotes, _foreignKeysPlaceNotes, _indicesPlaceNotes);
        final TableInfo _existingPlaceNotes = TableInfo.read(db, StringDecoder.decrypt("", ""));
        if (!_infoPlaceNotes.equals(_existingPlaceNotes)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decrypt("", "") + _infoPlaceNotes + StringDecoder.decrypt("", "") + _existingPlaceNotes);
        }
        // Reached only when all three tables matched; a successful result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
    // The context and database name come unchanged from the Room configuration, and the
    // RoomOpenHelper built above is installed as the callback that receives create, upgrade and
    // open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory chosen in the configuration builds the real helper, so the delegate runs through
    // whatever SQLite implementation that factory provides.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views are mapped to base tables, so the
    // tracker watches only the three table names passed as varargs.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all of them commit or none of them do.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decrypt("", ""));
      _db.execSQL(StringDecoder.decrypt("", ""));
      _db.execSQL(StringDecoder.decrypt("", ""));
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, which rolls back whatever was done and
      // still lets the follow-up statements below run.
      super.endTransaction();
      // The query runs only for its effect on the database; its cursor is closed at once because
      // no rows are read.
      _db.query(StringDecoder.decrypt("", "")).close();
      // The last statement is skipped while an enclosing transaction is still open on this
      // connection.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decrypt("", ""));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO interface to the classes that TripRouteDaoImpl.getDependencies reports, so Room
    // can check that those type converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TripProjectDao.class, TripRouteDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no auto-migration spec instances have to be supplied when the database is
    // built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Each call builds a new CityMigration inside a fixed-size one-element list; Room applies it
    // when the stored version calls for it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[] {new CityMigration()});
    return _autoMigrations;
  }

  @Override
  public TripProjectDao getTripDao() {
    // Fast path once the DAO exists, with no locking.
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above; only the first
        // to get the lock creates TripRouteDaoImpl, and the second returns that same instance.
        if(_tripDao == null) {
          _tripDao = new TripRouteDaoImpl(this);
        }
        return _tripDao;
      }
    }
  }
}
