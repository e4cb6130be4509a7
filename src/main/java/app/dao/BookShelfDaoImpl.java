/*
 * Maps BookShelfModel objects to rows of the my_book_shelf table and back, and turns each
 * operation into a Kotlin suspend call whose result comes back through a Continuation. Writes use
 * adapters built once in the constructor: an INSERT OR REPLACE, an UPDATE keyed by id, a DELETE
 * keyed by id, and a shared delete-by-name statement. Each write callable opens a transaction,
 * runs its statement and marks the transaction successful before ending it. Reads bind their
 * arguments to a pooled query, walk the cursor and rebuild each row with the 22-argument model
 * constructor. The column order in the SQL, the bind positions and that constructor call must stay
 * in step.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnevo.app.model.BookShelfModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Access to the my_book_shelf table. Every method suspends through its Continuation; writes run
 * in a transaction and reads run outside one.
 */
public final class BookShelfDaoImpl implements BookShelfDao {
    /**
     * Every adapter, shared statement and transaction in this class works against this one
     * database object. CoroutinesRoom.execute also receives it in each method, to choose the
     * dispatcher the callable runs on.
     */
    public final RoomDatabase __db;

    /**
     * One insert statement serves a single model, a list and an array alike. The adapter compiles
     * its SQL once and keeps it, so inserting many rows binds and executes that same statement
     * once per element.
     */
    public final EntityInsertionAdapter<BookShelfModel> __insertionAdapterOfBookShelfModel;

    /**
     * Deletes by primary key only. Its bind method reads nothing but the id, so every other field
     * of the model passed in is ignored when choosing the row.
     */
    public final EntityDeletionOrUpdateAdapter<BookShelfModel> __deletionAdapterOfBookShelfModel;

    /**
     * Rewrites all 22 columns of the row whose id equals the model's id. The id is bound twice:
     * once as a value to set and once in the WHERE clause that picks the row.
     */
    public final EntityDeletionOrUpdateAdapter<BookShelfModel> __updateAdapterOfBookShelfModel;

