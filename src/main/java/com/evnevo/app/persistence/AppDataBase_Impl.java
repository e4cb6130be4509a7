/*
 * Supplies the concrete AppDataBase that the Room library opens. It hands out one lazily built DAO
 * object per DAO type, each constructed with this database, and defines a ten-table schema at
 * version 2. When the file is opened, RoomOpenHelper uses the delegate built in createOpenHelper
 * to create tables on a fresh file, run migrations (including the single auto migration from
 * getAutoMigrations), and compare each table against the expected column and index layout. The
 * table names appear in five places that must stay in step: createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. The DAO getters share this
 * object's monitor for locking, and clearAllTables runs its deletes inside the database's own
 * transaction.
 */
package com.evnevo.app.persistence;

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

import app.dao.BookDao;
import app.dao.BookDaoImpl;
import app.dao.BookShelfDao;
import app.dao.BookShelfDaoImpl;
import app.dao.ChapterDao;
import app.dao.ChapterDaoImpl;
import app.dao.Migration1To2;
import app.dao.ReadRecordDao;
import app.dao.ReadRecordDaoImpl;
import app.dao.ReplaceDao;
import app.dao.ReplaceDao2;
import app.dao.SearchHistoryDao;
import app.dao.SearchHistoryDao2;
import app.dao.SearchHistoryDao3;
import app.dao.WebClientDaoImpl;
import app.dao.WebIconDao;
import app.dao.WebIconDaoImpl;
import app.dao.WebsiteHistoryDao;
import app.dao.WebsiteHistoryDaoImpl;
import app.dao.WebsitePageDao;
import app.dao.WebsitePageDaoImpl;

/**
 * Each abstract DAO getter of AppDataBase is answered by a cached instance held in the fields
 * below, while the remaining overrides feed Room the schema, invalidation, migration and converter
 * details it reads while building and opening the database.
 */
