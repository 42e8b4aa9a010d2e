/*
 * Builds the concrete database behind AppDatabase: the open helper that creates the radio and
 * social tables, checks their layout and runs callbacks, plus the invalidation tracker, the
 * table-clearing routine and the cached DAO. Room calls createOpenHelper when it opens the file.
 * On a first open it runs createAllTables, and on every open it runs onValidateSchema to compare
 * the live tables with the expected columns. onOpen stores the open database in mDatabase, which
 * the DAO and clearAllTables then use.
 */
package com.renratro.radiosoumirock.database.dao;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.radio.database.RadioSocialDao;
import app.radio.database.RadioSocialDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block in getDao is seen fully built
   * by threads that take the unlocked fast path.
   */
  public volatile RadioSocialDaoImpl _radioSocialDaoImpl;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback =
        new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables use an INTEGER NOT NULL primary key and nullable TEXT columns. IF NOT EXISTS
        // keeps a repeat call from failing on tables that already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `radio` (`radio_id` INTEGER NOT NULL, `radio_name` TEXT, `radio_genre` TEXT, `radio_url` TEXT, `radio_image_url` TEXT, `background_image_url` TEXT, PRIMARY KEY(`radio_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `social` (`social_id` INTEGER NOT NULL, `social_name` TEXT, `social_icon` TEXT, `social_url` TEXT, PRIMARY KEY(`social_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity string into the single row with id 42; the same string is
        // passed as the first hash argument at 146.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aec380dd80dd8f9292ad24d0fd6d51a1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays and is overwritten by
        // the INSERT OR REPLACE when the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `radio`");
        _db.execSQL("DROP TABLE IF EXISTS `social`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // mDatabase must be set before the invalidation tracker starts and before user callbacks
        // run, because both may query through it.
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
        // Removes any full-text sync triggers before a migration runs; no FTS tables exist here,
        // so nothing is expected to match.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag, primary-key position, default and origin.
        // For example, radio_id is INTEGER, not null and key position 1, while the other columns
        // are nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsRadio = new HashMap<String, TableInfo.Column>(6);
        _columnsRadio.put("radio_id", new TableInfo.Column("radio_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_name", new TableInfo.Column("radio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_genre", new TableInfo.Column("radio_genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_url", new TableInfo.Column("radio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_image_url", new TableInfo.Column("radio_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadio = new TableInfo("radio", _columnsRadio, _foreignKeysRadio, _indicesRadio);
        // TableInfo.read takes the real layout from the open file. The equality check fails on any
        // difference in columns, types, nullability, key, foreign keys or indices.
        final TableInfo _existingRadio = TableInfo.read(_db, "radio");
        if (! _infoRadio.equals(_existingRadio)) {
          // A failed result stops the open, and the message prints the expected and found layouts
          // side by side.
          return new RoomOpenHelper.ValidationResult(false, "radio(com.renratro.radiosoumirock.database.dao.RadioEntity).\n"
                  + " Expected:\n" + _infoRadio + "\n"
                  + " Found:\n" + _existingRadio);
        }
        final HashMap<String, TableInfo.Column> _columnsSocial = new HashMap<String, TableInfo.Column>(4);
        _columnsSocial.put("social_id", new TableInfo.Column("social_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("social_name", new TableInfo.Column("social_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("social_icon", new TableInfo.Column("social_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocial.put("social_url", new TableInfo.Column("social_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocial = new TableInfo("social", _columnsSocial, _foreignKeysSocial, _indicesSocial);
        final TableInfo _existingSocial = TableInfo.read(_db, "social");
        if (! _infoSocial.equals(_existingSocial)) {
          return new RoomOpenHelper.ValidationResult(false, "social(com.renratro.radiosoumirock.database.dao.SocialEntity).\n"
                  + " Expected:\n" + _infoSocial + "\n"
                  + " Found:\n" + _existingSocial);
        }
        // Reached only when both tables match, so radio is checked before social and the first
        // mismatch ends the check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aec380dd80dd8f9292ad24d0fd6d51a1", "bd7bc059f1dd15bc8eb87229241d753a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Whatever SQLite helper factory the builder configured creates the helper, with this callback
    // wired into it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, since no automatic migrations are declared for version 1.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records that the DAO needs no type converters.
    _typeConvertersMap.put(RadioSocialDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Listeners are notified when either the radio or the social table changes; there are no
    // shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "radio","social");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, except that Room skips this check when main-thread
    // queries were allowed, as getInstance does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `radio`");
      _db.execSQL("DELETE FROM `social`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves the write-ahead log into the main file first, so the VACUUM that
      // follows can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if the caller's own transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RadioSocialDao getDao() {
    // The unlocked read makes repeat calls cheap; the second null check inside the lock stops two
    // threads from each building a DAO.
    if (_radioSocialDaoImpl != null) {
      return _radioSocialDaoImpl;
    } else {
      synchronized(this) {
        if(_radioSocialDaoImpl == null) {
          _radioSocialDaoImpl = new RadioSocialDaoImpl(this);
        }
        return _radioSocialDaoImpl;
      }
    }
  }
}