    /**
     * A compiled statement kept for reuse across calls. Each caller must acquire it, bind, execute
     * and then release it, or later callers cannot get the cached copy back.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteBookShelfByName;

    /**
     * All four statement holders are created here, before any method can run, and each captures
     * the same database. Room's statement holders compile their SQL lazily, when a statement is
     * first acquired, not at construction.
     */
    public BookShelfDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter pairs the SQL text below with a bind method that fills its 22
        // placeholders from one model.
        this.__insertionAdapterOfBookShelfModel = new EntityInsertionAdapter<BookShelfModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new model with id 0 lets SQLite
                // assign the key when id is an integer primary key, while any nonzero id is stored
                // as given. OR REPLACE deletes a row that clashes on a unique key, such as the
                // same id, and writes the new row in its place. Example: inserting a model with id
                // 7 while row 7 exists replaces row 7 in full, with no error.
                return "INSERT OR REPLACE INTO `my_book_shelf` (`id`,`bookIdInt`,`bookId`,`name`,`bookUrl`,`realBookUrl`,`clientUrl`,`cover`,`author`,`desc`,`status`,`rule`,`replaceRule`,`replaceRule2`,`isLocal`,`favorite`,`isUpdate`,`updateTime`,`type`,`latestChapter`,`chapterCount`,`isReverse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column list in the SQL above, from id at 1
            // to isReverse at 22. Adding or reordering a column means changing both the SQL list
            // and this sequence together, or every later value lands in the wrong column.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BookShelfModel entity) {
                // The id is bound as it stands; it is the nullif in the SQL, not this call, that
                // maps 0 to NULL.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getBookIdInt());
                // Each nullable String field takes the bindNull branch when null, because the
                // platform's SQLite bindString does not accept a null value. A null field is
                // therefore stored as SQL NULL, never as an empty string.
                if (entity.getBookId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBookId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getBookUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBookUrl());
                }
                if (entity.getRealBookUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRealBookUrl());
                }
                if (entity.getClientUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getClientUrl());
                }
                if (entity.getCover() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCover());
                }
                if (entity.getAuthor() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAuthor());
                }
                if (entity.getDesc() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDesc());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getStatus());
                }
                if (entity.getRule() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getRule());
                }
                if (entity.getReplaceRule() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getReplaceRule());
                }
                if (entity.getReplaceRule2() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getReplaceRule2());
                }
                // isLocal, favorite, isUpdate, chapterCount and isReverse come from int-valued
                // getters and go through bindLong, which widens them, so these columns are always
                // bound as numbers and have no null branch.
                statement.bindLong(15, entity.isLocal());
                statement.bindLong(16, entity.getFavorite());
                statement.bindLong(17, entity.isUpdate());
                // updateTime is bound as a long, keeping its full 64-bit range;
                // getAllFavoriteShelves sorts on this column, newest first.
                statement.bindLong(18, entity.getUpdateTime());
                if (entity.getType() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getType());
                }
                if (entity.getLatestChapter() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getLatestChapter());
                }
                statement.bindLong(21, entity.getChapterCount());
                // Position 22 is the last placeholder; the column count in the SQL and the highest
                // index bound here must match.
                statement.bindLong(22, entity.isReverse());
            }
        };
        // The delete adapter binds a single value, the id, into a DELETE with one placeholder.
        this.__deletionAdapterOfBookShelfModel = new EntityDeletionOrUpdateAdapter<BookShelfModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches on id alone. A model whose id has no row deletes nothing and raises no
                // error.
                return "DELETE FROM `my_book_shelf` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BookShelfModel entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // The update adapter has 23 placeholders: 22 for the SET list in insert order, plus one
        // for the WHERE clause.
        this.__updateAdapterOfBookShelfModel = new EntityDeletionOrUpdateAdapter<BookShelfModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement and throw. The
                // exception reaches the write callable before setTransactionSuccessful, so its
                // whole transaction rolls back. Setting `id` = ? to the same id it is matched by
                // leaves the key unchanged.
                return "UPDATE OR ABORT `my_book_shelf` SET `id` = ?,`bookIdInt` = ?,`bookId` = ?,`name` = ?,`bookUrl` = ?,`realBookUrl` = ?,`clientUrl` = ?,`cover` = ?,`author` = ?,`desc` = ?,`status` = ?,`rule` = ?,`replaceRule` = ?,`replaceRule2` = ?,`isLocal` = ?,`favorite` = ?,`isUpdate` = ?,`updateTime` = ?,`type` = ?,`latestChapter` = ?,`chapterCount` = ?,`isReverse` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BookShelfModel entity) {
                // Positions 1 to 22 repeat the insert binding value for value; only position 23 is
                // added at the end.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getBookIdInt());
                if (entity.getBookId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBookId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getBookUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBookUrl());
                }
                if (entity.getRealBookUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRealBookUrl());
                }
                if (entity.getClientUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getClientUrl());
                }
                if (entity.getCover() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCover());
                }
                if (entity.getAuthor() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAuthor());
                }
                if (entity.getDesc() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDesc());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getStatus());
                }
                if (entity.getRule() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getRule());
                }
                if (entity.getReplaceRule() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getReplaceRule());
                }
                if (entity.getReplaceRule2() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getReplaceRule2());
                }
                // As in the insert, the int-valued fields bind through bindLong and cannot be
                // null.
                statement.bindLong(15, entity.isLocal());
                statement.bindLong(16, entity.getFavorite());
                statement.bindLong(17, entity.isUpdate());
                statement.bindLong(18, entity.getUpdateTime());
                if (entity.getType() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getType());
                }
                if (entity.getLatestChapter() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getLatestChapter());
                }
                statement.bindLong(21, entity.getChapterCount());
                statement.bindLong(22, entity.isReverse());
                // Position 23 fills WHERE `id` = ? with the same value as position 1, so the
                // update targets the row the model stands for. Example: a model with id 12 gives
                // SET `id` = 12, ... WHERE `id` = 12.
                statement.bindLong(23, entity.getId());
            }
        };
        // Its SQL text never varies, unlike the IN-list deletes further down, so one compiled copy
        // can be shared across calls.
        this.__preparedStmtOfDeleteBookShelfByName = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Every row with exactly this name is deleted, not just one, since nothing in the
                // query limits the count.
                final String _query = "delete from my_book_shelf where name = ?";
                return _query;
            }
        };
    }

    /**
     * In the suspend signature the Object result is either the Unit result or the
     * coroutine-suspended marker, and $completion resumes the caller once the callable ends.
     * Passing true runs the callable on the database's transaction dispatcher, or directly when
     * the calling thread is already inside an open transaction.
     */
    @Override
    public Object insert(final BookShelfModel element,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The write runs between beginTransaction and an endTransaction in finally.
                // endTransaction commits only when setTransactionSuccessful has run, so an
                // exception from the insert rolls everything back.
                __db.beginTransaction();
                try {
                    // One INSERT OR REPLACE for this model; the row id the adapter's insert
                    // produces is not returned to the caller.
                    __insertionAdapterOfBookShelfModel.insert(element);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is Kotlin's single Unit value, the result of a suspend
                    // function with no return value.
                    return Unit.INSTANCE;
                } finally {
                    // Runs even when the insert throws; the exception still reaches the caller
                    // through the continuation after the transaction ends.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * All elements are written inside one transaction, so either every row lands or, if any insert
     * throws, none does. An empty list opens and commits a transaction that changes nothing.
     */
    @Override
    public Object insert(final List<? extends BookShelfModel> list,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter walks the list in order and executes its shared statement once
                    // per element. With OR REPLACE, two elements carrying the same nonzero id
                    // leave only the later one in the table.
                    __insertionAdapterOfBookShelfModel.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Array form of the list insert, with the same one-transaction, all-or-nothing behaviour.
     */
    @Override
    public Object insertArray(final BookShelfModel[] elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Elements are inserted in array order; an empty array writes nothing.
                    __insertionAdapterOfBookShelfModel.insert(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Each element is updated by its own id, all within one transaction. An element whose id
     * matches no row changes nothing and raises no error.
     */
    @Override
    public Object updateAll(final List<? extends BookShelfModel> elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the UPDATE once per element and returns the total of
                    // rows changed; that total is discarded here. A constraint failure on any
                    // element throws and rolls back the updates already made for earlier elements.
                    __updateAdapterOfBookShelfModel.handleMultiple(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Rewrites every column of the row with the model's id, so a field left null on the model
     * becomes NULL in the table, not left as it was.
     */
    @Override
    public Object update(final BookShelfModel element,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows changed, 0 when no row has that id; the
                    // count is not passed on.
                    __updateAdapterOfBookShelfModel.handle(element);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Array form of updateAll, with the same per-id matching and shared transaction.
     */
    @Override
    public Object updateArray(final BookShelfModel[] elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfBookShelfModel.handleMultiple(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the row whose id equals the model's id; a model that was never stored deletes
     * nothing unless some row happens to have that id.
     */
    @Override
    public Object delete(final BookShelfModel element,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns how many rows were deleted, but the caller only ever sees
                    // Unit.
                    __deletionAdapterOfBookShelfModel.handle(element);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Each element's id drives one execution of the DELETE, all inside a single transaction, so a
     * failure part-way restores every row already removed.
     */
    @Override
    public Object deleteAll(final List<? extends BookShelfModel> elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfBookShelfModel.handleMultiple(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Array form of deleteAll; elements whose id has no row are skipped silently.
     */
    @Override
    public Object deleteArray(final BookShelfModel[] elements,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfBookShelfModel.handleMultiple(elements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns every row of the table, whatever its favorite value, with the largest updateTime
     * first. Rows sharing an updateTime come back in an order SQLite does not fix.
     */
    @Override
    public Object getAllFavoriteShelves(final Continuation<? super List<BookShelfModel>> $completion) {
        final String _sql = "SELECT * FROM my_book_shelf  ORDER BY updateTime DESC";
        // acquire takes a query object from a shared pool, sized here for zero arguments. It must
        // go back through release after use, which the finally block at the end of the callable
        // does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // If the calling coroutine is cancelled, CoroutinesRoom.execute cancels this signal along
        // with the work it started.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means a plain read: the callable runs on the database's query dispatcher and this
        // call opens no transaction around it.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookShelfModel>>() {
            @Override
            public List<BookShelfModel> call() throws Exception {
                // With maybeCopy false the cursor is used as the query returns it. From here on it
                // holds database resources, which is why everything that follows sits inside
                // try/finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop instead of per
                    // row. getColumnIndexOrThrow throws when a name is absent from the result, so
                    // a renamed table column fails here rather than yielding wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookIdInt = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIdInt");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfRealBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "realBookUrl");
                    final int _cursorIndexOfClientUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUrl");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfReplaceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule");
                    final int _cursorIndexOfReplaceRule2 = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule2");
                    final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLatestChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapter");
                    final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
                    final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReverse");
                    // The list is sized to the row count so it never grows while filling; asking a
                    // cursor for its count can make it walk the whole result first.
                    final List<BookShelfModel> _result = new ArrayList<BookShelfModel>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits each row
                    // once. An empty table leaves the loop unrun and returns an empty list, never
                    // null.
                    while (_cursor.moveToNext()) {
                        final BookShelfModel _item;
                        final int _tmpId;
                        // On Android's SQLite cursors getInt reads a NULL as 0, so the integer
                        // fields of the model never carry a null.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBookIdInt;
                        _tmpBookIdInt = _cursor.getInt(_cursorIndexOfBookIdInt);
                        final String _tmpBookId;
                        // Each text column is checked with isNull before reading, so a SQL NULL
                        // becomes a Java null in the model.
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBookId = null;
                        } else {
                            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpRealBookUrl;
                        if (_cursor.isNull(_cursorIndexOfRealBookUrl)) {
                            _tmpRealBookUrl = null;
                        } else {
                            _tmpRealBookUrl = _cursor.getString(_cursorIndexOfRealBookUrl);
                        }
                        final String _tmpClientUrl;
                        if (_cursor.isNull(_cursorIndexOfClientUrl)) {
                            _tmpClientUrl = null;
                        } else {
                            _tmpClientUrl = _cursor.getString(_cursorIndexOfClientUrl);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final String _tmpReplaceRule;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule)) {
                            _tmpReplaceRule = null;
                        } else {
                            _tmpReplaceRule = _cursor.getString(_cursorIndexOfReplaceRule);
                        }
                        final String _tmpReplaceRule2;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule2)) {
                            _tmpReplaceRule2 = null;
                        } else {
                            _tmpReplaceRule2 = _cursor.getString(_cursorIndexOfReplaceRule2);
                        }
                        final int _tmpIsLocal;
                        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal);
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpIsUpdate;
                        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
                        final long _tmpUpdateTime;
                        // updateTime is the one column read with getLong, matching the long it was
                        // bound as; getInt would cut larger values down to 32 bits.
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpLatestChapter;
                        if (_cursor.isNull(_cursorIndexOfLatestChapter)) {
                            _tmpLatestChapter = null;
                        } else {
                            _tmpLatestChapter = _cursor.getString(_cursorIndexOfLatestChapter);
                        }
                        final int _tmpChapterCount;
                        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
                        final int _tmpIsReverse;
                        _tmpIsReverse = _cursor.getInt(_cursorIndexOfIsReverse);
                        // Arguments follow the same 22-column order as the bindings. Swapping two
                        // arguments of the same type here would still compile but would put values
                        // into the wrong fields.
                        _item = new BookShelfModel(_tmpId,_tmpBookIdInt,_tmpBookId,_tmpName,_tmpBookUrl,_tmpRealBookUrl,_tmpClientUrl,_tmpCover,_tmpAuthor,_tmpDesc,_tmpStatus,_tmpRule,_tmpReplaceRule,_tmpReplaceRule2,_tmpIsLocal,_tmpFavorite,_tmpIsUpdate,_tmpUpdateTime,_tmpType,_tmpLatestChapter,_tmpChapterCount,_tmpIsReverse);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query both run whether mapping
                    // succeeds or throws. After release the query object belongs to the pool again
                    // and must not be touched.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the first row whose bookUrl equals the argument, or null when none does. There is no
     * ORDER BY, so when several rows share a url, which one is first is not fixed.
     */
    @Override
    public Object findByUrl(final String bookUrl, final Continuation<? super BookShelfModel> $completion) {
        final String _sql = "SELECT * FROM my_book_shelf WHERE bookUrl = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null url binds SQL NULL, and bookUrl = NULL is never true in SQL, so a null argument
        // always yields a null result.
        if (bookUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookUrl);
        }
        // Binding happens on the caller's thread before the callable is handed over; only the
        // query itself runs on the query dispatcher.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookShelfModel>() {
            @Override
            public BookShelfModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookIdInt = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIdInt");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfRealBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "realBookUrl");
                    final int _cursorIndexOfClientUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUrl");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfReplaceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule");
                    final int _cursorIndexOfReplaceRule2 = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule2");
                    final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLatestChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapter");
                    final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
                    final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReverse");
                    final BookShelfModel _result;
                    // moveToFirst returns false on an empty result, which takes the else branch;
                    // rows after the first are never read.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBookIdInt;
                        _tmpBookIdInt = _cursor.getInt(_cursorIndexOfBookIdInt);
                        final String _tmpBookId;
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBookId = null;
                        } else {
                            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpRealBookUrl;
                        if (_cursor.isNull(_cursorIndexOfRealBookUrl)) {
                            _tmpRealBookUrl = null;
                        } else {
                            _tmpRealBookUrl = _cursor.getString(_cursorIndexOfRealBookUrl);
                        }
                        final String _tmpClientUrl;
                        if (_cursor.isNull(_cursorIndexOfClientUrl)) {
                            _tmpClientUrl = null;
                        } else {
                            _tmpClientUrl = _cursor.getString(_cursorIndexOfClientUrl);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final String _tmpReplaceRule;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule)) {
                            _tmpReplaceRule = null;
                        } else {
                            _tmpReplaceRule = _cursor.getString(_cursorIndexOfReplaceRule);
                        }
                        final String _tmpReplaceRule2;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule2)) {
                            _tmpReplaceRule2 = null;
                        } else {
                            _tmpReplaceRule2 = _cursor.getString(_cursorIndexOfReplaceRule2);
                        }
                        final int _tmpIsLocal;
                        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal);
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpIsUpdate;
                        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpLatestChapter;
                        if (_cursor.isNull(_cursorIndexOfLatestChapter)) {
                            _tmpLatestChapter = null;
                        } else {
                            _tmpLatestChapter = _cursor.getString(_cursorIndexOfLatestChapter);
                        }
                        final int _tmpChapterCount;
                        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
                        final int _tmpIsReverse;
                        _tmpIsReverse = _cursor.getInt(_cursorIndexOfIsReverse);
                        _result = new BookShelfModel(_tmpId,_tmpBookIdInt,_tmpBookId,_tmpName,_tmpBookUrl,_tmpRealBookUrl,_tmpClientUrl,_tmpCover,_tmpAuthor,_tmpDesc,_tmpStatus,_tmpRule,_tmpReplaceRule,_tmpReplaceRule2,_tmpIsLocal,_tmpFavorite,_tmpIsUpdate,_tmpUpdateTime,_tmpType,_tmpLatestChapter,_tmpChapterCount,_tmpIsReverse);
                    } else {
                        // null is the not-found result, handed back through the continuation to
                        // the caller.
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
     * Looks the row up by the integer bookIdInt column, not by id. The int parameter cannot be
     * null, so there is no bindNull branch.
     */
    @Override
    public Object getByBookIdInt(final int bookId, final Continuation<? super BookShelfModel> $completion) {
        final String _sql = "SELECT * FROM my_book_shelf WHERE bookIdInt = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // bindLong widens the int; 42 binds as 42L and compares equal to a stored 42.
        _statement.bindLong(_argIndex, bookId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookShelfModel>() {
            @Override
            public BookShelfModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookIdInt = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIdInt");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfRealBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "realBookUrl");
                    final int _cursorIndexOfClientUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUrl");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfReplaceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule");
                    final int _cursorIndexOfReplaceRule2 = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule2");
                    final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLatestChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapter");
                    final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
                    final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReverse");
                    final BookShelfModel _result;
                    // Same single-row mapping as findByUrl: only the first matching row becomes a
                    // model, and no match gives null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBookIdInt;
                        _tmpBookIdInt = _cursor.getInt(_cursorIndexOfBookIdInt);
                        final String _tmpBookId;
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBookId = null;
                        } else {
                            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpRealBookUrl;
                        if (_cursor.isNull(_cursorIndexOfRealBookUrl)) {
                            _tmpRealBookUrl = null;
                        } else {
                            _tmpRealBookUrl = _cursor.getString(_cursorIndexOfRealBookUrl);
                        }
                        final String _tmpClientUrl;
                        if (_cursor.isNull(_cursorIndexOfClientUrl)) {
                            _tmpClientUrl = null;
                        } else {
                            _tmpClientUrl = _cursor.getString(_cursorIndexOfClientUrl);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final String _tmpReplaceRule;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule)) {
                            _tmpReplaceRule = null;
                        } else {
                            _tmpReplaceRule = _cursor.getString(_cursorIndexOfReplaceRule);
                        }
                        final String _tmpReplaceRule2;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule2)) {
                            _tmpReplaceRule2 = null;
                        } else {
                            _tmpReplaceRule2 = _cursor.getString(_cursorIndexOfReplaceRule2);
                        }
                        final int _tmpIsLocal;
                        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal);
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpIsUpdate;
                        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpLatestChapter;
                        if (_cursor.isNull(_cursorIndexOfLatestChapter)) {
                            _tmpLatestChapter = null;
                        } else {
                            _tmpLatestChapter = _cursor.getString(_cursorIndexOfLatestChapter);
                        }
                        final int _tmpChapterCount;
                        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
                        final int _tmpIsReverse;
                        _tmpIsReverse = _cursor.getInt(_cursorIndexOfIsReverse);
                        _result = new BookShelfModel(_tmpId,_tmpBookIdInt,_tmpBookId,_tmpName,_tmpBookUrl,_tmpRealBookUrl,_tmpClientUrl,_tmpCover,_tmpAuthor,_tmpDesc,_tmpStatus,_tmpRule,_tmpReplaceRule,_tmpReplaceRule2,_tmpIsLocal,_tmpFavorite,_tmpIsUpdate,_tmpUpdateTime,_tmpType,_tmpLatestChapter,_tmpChapterCount,_tmpIsReverse);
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
     * Exact match on name, returning the first matching row or null. As with a null url, a null
     * name binds NULL and can match nothing.
     */
    @Override
    public Object getByName(final String bookName, final Continuation<? super BookShelfModel> $completion) {
        final String _sql = "SELECT * FROM my_book_shelf WHERE name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bookName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookName);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookShelfModel>() {
            @Override
            public BookShelfModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookIdInt = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIdInt");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfRealBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "realBookUrl");
                    final int _cursorIndexOfClientUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUrl");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfReplaceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule");
                    final int _cursorIndexOfReplaceRule2 = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule2");
                    final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLatestChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapter");
                    final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
                    final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReverse");
                    final BookShelfModel _result;
                    // Rows after the first with the same name are ignored; getByNameList returns
                    // all of them instead.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBookIdInt;
                        _tmpBookIdInt = _cursor.getInt(_cursorIndexOfBookIdInt);
                        final String _tmpBookId;
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBookId = null;
                        } else {
                            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpRealBookUrl;
                        if (_cursor.isNull(_cursorIndexOfRealBookUrl)) {
                            _tmpRealBookUrl = null;
                        } else {
                            _tmpRealBookUrl = _cursor.getString(_cursorIndexOfRealBookUrl);
                        }
                        final String _tmpClientUrl;
                        if (_cursor.isNull(_cursorIndexOfClientUrl)) {
                            _tmpClientUrl = null;
                        } else {
                            _tmpClientUrl = _cursor.getString(_cursorIndexOfClientUrl);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final String _tmpReplaceRule;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule)) {
                            _tmpReplaceRule = null;
                        } else {
                            _tmpReplaceRule = _cursor.getString(_cursorIndexOfReplaceRule);
                        }
                        final String _tmpReplaceRule2;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule2)) {
                            _tmpReplaceRule2 = null;
                        } else {
                            _tmpReplaceRule2 = _cursor.getString(_cursorIndexOfReplaceRule2);
                        }
                        final int _tmpIsLocal;
                        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal);
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpIsUpdate;
                        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpLatestChapter;
                        if (_cursor.isNull(_cursorIndexOfLatestChapter)) {
                            _tmpLatestChapter = null;
                        } else {
                            _tmpLatestChapter = _cursor.getString(_cursorIndexOfLatestChapter);
                        }
                        final int _tmpChapterCount;
                        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
                        final int _tmpIsReverse;
                        _tmpIsReverse = _cursor.getInt(_cursorIndexOfIsReverse);
                        _result = new BookShelfModel(_tmpId,_tmpBookIdInt,_tmpBookId,_tmpName,_tmpBookUrl,_tmpRealBookUrl,_tmpClientUrl,_tmpCover,_tmpAuthor,_tmpDesc,_tmpStatus,_tmpRule,_tmpReplaceRule,_tmpReplaceRule2,_tmpIsLocal,_tmpFavorite,_tmpIsUpdate,_tmpUpdateTime,_tmpType,_tmpLatestChapter,_tmpChapterCount,_tmpIsReverse);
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
     * The SQL is built on each call because the number of placeholders depends on the list length.
     * Example: three names produce "SELECT * FROM my_book_shelf WHERE name IN (?,?,?)", bound at
     * positions 1 to 3 in list order.
     */
    @Override
    public Object getByNameList(final List<String> names, final Continuation<? super List<BookShelfModel>> $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM my_book_shelf WHERE name IN (");
        // size() is called on names straight away, so the list must not be null. An empty list
        // gives "IN ()", which SQLite accepts and which matches no row, so the result is an empty
        // list.
        final int _inputSize = names.size();
        // appendPlaceholders appends one ? per element, separated by commas, and nothing for zero.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The leading 0 counts the fixed parameters before the list, of which this query has none;
        // acquire needs the exact total so its argument slots match the ? marks in _sql.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Positions start at 1 and advance once per element, keeping each value aligned with its
        // placeholder.
        int _argIndex = 1;
        for (String _item : names) {
            // A null element binds NULL, which equals no name and so matches nothing. A name
            // listed twice binds twice, but each matching row is still returned once.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookShelfModel>>() {
            @Override
            public List<BookShelfModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookIdInt = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIdInt");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfRealBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "realBookUrl");
                    final int _cursorIndexOfClientUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUrl");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfReplaceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule");
                    final int _cursorIndexOfReplaceRule2 = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule2");
                    final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLatestChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapter");
                    final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
                    final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReverse");
                    // Rows come back in whatever order SQLite produces, not in the order of names;
                    // a name with no row has no entry, so the list may be shorter than names.
                    final List<BookShelfModel> _result = new ArrayList<BookShelfModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookShelfModel _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBookIdInt;
                        _tmpBookIdInt = _cursor.getInt(_cursorIndexOfBookIdInt);
                        final String _tmpBookId;
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBookId = null;
                        } else {
                            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpRealBookUrl;
                        if (_cursor.isNull(_cursorIndexOfRealBookUrl)) {
                            _tmpRealBookUrl = null;
                        } else {
                            _tmpRealBookUrl = _cursor.getString(_cursorIndexOfRealBookUrl);
                        }
                        final String _tmpClientUrl;
                        if (_cursor.isNull(_cursorIndexOfClientUrl)) {
                            _tmpClientUrl = null;
                        } else {
                            _tmpClientUrl = _cursor.getString(_cursorIndexOfClientUrl);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final String _tmpReplaceRule;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule)) {
                            _tmpReplaceRule = null;
                        } else {
                            _tmpReplaceRule = _cursor.getString(_cursorIndexOfReplaceRule);
                        }
                        final String _tmpReplaceRule2;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule2)) {
                            _tmpReplaceRule2 = null;
                        } else {
                            _tmpReplaceRule2 = _cursor.getString(_cursorIndexOfReplaceRule2);
                        }
                        final int _tmpIsLocal;
                        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal);
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpIsUpdate;
                        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpLatestChapter;
                        if (_cursor.isNull(_cursorIndexOfLatestChapter)) {
                            _tmpLatestChapter = null;
                        } else {
                            _tmpLatestChapter = _cursor.getString(_cursorIndexOfLatestChapter);
                        }
                        final int _tmpChapterCount;
                        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
                        final int _tmpIsReverse;
                        _tmpIsReverse = _cursor.getInt(_cursorIndexOfIsReverse);
                        _item = new BookShelfModel(_tmpId,_tmpBookIdInt,_tmpBookId,_tmpName,_tmpBookUrl,_tmpRealBookUrl,_tmpClientUrl,_tmpCover,_tmpAuthor,_tmpDesc,_tmpStatus,_tmpRule,_tmpReplaceRule,_tmpReplaceRule2,_tmpIsLocal,_tmpFavorite,_tmpIsUpdate,_tmpUpdateTime,_tmpType,_tmpLatestChapter,_tmpChapterCount,_tmpIsReverse);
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

    /**
     * Works like getByNameList but matches bookUrl and keeps only rows whose favorite is 1; `==`
     * is SQLite's other spelling of =. A listed url whose row has favorite 0 is left out.
     */
    @Override
    public Object getFavoriteByUrls(final ArrayList<String> urlList, final Continuation<? super List<BookShelfModel>> $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM my_book_shelf WHERE `favorite`== 1 and bookUrl in (");
        // size() is called on urlList at once, so it must not be null; an empty list gives "in ()"
        // and an empty result.
        final int _inputSize = urlList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Urls bind in list order from position 1; a null url binds NULL and matches no row.
        for (String _item : urlList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookShelfModel>>() {
            @Override
            public List<BookShelfModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookIdInt = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIdInt");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfRealBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "realBookUrl");
                    final int _cursorIndexOfClientUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUrl");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfReplaceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule");
                    final int _cursorIndexOfReplaceRule2 = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule2");
                    final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLatestChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapter");
                    final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
                    final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReverse");
                    // The result can be shorter than urlList and follows SQLite's row order rather
                    // than the order of the urls.
                    final List<BookShelfModel> _result = new ArrayList<BookShelfModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookShelfModel _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBookIdInt;
                        _tmpBookIdInt = _cursor.getInt(_cursorIndexOfBookIdInt);
                        final String _tmpBookId;
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBookId = null;
                        } else {
                            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpRealBookUrl;
                        if (_cursor.isNull(_cursorIndexOfRealBookUrl)) {
                            _tmpRealBookUrl = null;
                        } else {
                            _tmpRealBookUrl = _cursor.getString(_cursorIndexOfRealBookUrl);
                        }
                        final String _tmpClientUrl;
                        if (_cursor.isNull(_cursorIndexOfClientUrl)) {
                            _tmpClientUrl = null;
                        } else {
                            _tmpClientUrl = _cursor.getString(_cursorIndexOfClientUrl);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final String _tmpReplaceRule;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule)) {
                            _tmpReplaceRule = null;
                        } else {
                            _tmpReplaceRule = _cursor.getString(_cursorIndexOfReplaceRule);
                        }
                        final String _tmpReplaceRule2;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule2)) {
                            _tmpReplaceRule2 = null;
                        } else {
                            _tmpReplaceRule2 = _cursor.getString(_cursorIndexOfReplaceRule2);
                        }
                        final int _tmpIsLocal;
                        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal);
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpIsUpdate;
                        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpLatestChapter;
                        if (_cursor.isNull(_cursorIndexOfLatestChapter)) {
                            _tmpLatestChapter = null;
                        } else {
                            _tmpLatestChapter = _cursor.getString(_cursorIndexOfLatestChapter);
                        }
                        final int _tmpChapterCount;
                        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
                        final int _tmpIsReverse;
                        _tmpIsReverse = _cursor.getInt(_cursorIndexOfIsReverse);
                        _item = new BookShelfModel(_tmpId,_tmpBookIdInt,_tmpBookId,_tmpName,_tmpBookUrl,_tmpRealBookUrl,_tmpClientUrl,_tmpCover,_tmpAuthor,_tmpDesc,_tmpStatus,_tmpRule,_tmpReplaceRule,_tmpReplaceRule2,_tmpIsLocal,_tmpFavorite,_tmpIsUpdate,_tmpUpdateTime,_tmpType,_tmpLatestChapter,_tmpChapterCount,_tmpIsReverse);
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

    /**
     * Same effect as the single-model insert: one INSERT OR REPLACE in its own transaction, so an
     * existing row with the same id is replaced.
     */
    @Override
    public Object insertShelf(final BookShelfModel bookModel,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBookShelfModel.insert(bookModel);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same effect as update(element): every column of the row with the model's id is overwritten,
     * null fields included.
     */
    @Override
    public Object updateShelf(final BookShelfModel bookModel,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfBookShelfModel.handle(bookModel);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The DELETE is built and compiled inside the callable, so it runs on the transaction
     * dispatcher, and it is compiled fresh on each call rather than shared. Example: three urls
     * give "delete from my_book_shelf where bookUrl in (?,?,?)".
     */
    @Override
    public Object deleteByUrls(final ArrayList<String> urlList, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("delete from my_book_shelf where bookUrl in (");
                // urlList is read when the callable runs, not when deleteByUrls is called, so
                // whatever the list holds at that moment is what gets deleted. It must not be
                // null.
                final int _inputSize = urlList.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiling happens before beginTransaction, so a compile failure throws with no
                // transaction open.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : urlList) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Binding is already complete; only the execution runs inside the transaction, and
                // a failure there rolls it back.
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed; it is dropped, so
                    // callers cannot tell whether any url matched.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same pattern as deleteByUrls but matching on name; every row whose name appears in nameList
     * is removed, including several rows with the same name.
     */
    @Override
    public Object deleteBookShelvesByNames(final ArrayList<String> nameList, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("delete from my_book_shelf where name in (");
                // nameList must not be null; an empty list gives "in ()", which deletes nothing.
                final int _inputSize = nameList.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // A new statement is compiled per call because its placeholder count changes with
                // the list length.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : nameList) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    // The count of deleted rows is discarded, as in deleteByUrls.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The single-name delete uses the shared statement from the constructor instead of building
     * SQL, since its text is fixed.
     */
    @Override
    public Object deleteBookShelfByName(final String bookName, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // acquire hands back the cached compiled statement when no other caller holds it,
                // and compiles a separate one when it is taken.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookShelfByName.acquire();
                int _argIndex = 1;
                // A null name binds NULL, and name = NULL matches no row, so nothing is deleted.
                if (bookName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, bookName);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release follows endTransaction in the finally, so the statement goes back
                    // for reuse whether the delete succeeded or threw. Without it the cached copy
                    // would stay taken and each later call would compile its own.
                    __preparedStmtOfDeleteBookShelfByName.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Substring search among favorites: the argument is wrapped as '%' || ? || '%', so "ring"
     * becomes "%ring%" and matches any name containing it. By default SQLite's LIKE ignores case
     * for ASCII letters, so "RING" finds the same rows.
     */
    @Override
    public Object searchFavoriteShelves(final String bookName, final Continuation<? super List<BookShelfModel>> $completion) {
        final String _sql = "SELECT * FROM my_book_shelf WHERE `favorite`== 1 and name LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument makes the joined pattern NULL, so nothing matches. An empty string
        // yields "%%", which matches every favorite with a non-null name. A % or _ inside the
        // argument acts as a wildcard, since nothing escapes it.
        if (bookName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookName);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookShelfModel>>() {
            @Override
            public List<BookShelfModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookIdInt = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIdInt");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfRealBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "realBookUrl");
                    final int _cursorIndexOfClientUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUrl");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfReplaceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule");
                    final int _cursorIndexOfReplaceRule2 = CursorUtil.getColumnIndexOrThrow(_cursor, "replaceRule2");
                    final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLatestChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapter");
                    final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
                    final int _cursorIndexOfIsReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "isReverse");
                    // No ORDER BY is given, so results follow SQLite's row order; no match gives
                    // an empty list.
                    final List<BookShelfModel> _result = new ArrayList<BookShelfModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookShelfModel _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBookIdInt;
                        _tmpBookIdInt = _cursor.getInt(_cursorIndexOfBookIdInt);
                        final String _tmpBookId;
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBookId = null;
                        } else {
                            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpRealBookUrl;
                        if (_cursor.isNull(_cursorIndexOfRealBookUrl)) {
                            _tmpRealBookUrl = null;
                        } else {
                            _tmpRealBookUrl = _cursor.getString(_cursorIndexOfRealBookUrl);
                        }
                        final String _tmpClientUrl;
                        if (_cursor.isNull(_cursorIndexOfClientUrl)) {
                            _tmpClientUrl = null;
                        } else {
                            _tmpClientUrl = _cursor.getString(_cursorIndexOfClientUrl);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        final String _tmpReplaceRule;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule)) {
                            _tmpReplaceRule = null;
                        } else {
                            _tmpReplaceRule = _cursor.getString(_cursorIndexOfReplaceRule);
                        }
                        final String _tmpReplaceRule2;
                        if (_cursor.isNull(_cursorIndexOfReplaceRule2)) {
                            _tmpReplaceRule2 = null;
                        } else {
                            _tmpReplaceRule2 = _cursor.getString(_cursorIndexOfReplaceRule2);
                        }
                        final int _tmpIsLocal;
                        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal);
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpIsUpdate;
                        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpLatestChapter;
                        if (_cursor.isNull(_cursorIndexOfLatestChapter)) {
                            _tmpLatestChapter = null;
                        } else {
                            _tmpLatestChapter = _cursor.getString(_cursorIndexOfLatestChapter);
                        }
                        final int _tmpChapterCount;
                        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
                        final int _tmpIsReverse;
                        _tmpIsReverse = _cursor.getInt(_cursorIndexOfIsReverse);
                        _item = new BookShelfModel(_tmpId,_tmpBookIdInt,_tmpBookId,_tmpName,_tmpBookUrl,_tmpRealBookUrl,_tmpClientUrl,_tmpCover,_tmpAuthor,_tmpDesc,_tmpStatus,_tmpRule,_tmpReplaceRule,_tmpReplaceRule2,_tmpIsLocal,_tmpFavorite,_tmpIsUpdate,_tmpUpdateTime,_tmpType,_tmpLatestChapter,_tmpChapterCount,_tmpIsReverse);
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

    /**
     * Tells the database that this DAO needs no type converters. Collections.emptyList is
     * immutable, so callers cannot add to the result.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