@SuppressWarnings("unchecked")
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Each DAO field starts null and is assigned at most once, by its getter under this object's
   * lock. Being volatile lets the unlocked first read in a getter see a fully constructed DAO that
   * another thread published.
   */
  public volatile BookDao bookDao;

  public volatile ChapterDao chapterDao;

  public volatile SearchHistoryDao searchHistoryDao;

  public volatile ReadRecordDao readRecordDao;

  /**
   * Declared as SearchHistoryDao3 but filled by getWebClientDao with a WebClientDaoImpl. The
   * getRequiredTypeConverters entry for SearchHistoryDao3.class uses the same implementation
   * class.
   */
  public volatile SearchHistoryDao3 webClientDao;

  public volatile BookShelfDao bookShelfDao;

  public volatile ReplaceDao replaceDao;

  public volatile WebIconDao webIconDao;

  public volatile WebsiteHistoryDao websiteHistoryDao;

  public volatile WebsitePageDao websitePageDao;

  /**
   * Double-checked locking: the fast path returns the cached DAO without locking. Otherwise the
   * null check is repeated inside synchronized(this), so two threads racing on the first call
   * build only one BookDaoImpl and both get the same object. Dropping the inner check would let
   * the second thread replace the first thread's instance.
   */
  @Override
  public BookDao getBookDao() {
    if (bookDao != null) {
      return bookDao;
    } else {
      synchronized(this) {
        if(bookDao == null) {
          // The DAO receives this database, so its queries run through this object's open helper
          // and transactions.
          bookDao = new BookDaoImpl(this);
        }
        return bookDao;
      }
    }
  }

  /**
   * Same locking pattern as getBookDao. All ten getters lock on this same object, so first-time
   * creation of different DAOs is serialised too.
   */
  @Override
  public BookShelfDao getBookShelfDao() {
    if (bookShelfDao != null) {
      return bookShelfDao;
    } else {
      synchronized(this) {
        if(bookShelfDao == null) {
          bookShelfDao = new BookShelfDaoImpl(this);
        }
        return bookShelfDao;
      }
    }
  }

  /**
   * Same locking pattern as getBookDao; builds a ChapterDaoImpl on first use.
   */
  @Override
  public ChapterDao getChapterDao() {
    if (chapterDao != null) {
      return chapterDao;
    } else {
      synchronized(this) {
        if(chapterDao == null) {
          chapterDao = new ChapterDaoImpl(this);
        }
        return chapterDao;
      }
    }
  }

  /**
   * Same locking pattern as getBookDao; builds a ReadRecordDaoImpl on first use.
   */
  @Override
  public ReadRecordDao getReadRecordDao() {
    if (readRecordDao != null) {
      return readRecordDao;
    } else {
      synchronized(this) {
        if(readRecordDao == null) {
          readRecordDao = new ReadRecordDaoImpl(this);
        }
        return readRecordDao;
      }
    }
  }

  /**
   * Same locking pattern as getBookDao. The object stored and returned for SearchHistoryDao is a
   * SearchHistoryDao2.
   */
  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDao2(this);
        }
        return searchHistoryDao;
      }
    }
  }

  /**
   * Same locking pattern as getBookDao. The object stored and returned for ReplaceDao is a
   * ReplaceDao2.
   */
  @Override
  public ReplaceDao getReplaceDao() {
    if (replaceDao != null) {
      return replaceDao;
    } else {
      synchronized(this) {
        if(replaceDao == null) {
          replaceDao = new ReplaceDao2(this);
        }
        return replaceDao;
      }
    }
  }

  /**
   * Same locking pattern as getBookDao. It returns the SearchHistoryDao3 type, backed by a
   * WebClientDaoImpl.
   */
  @Override
  public SearchHistoryDao3 getWebClientDao() {
    if (webClientDao != null) {
      return webClientDao;
    } else {
      synchronized(this) {
        if(webClientDao == null) {
          webClientDao = new WebClientDaoImpl(this);
        }
        return webClientDao;
      }
    }
  }

  /**
   * Same locking pattern as getBookDao; builds a WebIconDaoImpl on first use.
   */
  @Override
  public WebIconDao getWebIconDao() {
    if (webIconDao != null) {
      return webIconDao;
    } else {
      synchronized(this) {
        if(webIconDao == null) {
          webIconDao = new WebIconDaoImpl(this);
        }
        return webIconDao;
      }
    }
  }

  /**
   * Same locking pattern as getBookDao; builds a WebsiteHistoryDaoImpl on first use.
   */
  @Override
  public WebsiteHistoryDao getWebsiteHistoryDao() {
    if (websiteHistoryDao != null) {
      return websiteHistoryDao;
    } else {
      synchronized(this) {
        if(websiteHistoryDao == null) {
          websiteHistoryDao = new WebsiteHistoryDaoImpl(this);
        }
        return websiteHistoryDao;
      }
    }
  }

  /**
   * Same locking pattern as getBookDao; builds a WebsitePageDaoImpl on first use.
   */
  @Override
  public WebsitePageDao getWebsitePageDao() {
    if (websitePageDao != null) {
      return websitePageDao;
    } else {
      synchronized(this) {
        if(websitePageDao == null) {
          websitePageDao = new WebsitePageDaoImpl(this);
        }
        return websitePageDao;
      }
    }
  }

  /**
   * Empties every table but keeps the schema and room_master_table, then compacts the file. The
   * ten deletes either all commit or all roll back together.
   */
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed when the
    // database was built, since deleting and vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object rather than directly on _db, so the
      // invalidation tracker learns of the changes when it ends. Every delete below joins it.
      super.beginTransaction();
      // No table declares a foreign key (each CREATE TABLE and each expected foreign-key set is
      // empty), so the delete order carries no constraint.
      _db.execSQL("DELETE FROM `my_book`");
      _db.execSQL("DELETE FROM `cached_chapters`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `my_read_records`");
      _db.execSQL("DELETE FROM `web_client`");
      _db.execSQL("DELETE FROM `my_book_shelf`");
      _db.execSQL("DELETE FROM `user_replace`");
      _db.execSQL("DELETE FROM `website_common`");
      _db.execSQL("DELETE FROM `website_history`");
      _db.execSQL("DELETE FROM `website_page`");
      // Without this mark, endTransaction in the finally block rolls all the deletes back. An
      // exception from any delete skips it, so a failure leaves every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed before the
      // checkpoint and VACUUM are tried.
      super.endTransaction();
      // Checkpoint the WAL and reclaim space once no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had opened an outer transaction,
      // endTransaction above only ends the nested level, inTransaction stays true, and the vacuum
      // is skipped instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that observers and reactive queries use to learn that a table changed. It
   * can only watch the names listed here.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS shadow tables and no views whose changes would
    // need mapping to underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These ten names must match the tables created below. A table left out here would never
    // trigger observers when written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_book","cached_chapters","search_history","my_read_records","web_client","my_book_shelf","user_replace","website_common","website_history","website_page");
  }

  /**
   * Wires the schema delegate into a SupportSQLiteOpenHelper. The two hash strings passed after
   * the delegate are the identity hash and the legacy hash that RoomOpenHelper compares with
   * room_master_table on open. The first must equal the value inserted in createAllTables.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // file's stored version to decide whether migrations must run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so inserts must supply a value for each column, such as an
        // empty string, rather than null. The column list here must match _columnsMyBook in
        // onValidateSchema exactly, or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, `bookShelfId` INTEGER NOT NULL, `name` TEXT NOT NULL, `bookUrl` TEXT NOT NULL, `realBookUrl` TEXT NOT NULL, `clientUrl` TEXT NOT NULL, `cover` TEXT NOT NULL, `author` TEXT NOT NULL, `desc` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `rule` TEXT NOT NULL, `replaceRule` TEXT NOT NULL, `replaceRule2` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `latestChapter` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `isHavePaging` INTEGER NOT NULL, `latestPageUrl` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cached_chapters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shopName` TEXT NOT NULL, `bookUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `index` INTEGER NOT NULL, `content` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL)");
        // The unique index means a second chapter row with an already stored url is rejected or
        // replaced, depending on the conflict strategy the DAO uses.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cached_chapters_url` ON `cached_chapters` (`url`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `updateTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_read_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookUrl` TEXT NOT NULL, `bookMd5` TEXT NOT NULL, `chapterPos` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, `lastRead` INTEGER NOT NULL)");
        // bookMd5 is unique, so my_read_records holds at most one row per bookMd5 value even
        // though id is the primary key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_my_read_records_bookMd5` ON `my_read_records` (`bookMd5`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_client` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client` TEXT NOT NULL, `ruleString` TEXT NOT NULL, `weight` INTEGER NOT NULL)");
        // isReverse is the only column with a DEFAULT. The validation entry for it carries the
        // default "0", so changing the DEFAULT here without changing that entry makes validation
        // fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_book_shelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookIdInt` INTEGER NOT NULL, `bookId` TEXT NOT NULL, `name` TEXT NOT NULL, `bookUrl` TEXT NOT NULL, `realBookUrl` TEXT NOT NULL, `clientUrl` TEXT NOT NULL, `cover` TEXT NOT NULL, `author` TEXT NOT NULL, `desc` TEXT NOT NULL, `status` TEXT NOT NULL, `rule` TEXT NOT NULL, `replaceRule` TEXT NOT NULL, `replaceRule2` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `latestChapter` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `isReverse` INTEGER NOT NULL DEFAULT 0)");
        // Unlike the other tables, user_replace is keyed by a text column and has no autoincrement
        // id. Writing the same bookUrlMd5 twice hits the primary key and its unique index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_replace` (`bookUrlMd5` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`bookUrlMd5`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_replace_bookUrlMd5` ON `user_replace` (`bookUrlMd5`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `website_common` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort` INTEGER NOT NULL, `imgUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `isAdd` INTEGER NOT NULL)");
        // The unique index on id repeats what the primary key already enforces. Validation expects
        // it, so removing it here alone would break opening.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_website_common_id` ON `website_common` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `website_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `isFavorites` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `level` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_website_history_id` ON `website_history` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `website_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort` INTEGER NOT NULL, `url` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `title` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_website_page_id` ON `website_page` (`id`)");
        // room_master_table stores the schema identity hash that RoomOpenHelper checks on each
        // open to catch a schema changed without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at that id, so running table creation again
        // overwrites the hash instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf688214e1f73b243702bf7e0bd3196f')");
      }

      // Used when Room rebuilds the database destructively. Every user table is dropped, and
      // creation runs again afterwards. IF EXISTS lets this succeed on a file where some tables
      // are missing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `my_book`");
        _db.execSQL("DROP TABLE IF EXISTS `cached_chapters`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `my_read_records`");
        _db.execSQL("DROP TABLE IF EXISTS `web_client`");
        _db.execSQL("DROP TABLE IF EXISTS `my_book_shelf`");
        _db.execSQL("DROP TABLE IF EXISTS `user_replace`");
        _db.execSQL("DROP TABLE IF EXISTS `website_common`");
        _db.execSQL("DROP TABLE IF EXISTS `website_history`");
        _db.execSQL("DROP TABLE IF EXISTS `website_page`");
        // mCallbacks holds any callbacks registered when the database was built and may be null.
        // Each one is told that a destructive migration wiped the data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after the tables of a new file are created; it only forwards to the registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the file is opened, before any callback sees it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the database object so later queries and transactions use it.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection before callbacks run, so a callback
        // that writes data still triggers invalidation.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs preparing before migrations for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes FTS sync triggers after a migration. None of the tables created here is an FTS
      // table.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn. It builds the expected TableInfo, reads the live one with
      // TableInfo.read, and compares columns, foreign keys and indices. It returns at the first
      // mismatch, so later tables go unchecked. A false result makes the open fail with the
      // Expected/Found text.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity 23 equals the number of my_book columns put below.
        final HashMap<String, TableInfo.Column> _columnsMyBook = new HashMap<String, TableInfo.Column>(23);
        // The Column arguments are the column name, its declared type, whether it is NOT NULL, its
        // position in the primary key (1 for id, 0 for all other columns), and its default value
        // (null where none is declared).
        _columnsMyBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMyBook.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("bookShelfId", new TableInfo.Column("bookShelfId", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("realBookUrl", new TableInfo.Column("realBookUrl", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("clientUrl", new TableInfo.Column("clientUrl", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("rule", new TableInfo.Column("rule", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("replaceRule", new TableInfo.Column("replaceRule", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("replaceRule2", new TableInfo.Column("replaceRule2", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("latestChapter", new TableInfo.Column("latestChapter", "TEXT", true, 0, null, 1));
        _columnsMyBook.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("isHavePaging", new TableInfo.Column("isHavePaging", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("latestPageUrl", new TableInfo.Column("latestPageUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyBook = new HashSet<TableInfo.Index>(0);
        // No foreign keys and no indices are expected for my_book. An index added to the live
        // table without being listed here would fail the comparison.
        final TableInfo _infoMyBook = new TableInfo("my_book", _columnsMyBook, _foreignKeysMyBook, _indicesMyBook);
        final TableInfo _existingMyBook = TableInfo.read(_db, "my_book");
        // For example, a file whose my_book lacks latestPageUrl reads back 22 columns against 23
        // expected, so equals is false and validation stops here.
        if (!_infoMyBook.equals(_existingMyBook)) {
          // The message names the table and its model class and prints both layouts, so the
          // failing difference can be found from the exception text.
          return new RoomOpenHelper.ValidationResult(false, "my_book(com.evnevo.app.model.BookModel).\n"
                  + " Expected:\n" + _infoMyBook + "\n"
                  + " Found:\n" + _existingMyBook);
        }
        final HashMap<String, TableInfo.Column> _columnsCachedChapters = new HashMap<String, TableInfo.Column>(9);
        _columnsCachedChapters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCachedChapters.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, 1));
        _columnsCachedChapters.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 0, null, 1));
        _columnsCachedChapters.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsCachedChapters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCachedChapters.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsCachedChapters.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsCachedChapters.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        _columnsCachedChapters.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedChapters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedChapters = new HashSet<TableInfo.Index>(1);
        // Must mirror the unique index created on cached_chapters(url): same name, unique flag,
        // column and ASC order.
        _indicesCachedChapters.add(new TableInfo.Index("index_cached_chapters_url", true, Arrays.asList("url"), Arrays.asList("ASC")));
        final TableInfo _infoCachedChapters = new TableInfo("cached_chapters", _columnsCachedChapters, _foreignKeysCachedChapters, _indicesCachedChapters);
        final TableInfo _existingCachedChapters = TableInfo.read(_db, "cached_chapters");
        if (!_infoCachedChapters.equals(_existingCachedChapters)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_chapters(com.evnevo.app.model.ChapterBean).\n"
                  + " Expected:\n" + _infoCachedChapters + "\n"
                  + " Found:\n" + _existingCachedChapters);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.evnevo.app.model.SearchHistoryModel).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsMyReadRecords = new HashMap<String, TableInfo.Column>(6);
        _columnsMyReadRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMyReadRecords.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 0, null, 1));
        _columnsMyReadRecords.put("bookMd5", new TableInfo.Column("bookMd5", "TEXT", true, 0, null, 1));
        _columnsMyReadRecords.put("chapterPos", new TableInfo.Column("chapterPos", "INTEGER", true, 0, null, 1));
        _columnsMyReadRecords.put("pagePos", new TableInfo.Column("pagePos", "INTEGER", true, 0, null, 1));
        _columnsMyReadRecords.put("lastRead", new TableInfo.Column("lastRead", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyReadRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyReadRecords = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique bookMd5 index created for my_read_records.
        _indicesMyReadRecords.add(new TableInfo.Index("index_my_read_records_bookMd5", true, Arrays.asList("bookMd5"), Arrays.asList("ASC")));
        final TableInfo _infoMyReadRecords = new TableInfo("my_read_records", _columnsMyReadRecords, _foreignKeysMyReadRecords, _indicesMyReadRecords);
        final TableInfo _existingMyReadRecords = TableInfo.read(_db, "my_read_records");
        if (!_infoMyReadRecords.equals(_existingMyReadRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "my_read_records(com.evnevo.app.model.ReadRecordBean).\n"
                  + " Expected:\n" + _infoMyReadRecords + "\n"
                  + " Found:\n" + _existingMyReadRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsWebClient = new HashMap<String, TableInfo.Column>(4);
        _columnsWebClient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWebClient.put("client", new TableInfo.Column("client", "TEXT", true, 0, null, 1));
        _columnsWebClient.put("ruleString", new TableInfo.Column("ruleString", "TEXT", true, 0, null, 1));
        _columnsWebClient.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebClient = new TableInfo("web_client", _columnsWebClient, _foreignKeysWebClient, _indicesWebClient);
        final TableInfo _existingWebClient = TableInfo.read(_db, "web_client");
        if (!_infoWebClient.equals(_existingWebClient)) {
          return new RoomOpenHelper.ValidationResult(false, "web_client(com.evnevo.app.model.WebClientModel).\n"
                  + " Expected:\n" + _infoWebClient + "\n"
                  + " Found:\n" + _existingWebClient);
        }
        // 22 columns, including isReverse, which differs from my_book in having a default.
        // my_book_shelf also has bookIdInt and lacks my_book's bookShelfId, isHavePaging and
        // latestPageUrl.
        final HashMap<String, TableInfo.Column> _columnsMyBookShelf = new HashMap<String, TableInfo.Column>(22);
        _columnsMyBookShelf.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMyBookShelf.put("bookIdInt", new TableInfo.Column("bookIdInt", "INTEGER", true, 0, null, 1));
        _columnsMyBookShelf.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("realBookUrl", new TableInfo.Column("realBookUrl", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("clientUrl", new TableInfo.Column("clientUrl", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("rule", new TableInfo.Column("rule", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("replaceRule", new TableInfo.Column("replaceRule", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("replaceRule2", new TableInfo.Column("replaceRule2", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, 1));
        _columnsMyBookShelf.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsMyBookShelf.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, 1));
        _columnsMyBookShelf.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsMyBookShelf.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("latestChapter", new TableInfo.Column("latestChapter", "TEXT", true, 0, null, 1));
        _columnsMyBookShelf.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, 1));
        // The default "0" matches DEFAULT 0 in the CREATE TABLE for my_book_shelf. A live table
        // whose isReverse had no default would compare unequal.
        _columnsMyBookShelf.put("isReverse", new TableInfo.Column("isReverse", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyBookShelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyBookShelf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyBookShelf = new TableInfo("my_book_shelf", _columnsMyBookShelf, _foreignKeysMyBookShelf, _indicesMyBookShelf);
        final TableInfo _existingMyBookShelf = TableInfo.read(_db, "my_book_shelf");
        if (!_infoMyBookShelf.equals(_existingMyBookShelf)) {
          return new RoomOpenHelper.ValidationResult(false, "my_book_shelf(com.evnevo.app.model.BookShelfModel).\n"
                  + " Expected:\n" + _infoMyBookShelf + "\n"
                  + " Found:\n" + _existingMyBookShelf);
        }
        final HashMap<String, TableInfo.Column> _columnsUserReplace = new HashMap<String, TableInfo.Column>(2);
        // Primary key position 1 marks bookUrlMd5 as the sole key column of user_replace.
        _columnsUserReplace.put("bookUrlMd5", new TableInfo.Column("bookUrlMd5", "TEXT", true, 1, null, 1));
        _columnsUserReplace.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserReplace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserReplace = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique index on user_replace(bookUrlMd5), which is kept alongside the
        // primary key.
        _indicesUserReplace.add(new TableInfo.Index("index_user_replace_bookUrlMd5", true, Arrays.asList("bookUrlMd5"), Arrays.asList("ASC")));
        final TableInfo _infoUserReplace = new TableInfo("user_replace", _columnsUserReplace, _foreignKeysUserReplace, _indicesUserReplace);
        final TableInfo _existingUserReplace = TableInfo.read(_db, "user_replace");
        if (!_infoUserReplace.equals(_existingUserReplace)) {
          return new RoomOpenHelper.ValidationResult(false, "user_replace(com.evnevo.app.model.ReplaceBean).\n"
                  + " Expected:\n" + _infoUserReplace + "\n"
                  + " Found:\n" + _existingUserReplace);
        }
        final HashMap<String, TableInfo.Column> _columnsWebsiteCommon = new HashMap<String, TableInfo.Column>(6);
        _columnsWebsiteCommon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWebsiteCommon.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsWebsiteCommon.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, 1));
        _columnsWebsiteCommon.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWebsiteCommon.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsWebsiteCommon.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebsiteCommon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebsiteCommon = new HashSet<TableInfo.Index>(1);
        // Expected unique index on website_common(id), matching the CREATE statement above.
        _indicesWebsiteCommon.add(new TableInfo.Index("index_website_common_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoWebsiteCommon = new TableInfo("website_common", _columnsWebsiteCommon, _foreignKeysWebsiteCommon, _indicesWebsiteCommon);
        final TableInfo _existingWebsiteCommon = TableInfo.read(_db, "website_common");
        if (!_infoWebsiteCommon.equals(_existingWebsiteCommon)) {
          return new RoomOpenHelper.ValidationResult(false, "website_common(com.evnevo.app.model.WebIcon).\n"
                  + " Expected:\n" + _infoWebsiteCommon + "\n"
                  + " Found:\n" + _existingWebsiteCommon);
        }
        final HashMap<String, TableInfo.Column> _columnsWebsiteHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsWebsiteHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWebsiteHistory.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsWebsiteHistory.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsWebsiteHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWebsiteHistory.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
        _columnsWebsiteHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsWebsiteHistory.put("isFavorites", new TableInfo.Column("isFavorites", "INTEGER", true, 0, null, 1));
        _columnsWebsiteHistory.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0, null, 1));
        _columnsWebsiteHistory.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsWebsiteHistory.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebsiteHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebsiteHistory = new HashSet<TableInfo.Index>(1);
        // Expected unique index on website_history(id), matching the CREATE statement above.
        _indicesWebsiteHistory.add(new TableInfo.Index("index_website_history_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoWebsiteHistory = new TableInfo("website_history", _columnsWebsiteHistory, _foreignKeysWebsiteHistory, _indicesWebsiteHistory);
        final TableInfo _existingWebsiteHistory = TableInfo.read(_db, "website_history");
        if (!_infoWebsiteHistory.equals(_existingWebsiteHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "website_history(com.evnevo.app.model.WebsiteHistory).\n"
                  + " Expected:\n" + _infoWebsiteHistory + "\n"
                  + " Found:\n" + _existingWebsiteHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsWebsitePage = new HashMap<String, TableInfo.Column>(5);
        _columnsWebsitePage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWebsitePage.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsWebsitePage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsWebsitePage.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
        _columnsWebsitePage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebsitePage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebsitePage = new HashSet<TableInfo.Index>(1);
        // Expected unique index on website_page(id), matching the CREATE statement above.
        _indicesWebsitePage.add(new TableInfo.Index("index_website_page_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoWebsitePage = new TableInfo("website_page", _columnsWebsitePage, _foreignKeysWebsitePage, _indicesWebsitePage);
        final TableInfo _existingWebsitePage = TableInfo.read(_db, "website_page");
        if (!_infoWebsitePage.equals(_existingWebsitePage)) {
          return new RoomOpenHelper.ValidationResult(false, "website_page(com.evnevo.app.model.WebsitePage).\n"
                  + " Expected:\n" + _infoWebsitePage + "\n"
                  + " Found:\n" + _existingWebsitePage);
        }
        // Reached only when all ten tables matched. True lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cf688214e1f73b243702bf7e0bd3196f", "e7131d37479993bfacdc601f99c9568f");
    // The open helper receives the file name from the Room configuration and the RoomOpenHelper as
    // its callback, so creation, migration, validation and open all pass through the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen in the configuration builds the actual helper, so the underlying SQLite
    // implementation can be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns the auto migrations Room may apply on open. The spec map is not consulted, since the
   * one migration here is built without a spec.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new list and Migration1To2 instance are built on every call. Its start and end versions
    // are defined in that class.
    return Arrays.asList(new Migration[]{new Migration1To2()});
  }

  /**
   * Returns an empty set, so no AutoMigrationSpec has to be supplied when the database is built.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports needing. Room
   * checks this map when building the database so converters it needs are present.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interface types returned by the getters, and values come from the matching
    // implementation classes built in those getters.
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao2.getRequiredConverters());
    _typeConvertersMap.put(ReadRecordDao.class, ReadRecordDaoImpl.getRequiredConverters());
    // Keyed by SearchHistoryDao3 but filled from WebClientDaoImpl, the class getWebClientDao
    // instantiates for that type.
    _typeConvertersMap.put(SearchHistoryDao3.class, WebClientDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookShelfDao.class, BookShelfDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReplaceDao.class, ReplaceDao2.getRequiredConverters());
    _typeConvertersMap.put(WebIconDao.class, WebIconDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WebsiteHistoryDao.class, WebsiteHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WebsitePageDao.class, WebsitePageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
