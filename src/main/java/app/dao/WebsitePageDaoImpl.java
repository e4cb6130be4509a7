/*
 * Stores, lists, counts, updates and deletes website pages in the website_page table through a
 * shared RoomDatabase, each call handing its work to CoroutinesRoom.execute so the caller suspends
 * until it ends. The constructor prepares an insert adapter, a delete adapter, an update adapter
 * and a shared delete-all statement once; every write method reuses them inside a begin,
 * mark-successful, end transaction block, so a throw before the mark rolls back. Reads build a
 * RoomSQLiteQuery per call, map cursor rows to WebsitePage by column name, and release cursor and
 * query in finally. replacePages runs the interface default inside a Room transaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnevo.app.model.WebsitePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Access to the website_page table. Every method suspends through its Continuation; writes run
 * in a transaction and reads run outside one.
 */
public final class WebsitePageDaoImpl implements WebsitePageDao {
    /**
     * Database behind every statement and transaction here; all adapters below are bound to it, so
     * they must share this one instance.
     */
    public final RoomDatabase __db;

    /**
     * Compiles its INSERT once and reuses it for single items, lists and arrays.
     */
    public final EntityInsertionAdapter<WebsitePage> __insertionAdapterOfWebsitePage;

    public final EntityDeletionOrUpdateAdapter<WebsitePage> __deletionAdapterOfWebsitePage;

    public final EntityDeletionOrUpdateAdapter<WebsitePage> __updateAdapterOfWebsitePage;

