/*
 * Room database implementation for three tables: pending videos keyed by dealer and form,
 * properties keyed by form, and property photos keyed by form and position. createOpenHelper wires
 * a RoomOpenHelper delegate that creates, drops, opens and validates the schema, and hands it to
 * the configured SQLite helper factory. The DAO getters lazily build one implementation per table
 * and share it. clearAllTables empties all three tables in one transaction and then compacts the
 * file.
 */
package com.melrerix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.video.db.PendingVideoDao;
import app.video.db.PendingVideoDaoImpl;
import app.video.db.PropertyDao;
import app.video.db.PropertyDaoImpl;
import app.video.db.PhotoDao;
import app.video.db.PhotoDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppNewDatabase_Impl extends AppNewDatabase {
  /**
   * Volatile fields back the double-checked lazy init in the DAO getters. Each stays null until
   * its getter is first called.
   */
  public volatile PendingVideoDao pendingFacebookVideoDao;

  public volatile PropertyDao propertyDao;

  public volatile PhotoDao propertyPhotoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Delegate(2) sets the schema version. The two hash strings passed after the delegate are
    // checked against the hash stored in room_master_table when the database opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // The composite primary key allows one row per dealer and form pair. The index covers the
        // same two columns in the same order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_facebook_video` (`dealerId` INTEGER NOT NULL, `videoFormId` TEXT NOT NULL, PRIMARY KEY(`dealerId`, `videoFormId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_facebook_video_dealerId_videoFormId` ON `pending_facebook_video` (`dealerId`, `videoFormId`)");
        // address is the only required column besides the form id key; every other property column
        // is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property` (`videoFormId` TEXT NOT NULL, `address` TEXT NOT NULL, `mlsId` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `price` REAL, `bedroomsCount` REAL, `bathroomsCount` REAL, `squareFootage` REAL, `lotSize` REAL, `propertyType` TEXT, `yearBuilt` INTEGER, `imgThumbnail` TEXT, `description` TEXT, `seo` TEXT, PRIMARY KEY(`videoFormId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_property_address` ON `property` (`address`)");
        // The key on (videoFormId, position) allows one photo per position within a form. The
        // separate index serves lookups by form alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property_photo` (`videoFormId` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `slideAnimDirection` INTEGER NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, PRIMARY KEY(`videoFormId`, `position`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_property_photo_videoFormId` ON `property_photo` (`videoFormId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b18f67cc6639dbee0f6642b72b25e169')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Drops all three tables, then tells each registered callback about the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `pending_facebook_video`");
        _db.execSQL("DROP TABLE IF EXISTS `property`");
        _db.execSQL("DROP TABLE IF EXISTS `property_photo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Runs before any migration step, so FTS sync triggers are removed before the schema
        // changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // For each table, the expected TableInfo is built and compared with what TableInfo.read
        // finds on disk. The first mismatch returns a failure naming the table and entity with
        // Expected and Found dumps, and later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsPendingFacebookVideo = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // origin. Position 1 for dealerId and 2 for videoFormId matches PRIMARY KEY(dealerId,
        // videoFormId).
        _columnsPendingFacebookVideo.put("dealerId", new TableInfo.Column("dealerId", "INTEGER", true, 1, null, 1));
        _columnsPendingFacebookVideo.put("videoFormId", new TableInfo.Column("videoFormId", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingFacebookVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingFacebookVideo = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, uniqueness (false), column list and per-column sort order.
        // These must match the CREATE INDEX statement exactly or validation fails.
        _indicesPendingFacebookVideo.add(new TableInfo.Index("index_pending_facebook_video_dealerId_videoFormId", false, Arrays.asList("dealerId", "videoFormId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPendingFacebookVideo = new TableInfo("pending_facebook_video", _columnsPendingFacebookVideo, _foreignKeysPendingFacebookVideo, _indicesPendingFacebookVideo);
        final TableInfo _existingPendingFacebookVideo = TableInfo.read(_db, "pending_facebook_video");
        if (! _infoPendingFacebookVideo.equals(_existingPendingFacebookVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_facebook_video(com.melrerix.database.entity.PendingFacebookVideo).\n"
                  + " Expected:\n" + _infoPendingFacebookVideo + "\n"
                  + " Found:\n" + _existingPendingFacebookVideo);
        }
        // Sixteen columns, one per column in the CREATE TABLE for property. Only videoFormId has a
        // non-zero key position.
        final HashMap<String, TableInfo.Column> _columnsProperty = new HashMap<String, TableInfo.Column>(16);
        _columnsProperty.put("videoFormId", new TableInfo.Column("videoFormId", "TEXT", true, 1, null, 1));
        _columnsProperty.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsProperty.put("mlsId", new TableInfo.Column("mlsId", "TEXT", false, 0, null, 1));
        _columnsProperty.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsProperty.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsProperty.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, 1));
        _columnsProperty.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        _columnsProperty.put("bedroomsCount", new TableInfo.Column("bedroomsCount", "REAL", false, 0, null, 1));
        _columnsProperty.put("bathroomsCount", new TableInfo.Column("bathroomsCount", "REAL", false, 0, null, 1));
        _columnsProperty.put("squareFootage", new TableInfo.Column("squareFootage", "REAL", false, 0, null, 1));
        _columnsProperty.put("lotSize", new TableInfo.Column("lotSize", "REAL", false, 0, null, 1));
        _columnsProperty.put("propertyType", new TableInfo.Column("propertyType", "TEXT", false, 0, null, 1));
        _columnsProperty.put("yearBuilt", new TableInfo.Column("yearBuilt", "INTEGER", false, 0, null, 1));
        _columnsProperty.put("imgThumbnail", new TableInfo.Column("imgThumbnail", "TEXT", false, 0, null, 1));
        _columnsProperty.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProperty.put("seo", new TableInfo.Column("seo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProperty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProperty = new HashSet<TableInfo.Index>(1);
        _indicesProperty.add(new TableInfo.Index("index_property_address", false, Arrays.asList("address"), Arrays.asList("ASC")));
        final TableInfo _infoProperty = new TableInfo("property", _columnsProperty, _foreignKeysProperty, _indicesProperty);
        final TableInfo _existingProperty = TableInfo.read(_db, "property");
        if (! _infoProperty.equals(_existingProperty)) {
          return new RoomOpenHelper.ValidationResult(false, "property(com.melrerix.database.entity.PropertyEntity).\n"
                  + " Expected:\n" + _infoProperty + "\n"
                  + " Found:\n" + _existingProperty);
        }
        final HashMap<String, TableInfo.Column> _columnsPropertyPhoto = new HashMap<String, TableInfo.Column>(7);
        _columnsPropertyPhoto.put("videoFormId", new TableInfo.Column("videoFormId", "TEXT", true, 1, null, 1));
        _columnsPropertyPhoto.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        // position has key position 2, after videoFormId, mirroring PRIMARY KEY(videoFormId,
        // position).
        _columnsPropertyPhoto.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, 1));
        _columnsPropertyPhoto.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsPropertyPhoto.put("slideAnimDirection", new TableInfo.Column("slideAnimDirection", "INTEGER", true, 0, null, 1));
        _columnsPropertyPhoto.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0, null, 1));
        _columnsPropertyPhoto.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyPhoto = new HashSet<TableInfo.Index>(1);
        _indicesPropertyPhoto.add(new TableInfo.Index("index_property_photo_videoFormId", false, Arrays.asList("videoFormId"), Arrays.asList("ASC")));
        final TableInfo _infoPropertyPhoto = new TableInfo("property_photo", _columnsPropertyPhoto, _foreignKeysPropertyPhoto, _indicesPropertyPhoto);
        final TableInfo _existingPropertyPhoto = TableInfo.read(_db, "property_photo");
        if (! _infoPropertyPhoto.equals(_existingPropertyPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "property_photo(com.melrerix.database.entity.PropertyPhotoEntity).\n"
                  + " Expected:\n" + _infoPropertyPhoto + "\n"
                  + " Found:\n" + _existingPropertyPhoto);
        }
        // Reached only when all three tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b18f67cc6639dbee0f6642b72b25e169", "520699f59e9148192368de5b4a7a12f4");
    // The SQLite configuration takes the database name from the Room configuration and installs
    // the RoomOpenHelper as its callback, so the delegate above drives creation, opening and
    // migration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = new SupportSQLiteOpenHelper.Configuration.Builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so an empty list is returned.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the returned set is empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views. Changes are tracked on the three table names only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_facebook_video","property","property_photo");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread before opening the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all three tables are emptied or, on
      // failure, none of them.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pending_facebook_video`");
      _db.execSQL("DELETE FROM `property`");
      _db.execSQL("DELETE FROM `property_photo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint flushes the write-ahead log into the main file. VACUUM runs only outside
      // a transaction, because SQLite rejects VACUUM inside one, so it is skipped when the caller
      // holds an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // None of the three DAOs needs a type converter.
    _typeConvertersMap.put(PendingVideoDao.class, Collections.emptyList());
    _typeConvertersMap.put(PropertyDao.class, Collections.emptyList());
    _typeConvertersMap.put(PhotoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PendingVideoDao getPendingVideoDao() {
    // The fast path reads the volatile field without locking. The synchronized re-check guarantees
    // that only one PendingVideoDaoImpl is created even when threads race.
    if (pendingFacebookVideoDao != null) {
      return pendingFacebookVideoDao;
    } else {
      synchronized(this) {
        if(pendingFacebookVideoDao == null) {
          pendingFacebookVideoDao = new PendingVideoDaoImpl(this);
        }
        return pendingFacebookVideoDao;
      }
    }
  }

  @Override
  public PropertyDao getPropertyDao() {
    // Same double-checked pattern as above, sharing the database's own monitor as the lock.
    if (propertyDao != null) {
      return propertyDao;
    } else {
      synchronized(this) {
        if(propertyDao == null) {
          propertyDao = new PropertyDaoImpl(this);
        }
        return propertyDao;
      }
    }
  }

  @Override
  public PhotoDao getPhotoDao() {
    // Same pattern again, with a single PhotoDaoImpl created lazily under the database monitor.
    if (propertyPhotoDao != null) {
      return propertyPhotoDao;
    } else {
      synchronized(this) {
        if(propertyPhotoDao == null) {
          propertyPhotoDao = new PhotoDaoImpl(this);
        }
        return propertyPhotoDao;
      }
    }
  }
}
