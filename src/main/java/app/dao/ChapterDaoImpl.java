/*
 * Stores and reads chapter rows of the `cached_chapters` table for suspending callers. Each method
 * wraps its work in a Callable and hands it to CoroutinesRoom.execute, so the returned Object is
 * what that call gives back, and the actual result reaches the caller through the Continuation.
 * The constructor builds four reusable SQL helpers over one RoomDatabase: an insert-or-replace
 * adapter, id-keyed delete and update adapters, and a shared delete-by-bookUrl statement. The
 * write methods only route single beans, arrays or lists to those helpers. The read methods build
 * a fresh RoomSQLiteQuery on each call, bind it on the calling thread, and map cursor columns by
 * name into ChapterBean objects.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import com.evnevo.app.model.ChapterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

/**
 * Room-style DAO for the `cached_chapters` table. Each write method runs its adapter or statement
 * call between __db.beginTransaction() and __db.endTransaction(), with __db.endTransaction() in a finally block, and reaches __db.setTransactionSuccessful() only
 * if that call returns without throwing.
 */
public final class ChapterDaoImpl implements ChapterDao {
    /**
     * Database that every adapter, shared statement and query in this class runs against, and
     * whose transaction calls bracket each write.
     */
    public final RoomDatabase __db;

    /**
     * Adds or replaces whole rows. It serves `insert` for a single bean, for a List and for
     * `insertArray`, so all three write the same nine columns.
     */
    public final EntityInsertionAdapter<ChapterBean> __insertionAdapterOfChapterBean;

    /**
     * Deletes by primary key only. Its bind step reads nothing but the id, so the other fields of
     * the bean passed in have no effect.
     */
    public final EntityDeletionOrUpdateAdapter<ChapterBean> __deletionAdapterOfChapterBean;

    /**
     * Rewrites all nine columns of the row whose `id` equals the bean's id.
     */
    public final EntityDeletionOrUpdateAdapter<ChapterBean> __updateAdapterOfChapterBean;

