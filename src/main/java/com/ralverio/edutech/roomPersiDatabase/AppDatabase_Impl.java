/*
 * Builds the SQLite open helper for a schema-version-4 database holding the VideoData and
 * VideoFormates tables, and exposes a single lazily created VideoDataDao. On a fresh database the
 * delegate creates both tables and records the identity hash. After a migration it compares the
 * live schema with the expected column definitions and throws if they differ. Opening the database
 * stores it, starts invalidation tracking for both tables and runs any registered callbacks.
 * clearAllTables empties both tables in one transaction, then checkpoints the write-ahead log and
 * vacuums the file.
 */
package com.ralverio.edutech.roomPersiDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a thread reading a non-null value in videoDataDao sees a fully constructed
   * instance without taking the lock.
   */
  private volatile VideoDataDao _videoDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 4; the first hash string is the same one createAllTables
    // writes into room_master_table, and the open helper compares the stored hash with these
    // strings to detect a schema that does not match this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is videoId, not primaryKeyId, so a REPLACE insert with an existing
        // videoId overwrites that row, while primaryKeyId is only a required integer column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoData` (`primaryKeyId` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `isExpried` INTEGER NOT NULL, `videoName` TEXT, `videoTime` TEXT, `videoSize` TEXT, `video_quality` TEXT, `question_count` TEXT, `comment` TEXT, `alreadyDownload` TEXT, `paidVideo` INTEGER NOT NULL, `videoDownloadingStatus` INTEGER NOT NULL, `my_rating` INTEGER NOT NULL, `videoPaidOrFree` TEXT, `topicName` TEXT, `subject_name` TEXT, `topicId` TEXT, `chapter_id` TEXT, `university_id` TEXT, `university_name` TEXT, `chapter_name` TEXT, `subject_id` TEXT, `education_id` TEXT, `education_name` TEXT, `branch_id` TEXT, `branch_name` TEXT, `semister_id` TEXT, `semister_name` TEXT, `videoImageUrl` TEXT, `videoVideoUrl` TEXT, `video_download_url` TEXT, `student_video_note` TEXT, `video_description` TEXT, `avg_rating` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, `videoLocalStorageUrl` TEXT, `progress` INTEGER NOT NULL, `currentFileSize` INTEGER NOT NULL, `totalFileSize` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // Keyed by videoQuality alone, so the table holds at most one row per quality string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoFormates` (`videoQuality` TEXT NOT NULL, `videoUrl` TEXT, `videoDownloadUrl` TEXT, `videoSize` TEXT, PRIMARY KEY(`videoQuality`))");
        // IF NOT EXISTS and the INSERT OR REPLACE below keep exactly one row with id 42, holding
        // the current identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"24fdfaaf6f7d81cfed37e9967c6907dc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `VideoData`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoFormates`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; otherwise each callback's onCreate
        // runs in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised and before callbacks run, so
        // both can use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Initial capacity 40 matches the 40 columns put below, one per column of the CREATE TABLE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsVideoData = new HashMap<String, TableInfo.Column>(40);
        // The Column arguments are name, type affinity, whether NOT NULL applies, and position in
        // the primary key; 0 means not part of the key.
        _columnsVideoData.put("primaryKeyId", new TableInfo.Column("primaryKeyId", "INTEGER", true, 0));
        // videoId is the only column with key position 1, matching PRIMARY KEY(videoId) in the
        // create statement.
        _columnsVideoData.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1));
        _columnsVideoData.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0));
        _columnsVideoData.put("isExpried", new TableInfo.Column("isExpried", "INTEGER", true, 0));
        _columnsVideoData.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0));
        _columnsVideoData.put("videoTime", new TableInfo.Column("videoTime", "TEXT", false, 0));
        _columnsVideoData.put("videoSize", new TableInfo.Column("videoSize", "TEXT", false, 0));
        _columnsVideoData.put("video_quality", new TableInfo.Column("video_quality", "TEXT", false, 0));
        _columnsVideoData.put("question_count", new TableInfo.Column("question_count", "TEXT", false, 0));
        _columnsVideoData.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsVideoData.put("alreadyDownload", new TableInfo.Column("alreadyDownload", "TEXT", false, 0));
        _columnsVideoData.put("paidVideo", new TableInfo.Column("paidVideo", "INTEGER", true, 0));
        _columnsVideoData.put("videoDownloadingStatus", new TableInfo.Column("videoDownloadingStatus", "INTEGER", true, 0));
        _columnsVideoData.put("my_rating", new TableInfo.Column("my_rating", "INTEGER", true, 0));
        _columnsVideoData.put("videoPaidOrFree", new TableInfo.Column("videoPaidOrFree", "TEXT", false, 0));
        _columnsVideoData.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0));
        _columnsVideoData.put("subject_name", new TableInfo.Column("subject_name", "TEXT", false, 0));
        _columnsVideoData.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0));
        _columnsVideoData.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0));
        _columnsVideoData.put("university_id", new TableInfo.Column("university_id", "TEXT", false, 0));
        _columnsVideoData.put("university_name", new TableInfo.Column("university_name", "TEXT", false, 0));
        _columnsVideoData.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsVideoData.put("subject_id", new TableInfo.Column("subject_id", "TEXT", false, 0));
        _columnsVideoData.put("education_id", new TableInfo.Column("education_id", "TEXT", false, 0));
        _columnsVideoData.put("education_name", new TableInfo.Column("education_name", "TEXT", false, 0));
        _columnsVideoData.put("branch_id", new TableInfo.Column("branch_id", "TEXT", false, 0));
        _columnsVideoData.put("branch_name", new TableInfo.Column("branch_name", "TEXT", false, 0));
        _columnsVideoData.put("semister_id", new TableInfo.Column("semister_id", "TEXT", false, 0));
        _columnsVideoData.put("semister_name", new TableInfo.Column("semister_name", "TEXT", false, 0));
        _columnsVideoData.put("videoImageUrl", new TableInfo.Column("videoImageUrl", "TEXT", false, 0));
        _columnsVideoData.put("videoVideoUrl", new TableInfo.Column("videoVideoUrl", "TEXT", false, 0));
        _columnsVideoData.put("video_download_url", new TableInfo.Column("video_download_url", "TEXT", false, 0));
        _columnsVideoData.put("student_video_note", new TableInfo.Column("student_video_note", "TEXT", false, 0));
        _columnsVideoData.put("video_description", new TableInfo.Column("video_description", "TEXT", false, 0));
        _columnsVideoData.put("avg_rating", new TableInfo.Column("avg_rating", "INTEGER", true, 0));
        _columnsVideoData.put("view_count", new TableInfo.Column("view_count", "INTEGER", true, 0));
        _columnsVideoData.put("videoLocalStorageUrl", new TableInfo.Column("videoLocalStorageUrl", "TEXT", false, 0));
        _columnsVideoData.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0));
        _columnsVideoData.put("currentFileSize", new TableInfo.Column("currentFileSize", "INTEGER", true, 0));
        _columnsVideoData.put("totalFileSize", new TableInfo.Column("totalFileSize", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoData = new TableInfo("VideoData", _columnsVideoData, _foreignKeysVideoData, _indicesVideoData);
        // Reads the table's actual columns, foreign keys and indices from the opened database;
        // equality requires all three to match the expected description, otherwise the exception
        // aborts the open and prints both descriptions.
        final TableInfo _existingVideoData = TableInfo.read(_db, "VideoData");
        if (!_infoVideoData.equals(_existingVideoData)) {
          throw new IllegalStateException("Migration didn't properly handle VideoData(com.ralverio.edutech.models.chapterwiseVideoList.VideoData).\n"
                  + " Expected:\n" + _infoVideoData + "\n"
                  + " Found:\n" + _existingVideoData);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoFormates = new HashMap<String, TableInfo.Column>(4);
        // videoQuality is NOT NULL and key position 1, mirroring the VideoFormates create
        // statement.
        _columnsVideoFormates.put("videoQuality", new TableInfo.Column("videoQuality", "TEXT", true, 1));
        _columnsVideoFormates.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsVideoFormates.put("videoDownloadUrl", new TableInfo.Column("videoDownloadUrl", "TEXT", false, 0));
        _columnsVideoFormates.put("videoSize", new TableInfo.Column("videoSize", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoFormates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoFormates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoFormates = new TableInfo("VideoFormates", _columnsVideoFormates, _foreignKeysVideoFormates, _indicesVideoFormates);
        // The same check as for VideoData, run only after VideoData has passed.
        final TableInfo _existingVideoFormates = TableInfo.read(_db, "VideoFormates");
        if (!_infoVideoFormates.equals(_existingVideoFormates)) {
          throw new IllegalStateException("Migration didn't properly handle VideoFormates(com.ralverio.edutech.models.chapterwiseVideoList.VideoFormates).\n"
                  + " Expected:\n" + _infoVideoFormates + "\n"
                  + " Found:\n" + _existingVideoFormates);
        }
      }
    }, "24fdfaaf6f7d81cfed37e9967c6907dc", "b75a81944772dbbd5346b7ce8700437b");
    // The helper is configured with the context and database name from the Room configuration and
    // with the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the Room configuration creates the helper that this database then uses
    // for all reads and writes.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are registered so observers of either table, such as LiveData queries, are
    // notified after writes to it.
    return new InvalidationTracker(this, "VideoData","VideoFormates");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if the first throws, the transaction ends without
      // being marked successful and is rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoData`");
      _db.execSQL("DELETE FROM `VideoFormates`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing only when
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A FULL checkpoint moves write-ahead log content into the main file before VACUUM rebuilds
      // it; the cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoDataDao videoDataDao() {
    // Fast path without locking once the DAO exists.
    if (_videoDataDao != null) {
      return _videoDataDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null create only one instance.
        if(_videoDataDao == null) {
          _videoDataDao = new VideoDataDao_Impl(this);
        }
        return _videoDataDao;
      }
    }
  }
}
