/*
 * Stores and loads WebsiteHistory rows of the website_history table through Room. Each DAO
 * operation is a coroutine-style method that takes a Continuation and passes a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the caller with the result. The constructor
 * builds one insertion adapter, one delete adapter, one update adapter and one shared delete-all
 * statement on the given RoomDatabase, and most write methods reuse these inside explicit
 * transactions. Read methods acquire and bind a RoomSQLiteQuery on the calling thread, then run it
 * inside the callable and map each cursor row to a WebsiteHistory by column name. replaceHistories
 * wraps the interface's default body in withTransaction, and deleteByUrls compiles a fresh IN
 * statement on each call.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import com.evnevo.app.model.WebsiteHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebsiteHistoryDaoImpl implements WebsiteHistoryDao {
  // Database that every adapter, shared statement, query and transaction in this class is bound
  // to. It is set once in the constructor and never replaced.
  public final RoomDatabase __db;

  // Built once and reused by every insert method. As a SharedSQLiteStatement subclass it keeps the
  // compiled INSERT and hands it out again, so the SQL text is not prepared on each call.
  public final EntityInsertionAdapter<WebsiteHistory> __insertionAdapterOfWebsiteHistory;

  // Deletes by id alone, so an entity whose other fields differ from the stored row still removes
  // that row.
  public final EntityDeletionOrUpdateAdapter<WebsiteHistory> __deleteAdapterOfWebsiteHistory;

  // Writes all ten columns of the row whose id matches the entity. An entity whose id has no row
  // changes nothing and raises no error.
  public final EntityDeletionOrUpdateAdapter<WebsiteHistory> __updateAdapterOfWebsiteHistory;

  // Single compiled statement for the table-wide delete. Each acquire must be paired with a
  // release so the cached statement can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters and the shared statement up front so that the write methods only bind
  // values and execute. The anonymous classes reach the database through the __db they are given
  // here.
  public WebsiteHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebsiteHistory = new EntityInsertionAdapter<WebsiteHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which leaves the key for the database to assign; for
        // example an entity with id 0 gets a new key, while one with id 5 replaces any existing
        // row 5. OR REPLACE removes the conflicting row first, so a replaced row takes every
        // column from the new entity.
        return "INSERT OR REPLACE INTO `website_history` (`id`,`sort`,`parentId`,`name`,`iconUrl`,`url`,`isFavorites`,`isGroup`,`level`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WebsiteHistory entity) {
        // Bind positions 1 to 10 follow the column list of the INSERT above, one to one.
        // Reordering either the list or these calls alone would write values into the wrong
        // columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSort());
        statement.bindLong(3, entity.getParentId());
        // Only the three text columns are null-checked. A null string is bound as SQL NULL, not as
        // the text "null", and the read methods map that NULL back to a null field.
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIconUrl());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        // isFavorites and isGroup are bound as plain integers. The queries below select with == 1
        // and == 0, so only those two values place a row in the favorite, group or non-group
        // lists.
        statement.bindLong(7, entity.isFavorites());
        statement.bindLong(8, entity.isGroup());
        statement.bindLong(9, entity.getLevel());
        statement.bindLong(10, entity.getUpdateTime());
      }
    };
    this.__deleteAdapterOfWebsiteHistory = new EntityDeletionOrUpdateAdapter<WebsiteHistory>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder receives the entity id in bind below.
        return "DELETE FROM `website_history` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WebsiteHistory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfWebsiteHistory = new EntityDeletionOrUpdateAdapter<WebsiteHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw. The caller's
        // transaction then ends without setTransactionSuccessful, so the whole batch is rolled
        // back.
        return "UPDATE OR ABORT `website_history` SET `id` = ?,`sort` = ?,`parentId` = ?,`name` = ?,`iconUrl` = ?,`url` = ?,`isFavorites` = ?,`isGroup` = ?,`level` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WebsiteHistory entity) {
        // Position 1 sets the id column to the same value that position 11 uses in the WHERE
        // clause, so the key itself never changes through this adapter.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSort());
        statement.bindLong(3, entity.getParentId());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIconUrl());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        statement.bindLong(7, entity.isFavorites());
        statement.bindLong(8, entity.isGroup());
        statement.bindLong(9, entity.getLevel());
        statement.bindLong(10, entity.getUpdateTime());
        // This value drives the WHERE clause. For example, an entity with id 7 rewrites the
        // columns of row 7, and row 7 keeps id 7.
        statement.bindLong(11, entity.getId());
      }
    };
    // Takes no arguments, so the same compiled statement serves every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and therefore removes every row, groups and favorites included.
        final String _query = "delete from website_history";
        return _query;
      }
    };
  }

  // Inserts one entity through the same INSERT OR REPLACE path as insert(WebsiteHistory) further
  // down; the two methods run identical steps.
  @Override
  public Object insertHistory(final WebsiteHistory history, final Continuation<? super Unit> $completion) {
    // The true flag marks this as a transactional write, so CoroutinesRoom runs the callable on
    // Room's transaction executor instead of the caller's thread, unless a transaction is already
    // open on the current thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // __db.setTransactionSuccessful() is reached only if the adapter call returns normally. __db.endTransaction() runs on every
        // exit, so the e/k pair stays balanced even when the write throws. The same shape repeats
        // in each write method below.
        __db.beginTransaction();
        try {
          // Binds the entity into the cached INSERT and executes it once; a row with the same id
          // is replaced, not duplicated.
          __insertionAdapterOfWebsiteHistory.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the same UPDATE path as update(WebsiteHistory) below.
  @Override
  public Object updateHistory(final WebsiteHistory history, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is dropped here, so a caller cannot
          // tell a missing id from a successful update.
          __updateAdapterOfWebsiteHistory.handle(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose id equals history's id; a missing row is not an error.
  @Override
  public Object delete(final WebsiteHistory history, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deleteAdapterOfWebsiteHistory.handle(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction. If any row throws, nothing from the list is kept. An
  // empty list commits with nothing written.
  @Override
  public Object insert(final List<? extends WebsiteHistory> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(Iterable) binds each element into the same compiled statement in list order and
          // executes it once per element.
          __insertionAdapterOfWebsiteHistory.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Array form of insert(list), with the same single-transaction, all-or-nothing behaviour.
  @Override
  public Object insertArray(final WebsiteHistory[] histories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are written in array order; later elements with an id that an earlier element
          // already used replace that earlier row.
          __insertionAdapterOfWebsiteHistory.insert(histories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one entity; same steps as insertHistory above.
  @Override
  public Object insert(final WebsiteHistory history, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWebsiteHistory.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity by id within one transaction; ids with no matching row are passed over
  // silently.
  @Override
  public Object deleteArray(final WebsiteHistory[] histories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple executes the DELETE once per array element and sums the affected
          // counts, which are not returned to the caller.
          __deleteAdapterOfWebsiteHistory.handleMultiple(histories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Despite its name, this removes only rows whose id matches an entity in the list. The
  // table-wide delete is the deleteAll overload that takes only a Continuation.
  @Override
  public Object deleteAll(final List<? extends WebsiteHistory> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure on any element rolls back the deletions already made for earlier elements.
          __deleteAdapterOfWebsiteHistory.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites all columns of the row with history's id; same steps as updateHistory.
  @Override
  public Object update(final WebsiteHistory history, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWebsiteHistory.handle(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every list element in one transaction, so either all matching rows change or none do.
  @Override
  public Object updateAll(final List<? extends WebsiteHistory> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements without a matching row are passed over, and the rest of the list is still
          // applied.
          __updateAdapterOfWebsiteHistory.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Array form of updateAll, with the same single-transaction behaviour.
  @Override
  public Object updateArray(final WebsiteHistory[] histories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWebsiteHistory.handleMultiple(histories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table through the shared no-argument statement instead of an adapter.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction opens and is released in finally after the
        // transaction ends, so it goes back to the shared slot on every exit, including a failed
        // delete.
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
    }, $completion);
  }

  // Matches url by exact equality. A null url is bound as NULL, and url = NULL is never true in
  // SQL, so that call returns an empty list rather than the rows whose url is null.
  @Override
  public Object getHistoryByUrl(final String url,
      final Continuation<? super List<WebsiteHistory>> $completion) {
    // The second argument is the number of bind slots and must equal the count of ? in the SQL.
    // The pooled query object is released exactly once, in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM website_history WHERE url = ?", 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // Passing this signal to execute lets cancelling the calling coroutine also stop the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        // false and null mean the cursor is read directly, without copying, and DBUtil is given no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // The list is presized to the number of cursor rows, so appending never grows it; a
          // query with no matches yields an empty list, never null.
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            // Only the text columns can come back as NULL here; the numeric columns are read
            // directly with getLong and getInt.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // The arguments follow WebsiteHistory's constructor order: id, sort, parentId, name,
            // iconUrl, url, isFavorites, isGroup, level, updateTime. Swapping two fields of the
            // same type would not fail at compile time.
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both happen on every exit,
          // including an exception thrown while mapping a row.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns favorite rows ordered by sort, smallest first; rows with equal sort values have no
  // fixed relative order.
  @Override
  public Object getFavorites(final Continuation<? super List<WebsiteHistory>> $completion) {
    // No arguments, so the query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM website_history WHERE isFavorites == 1 ORDER BY sort ASC", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Narrows the favorites to one parentId, keeping the ascending sort order.
  @Override
  public Object getFavoritesByParent(final long parentId,
      final Continuation<? super List<WebsiteHistory>> $completion) {
    // Both conditions must hold: a row with the right parentId but isFavorites 0 is left out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM website_history WHERE parentId = ? AND isFavorites == 1 ORDER BY sort ASC", 1);
    int _argIndex = 1;
    // parentId is a primitive long, so no null branch is needed, unlike the url argument of the
    // other queries.
    _statement.bindLong(_argIndex, parentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns rows with isGroup equal to 1, ordered by sort ascending.
  @Override
  public Object getGroups(final Continuation<? super List<WebsiteHistory>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM website_history WHERE isGroup == 1 ORDER BY sort ASC", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one row for a url whose updateTime lies between startTime and endTime, both bounds
  // inclusive. For example, with 100 and 200, rows stamped 100 and 200 both match, and with
  // startTime 300 and endTime 200 nothing matches and null results.
  @Override
  public Object getHistoryInRange(final String url, final long startTime, final long endTime,
      final Continuation<? super WebsiteHistory> $completion) {
    // The 3 here is the number of ? placeholders, which are filled in order: url, startTime,
    // endTime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM website_history WHERE url = ? AND updateTime >= ? AND updateTime <= ?", 3);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // Each argument index matches the position of its ? in the SQL above.
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WebsiteHistory>() {
      @Override
      public WebsiteHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final WebsiteHistory _result;
          // Only the first row is read. The query has no ORDER BY, so when several rows match,
          // which one is returned is not fixed.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
          } else {
            // No matching row gives a null result rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts rows whose isFavorites is exactly 1, resuming the caller with a boxed Integer.
  @Override
  public Object countFavorites(final Continuation<? super Integer> $completion) {
    // count(*) returns exactly one row with a number, 0 on an empty table, so the null branches
    // below are not reached for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM website_history WHERE isFavorites == 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column, the count, so it is read by position instead of by
            // name.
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row, groups included, newest updateTime first.
  @Override
  public Object getAllHistory(final Continuation<? super List<WebsiteHistory>> $completion) {
    // Unlike the favorite and group queries, this orders by updateTime and not by sort.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM website_history ORDER BY updateTime DESC", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns rows with isGroup equal to 0, newest updateTime first; rows with any other isGroup
  // value are in neither this list nor getGroups.
  @Override
  public Object getNonGroupHistory(final Continuation<? super List<WebsiteHistory>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM website_history WHERE isGroup == 0 ORDER BY updateTime DESC", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same single-transaction batch insert as insert(list), taking an ArrayList parameter.
  @Override
  public Object insertHistories(final ArrayList<WebsiteHistory> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows are written in list order, each with INSERT OR REPLACE, so a later element with a
          // repeated nonzero id replaces the earlier one.
          __insertionAdapterOfWebsiteHistory.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Delegates to WebsiteHistoryDao.DefaultImpls.replaceHistories with this instance as the DAO.
  // Any calls that body makes through this DAO run on the transaction's thread and commit or roll
  // back together.
  @Override
  public Object replaceHistories(final ArrayList<WebsiteHistory> list,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a single database transaction.
    return RoomDatabaseKt.withTransaction(__db, c -> WebsiteHistoryDao.DefaultImpls.replaceHistories(WebsiteHistoryDaoImpl.this, list, c), $completion);
  }

  // Deletes every row whose url equals one of the given strings, in one transaction.
  @Override
  public Object deleteByUrls(final ArrayList<String> urls,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on every call because the number of placeholders depends on the list
        // size, so it cannot use a shared statement.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from website_history where url in (");
        final int _inputSize = urls.size();
        // Appends one comma-separated ? per url; for example three urls give "url in (?,?,?)". An
        // empty list gives an empty IN list, which SQLite treats as matching nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the urls in list order starting at index 1. A null entry is bound as NULL and,
        // since url = NULL is never true, it deletes nothing.
        for (String _item : urls) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Compiling and binding happen before __db.beginTransaction(). Only the execution of _stmt sits between e
        // and K.
        __db.beginTransaction();
        try {
          // The number of deleted rows is returned by the driver but dropped here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps straight to a long, int or String, and no type
  // converter is involved.
  static public List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