    /**
     * Reusable statement for `deleteByBookUrl`; callers must acquire it and then hand it back with
     * release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByBookUrl;

    /**
     * Builds the helpers once per DAO. In each helper, createQuery supplies the SQL text and bind
     * fills its placeholders from one entity.
     */
    public ChapterDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChapterBean = new EntityInsertionAdapter<ChapterBean>(__db) {
            @Override
            public String createQuery() {
                // `nullif(?, 0)` writes NULL into `id` when the bean's id is 0 and writes any
                // other id unchanged. With OR REPLACE, an insert that hits an existing key or
                // unique value deletes that row and writes the new one in its place.
                return "INSERT OR REPLACE INTO `cached_chapters` (`id`,`shopName`,`bookUrl`,`url`,`name`,`index`,`content`,`start`,`end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ChapterBean entity) {
                // Placeholder positions 1 to 9 follow the column list in the SQL above, so
                // reordering either one without the other shifts values into the wrong columns.
                statement.bindLong(1, entity.getId());
                // Each String field is checked first, so a null value is bound as SQL NULL instead
                // of being passed to bindString.
                if (entity.getShopName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getShopName());
                }
                if (entity.getBookUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBookUrl());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrl());
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                // `index`, `start` and `end` are bound as longs without a null check.
                statement.bindLong(6, entity.getIndex());
                if (entity.getContent() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getContent());
                }
                statement.bindLong(8, entity.getStart());
                statement.bindLong(9, entity.getEnd());
            }
        };
        this.__deletionAdapterOfChapterBean = new EntityDeletionOrUpdateAdapter<ChapterBean>(__db) {
            @Override
            public String createQuery() {
                // The row is matched by `id` alone.
                return "DELETE FROM `cached_chapters` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ChapterBean entity) {
                // Only the id is bound, because it is the single placeholder in the delete SQL.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfChapterBean = new EntityDeletionOrUpdateAdapter<ChapterBean>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement with an error instead
                // of replacing rows. The SQL has ten placeholders: nine in SET and one in WHERE.
                return "UPDATE OR ABORT `cached_chapters` SET `id` = ?,`shopName` = ?,`bookUrl` = ?,`url` = ?,`name` = ?,`index` = ?,`content` = ?,`start` = ?,`end` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ChapterBean entity) {
                // Positions 1 to 9 repeat the insert adapter's order, so both adapters must change
                // together if a column is added.
                statement.bindLong(1, entity.getId());
                if (entity.getShopName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getShopName());
                }
                if (entity.getBookUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBookUrl());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrl());
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                statement.bindLong(6, entity.getIndex());
                if (entity.getContent() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getContent());
                }
                statement.bindLong(8, entity.getStart());
                statement.bindLong(9, entity.getEnd());
                // Position 10 is the WHERE key and gets the same id as position 1. For a bean with
                // id 7 this updates row 7 in place, keeping its key. If no row has id 7, nothing
                // changes and no error is raised.
                statement.bindLong(10, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteByBookUrl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // In SQL, `bookUrl=NULL` is never true, so a null argument deletes no rows.
                final String _query = "DELETE FROM cached_chapters WHERE bookUrl=?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one row. Passing true to CoroutinesRoom.execute runs the Callable in the
     * database's transaction context.
     */
    @Override
    public Object insert(final ChapterBean chapter,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // __db.setTransactionSuccessful() sits after the adapter call and before the return, so it is skipped
                // when the call throws. __db.endTransaction() in finally runs on both paths.
                __db.beginTransaction();
                try {
                    // A bean with id 0 gets a NULL id in the SQL, while a bean with a nonzero id
                    // that already exists replaces that row.
                    __insertionAdapterOfChapterBean.insert(chapter);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final List<? extends ChapterBean> chapters,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Every element goes through the same statement inside one transaction, so a
                    // failure on any element leaves none of the list written. An empty list
                    // commits a transaction that changes nothing.
                    __insertionAdapterOfChapterBean.insert(chapters);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertArray(final ChapterBean[] chapters,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same as the List overload, applied to each array element in turn.
                    __insertionAdapterOfChapterBean.insert(chapters);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final ChapterBean chapter,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Deletes the row keyed by this bean's id. A bean whose id matches no row is
                    // not an error.
                    __deletionAdapterOfChapterBean.handle(chapter);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteArray(final ChapterBean[] chapters,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the id-keyed delete once per element inside this single
                    // transaction, so a failure on any element keeps all the rows.
                    __deletionAdapterOfChapterBean.handleMultiple(chapters);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final List<? extends ChapterBean> chapters,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Removes only the rows whose ids appear in the list, not the whole table. An
                    // empty list deletes nothing.
                    __deletionAdapterOfChapterBean.handleMultiple(chapters);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final ChapterBean chapter,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Overwrites the stored row with every field of the bean, including null
                    // strings, which replace the values already stored.
                    __updateAdapterOfChapterBean.handle(chapter);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateArray(final ChapterBean[] chapters,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each element is updated by its own id, and all the updates commit or roll
                    // back together.
                    __updateAdapterOfChapterBean.handleMultiple(chapters);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateAll(final List<? extends ChapterBean> chapters,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same all-or-nothing update as `updateArray`, taking its elements from a
                    // List.
                    __updateAdapterOfChapterBean.handleMultiple(chapters);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByBookUrl(final String bookUrl,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Takes the shared statement for exclusive use until the release call in the
                // finally block below.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookUrl.acquire();
                // The argument is bound before __db.beginTransaction() is called. _stmt is handed back through
                // f() in the finally block even when the delete throws.
                if (bookUrl == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, bookUrl);
                }
                __db.beginTransaction();
                try {
                    // The number of deleted rows returned here is discarded, so callers cannot
                    // tell whether anything matched.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // The statement is released after the transaction ends, so it can be reused by
                    // the next call.
                    __preparedStmtOfDeleteByBookUrl.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getListByBookUrl(final String bookUrl, final int index, final int count,
            final Continuation<? super List<ChapterBean>> $completion) {
        // Reads one page of a book's chapters in ascending `index` order. For index 10 and count
        // 20, it returns up to 20 rows whose `index` is 10 or more, such as 10 to 29 when the
        // indexes are consecutive. A null bookUrl matches no rows, and in SQLite a negative LIMIT
        // removes the upper bound.
        final String _sql = "SELECT * FROM cached_chapters WHERE bookUrl=? AND `index`>=? ORDER  BY `index` ASC LIMIT ?";
        // The 3 declares the number of bound arguments and must match the placeholders in `_sql`.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (bookUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookUrl);
        }
        _argIndex = 2;
        // The int arguments `index` and `count` are bound as longs.
        _statement.bindLong(_argIndex, index);
        _argIndex = 3;
        _statement.bindLong(_argIndex, count);
        // The signal is passed to CoroutinesRoom.execute together with the query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means this read runs without a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChapterBean>>() {
            @Override
            public List<ChapterBean> call() throws Exception {
                // _statement was bound on the calling thread before this Callable was handed over,
                // so the query only executes it here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name once, before the loop, so the order of `SELECT
                    // *` columns does not matter. A missing column throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    // The list is sized to the row count, which is at most `count` when that is
                    // non-negative.
                    final List<ChapterBean> _result = new ArrayList<ChapterBean>(_cursor.getCount());
                    // Rows are appended in cursor order, so the list keeps the ascending `index`
                    // order from the SQL.
                    while (_cursor.moveToNext()) {
                        final ChapterBean _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpShopName;
                        if (_cursor.isNull(_cursorIndexOfShopName)) {
                            _tmpShopName = null;
                        } else {
                            _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final long _tmpStart;
                        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        // Constructor arguments follow the table's column order: id, shopName,
                        // bookUrl, url, name, index, content, start, end.
                        _item = new ChapterBean(_tmpId, _tmpShopName, _tmpBookUrl, _tmpUrl, _tmpName, _tmpIndex, _tmpContent, _tmpStart, _tmpEnd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query run on both paths. _statement
                    // belongs to this single call and must not be used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countByBookUrl(final String bookUrl,
            final Continuation<? super Integer> $completion) {
        // count(*) returns exactly one row even when nothing matches, so a book with no cached
        // chapters yields 0. A null bookUrl also yields 0.
        final String _sql = "SELECT count(*) FROM cached_chapters WHERE bookUrl=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bookUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookUrl);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Column 0 is the only column, the count itself.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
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
        }, $completion);
    }

    @Override
    public Object getByUrl(final String url,
            final Continuation<? super ChapterBean> $completion) {
        // Nothing in this query requires `url` to be unique.
        final String _sql = "SELECT * FROM cached_chapters WHERE url=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChapterBean>() {
            @Override
            public ChapterBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final ChapterBean _result;
                    // Only the first row is read. When several rows share the url, the SQL has no
                    // ORDER BY, so which row comes back is not fixed. No row, or a null url, gives
                    // a null result.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpShopName;
                        if (_cursor.isNull(_cursorIndexOfShopName)) {
                            _tmpShopName = null;
                        } else {
                            _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final long _tmpStart;
                        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        _result = new ChapterBean(_tmpId, _tmpShopName, _tmpBookUrl, _tmpUrl, _tmpName, _tmpIndex, _tmpContent, _tmpStart, _tmpEnd);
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

    @Override
    public Object getContentByUrl(final String url, final Continuation<? super String> $completion) {
        // Selects only the content column, so the rest of the row is never read into memory.
        final String _sql = "SELECT content FROM cached_chapters WHERE url=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    // A null result covers two cases: no row has this url, or the row exists with
                    // NULL content.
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
        }, $completion);
    }

    /**
     * Returns an empty list, because every column maps to a String or a number read straight from
     * the cursor, with no conversion step in between.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