    /**
     * Statement with no arguments that is checked out per deleteAll call and returned in finally,
     * so it can be reused on the next call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WebsitePageDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWebsitePage = new EntityInsertionAdapter<WebsitePage>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a page made with id 0 is written
                // without an explicit id; with OR REPLACE, a row that breaks a unique or
                // primary-key constraint is removed before the new one goes in. Example: id 0,
                // sort 2 writes (NULL, 2, url, iconUrl, title).
                return "INSERT OR REPLACE INTO `website_page` (`id`,`sort`,`url`,`iconUrl`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // Fills the five placeholders in column order; string fields go in as SQL NULL when
            // the page holds null, since bindString is not given a null value.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final WebsitePage entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getSort());
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getIconUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIconUrl());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
            }
        };
        this.__deletionAdapterOfWebsitePage = new EntityDeletionOrUpdateAdapter<WebsitePage>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Rows are matched by id alone, so only the id of the passed page matters; other
                // fields are ignored.
                return "DELETE FROM `website_page` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final WebsitePage entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfWebsitePage = new EntityDeletionOrUpdateAdapter<WebsitePage>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Binds the same id to both the SET and the WHERE placeholder, so the key never
                // changes; a page whose id is in no row updates nothing. OR ABORT stops the
                // statement on a constraint conflict and lets the error reach the caller.
                return "UPDATE OR ABORT `website_page` SET `id` = ?,`sort` = ?,`url` = ?,`iconUrl` = ?,`title` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final WebsitePage entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getSort());
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getIconUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIconUrl());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                // Sixth placeholder is the WHERE id; it must match the first binding for the row
                // to be found.
                statement.bindLong(6, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Deletes every row with no WHERE clause.
                final String _query = "delete from website_page";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final WebsitePage element,
            final Continuation<? super Unit> $completion) {
        // The true flag marks a write that runs in a transaction; the suspended caller resumes
        // with Unit once call returns.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Begin, mark successful only after the write, then end in finally: if the insert
                // throws, setTransactionSuccessful is skipped and endTransaction rolls the write
                // back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfWebsitePage.insert(element);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final List<? extends WebsitePage> list,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All list items go through the one compiled statement inside this
                    // transaction, so either all rows are written or, on a throw, none are.
                    __insertionAdapterOfWebsitePage.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertArray(final WebsitePage[] elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same as the list form but for an array; each element is bound and executed
                    // in turn.
                    __insertionAdapterOfWebsitePage.insert(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateAll(final List<? extends WebsitePage> elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each page is updated by its own id; pages whose id matches no row are
                    // skipped without error, and the affected row count is not returned.
                    __updateAdapterOfWebsitePage.handleMultiple(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final WebsitePage element,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Single-page update by id; see the update adapter for how the key is bound.
                    __updateAdapterOfWebsitePage.handle(element);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateArray(final WebsitePage[] elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Array form of updateAll with the same all-or-nothing transaction.
                    __updateAdapterOfWebsitePage.handleMultiple(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final WebsitePage element,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Removes the row whose id equals the page's id; nothing happens if there is
                    // none.
                    __deletionAdapterOfWebsitePage.handle(element);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final List<? extends WebsitePage> elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Deletes each page by id in one transaction, so a failure partway leaves
                    // every row in place.
                    __deletionAdapterOfWebsitePage.handleMultiple(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteArray(final WebsitePage[] elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Array form of deleteAll by entity, with the same rollback on a throw.
                    __deletionAdapterOfWebsitePage.handleMultiple(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertPage(final WebsitePage page,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same insert path as insert(element): nullif on id 0 and replace on conflict.
                    __insertionAdapterOfWebsitePage.insert(page);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updatePage(final WebsitePage page,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same update path as update(element): match and keep by id.
                    __updateAdapterOfWebsitePage.handle(page);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertPages(final ArrayList<WebsitePage> pages,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Writes the whole ArrayList in one transaction through the shared insert
                    // adapter.
                    __insertionAdapterOfWebsitePage.insert(pages);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<WebsitePage>> $completion) {
        // Rows come back ordered by sort, lowest first; rows with equal sort have no defined order
        // among themselves.
        final String _sql = "SELECT * FROM website_page ORDER BY sort ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the calling coroutine cancel the running query; false below means it
        // runs outside a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WebsitePage>>() {
            @Override
            public List<WebsitePage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once before the loop; a missing
                    // column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    // List is sized to the row count up front; an empty table gives an empty list,
                    // never null.
                    final List<WebsitePage> _result = new ArrayList<WebsitePage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WebsitePage _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final String _tmpUrl;
                        // url, iconUrl and title may be NULL in the table and are passed on as
                        // null; id and sort are read as numbers.
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpIconUrl;
                        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                            _tmpIconUrl = null;
                        } else {
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item = new WebsitePage(_tmpId,_tmpSort,_tmpUrl,_tmpIconUrl,_tmpTitle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query happen even when mapping throws,
                    // so the pooled query object goes back for reuse.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByIds(final ArrayList<Long> list, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The SQL is built per call with one placeholder per id. Example: ids [3, 7] give
                // "delete from website_page where id in (?,?)" with 3 bound at 1 and 7 at 2.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("delete from website_page where id in (");
                final int _inputSize = list.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled before the transaction starts, on the same database, and run once
                // below.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (Long _item : list) {
                    // A null id is bound as SQL NULL, which equals no id in the IN test, so it
                    // deletes nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    // Placeholders count from 1, so the index moves in step with list order.
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    // Only the delete runs inside the transaction; the returned row count is
                    // dropped.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Checks the shared statement out before the transaction; it must be released
                // after use, which the finally below does.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release comes after endTransaction, so the statement is handed back whether
                    // the delete committed or rolled back.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object countPages(final Continuation<? super Integer> $completion) {
        // count(*) yields one row with the number of pages, 0 for an empty table.
        final String _sql = "SELECT count(*) FROM website_page";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // The result is the integer in the first column of the first row; with no row
                    // or a NULL value it is null rather than 0.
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
                    // Cursor and pooled query are freed in finally on every path, as in getAll.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object replacePages(final ArrayList<WebsitePage> webPages, final Continuation<? super Unit> $completion) {
        // Calls the interface's default replacePages inside Room's withTransaction, so all the DAO
        // calls it makes commit together or, if it throws, roll back together.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> WebsitePageDao.DefaultImpls.replacePages(WebsitePageDaoImpl.this, webPages, __cont), $completion);
    }

    /**
     * Names the type converter classes this DAO needs; it uses none, so the list is empty.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
