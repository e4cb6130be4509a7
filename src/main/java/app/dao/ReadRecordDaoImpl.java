/*
 * Stores and reads reading-position records in the my_read_records table through Room, with every
 * method returning the result of CoroutinesRoom.execute so Kotlin callers can suspend on it via
 * the passed Continuation. The constructor builds four reusable statements on one RoomDatabase: an
 * insert-or-replace adapter, an update adapter and a delete adapter that both match rows by id,
 * and a shared delete-by-URL statement. The write methods wrap their statement in
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception rolls the work
 * back. The read methods bind a RoomSQLiteQuery, map each cursor row column by column into a
 * ReadRecordBean, and release both cursor and query in finally.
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

import com.evnevo.app.model.ReadRecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The adapters and the shared statement are built once in the constructor and then reused by every
 * call, so each method here depends on the constructor having run against the same database.
 */
public final class ReadRecordDaoImpl implements ReadRecordDao {
    /**
     * The database on which every statement is compiled and every transaction is begun and ended.
     */
    public final RoomDatabase db;

    public final EntityDeletionOrUpdateAdapter<ReadRecordBean> __updateAdapterOfReadRecordBean;

    public final EntityInsertionAdapter<ReadRecordBean> __insertionAdapterOfReadRecordBean;

    public final EntityDeletionOrUpdateAdapter<ReadRecordBean> __deletionAdapterOfReadRecordBean;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

    public ReadRecordDaoImpl(@NonNull final RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfReadRecordBean = new EntityInsertionAdapter<ReadRecordBean>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Binding an id of 0 becomes NULL through nullif, while any other id is stored as
                // given. OR REPLACE means a bean whose id already exists, such as id 7, removes
                // the conflicting row 7 and writes the new values instead of failing.
                return "INSERT OR REPLACE INTO `my_read_records` (`id`,`bookUrl`,`bookMd5`,`chapterPos`,`pagePos`,`lastRead`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ReadRecordBean entity) {
                // Placeholder indexes start at 1 and follow the column order of the query, so
                // index 1 is id and index 6 is lastRead.
                statement.bindLong(1, entity.getId());
                // A null string must go through bindNull, because Android's bindString does not
                // accept null; the same pattern repeats for bookMd5 and in the update adapter.
                if (entity.getBookUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBookUrl());
                }
                if (entity.getBookMd5() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBookMd5());
                }
                // chapterPos and pagePos are ints widened to long for binding; lastRead is already
                // a long.
                statement.bindLong(4, entity.getChapterPos());
                statement.bindLong(5, entity.getPagePos());
                statement.bindLong(6, entity.getLastRead());
            }
        };
        this.__deletionAdapterOfReadRecordBean = new EntityDeletionOrUpdateAdapter<ReadRecordBean>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Only the id is matched, so the other fields of the bean play no part, and a bean
                // whose id is not in the table deletes nothing without error.
                return "DELETE FROM `my_read_records` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ReadRecordBean entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfReadRecordBean = new EntityDeletionOrUpdateAdapter<ReadRecordBean>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Seven placeholders: the first six set the columns and the seventh selects the
                // row. OR ABORT makes a constraint conflict throw and undo this statement, which
                // then reaches the transaction in the calling method.
                return "UPDATE OR ABORT `my_read_records` SET `id` = ?,`bookUrl` = ?,`bookMd5` = ?,`chapterPos` = ?,`pagePos` = ?,`lastRead` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ReadRecordBean entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getBookUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBookUrl());
                }
                if (entity.getBookMd5() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBookMd5());
                }
                statement.bindLong(4, entity.getChapterPos());
                statement.bindLong(5, entity.getPagePos());
                statement.bindLong(6, entity.getLastRead());
                // The WHERE id is bound to the same value as the SET id, so an update rewrites the
                // row's fields but keeps its key.
                statement.bindLong(7, entity.getId());
            }
        };
        // A SharedSQLiteStatement compiles its query once and hands it out through acquire, so
        // each acquire must be matched by a release.
        this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // In SQLite == is the same as =, and a comparison with NULL is never true, so a
                // null url matches no rows and deletes nothing.
                final String _query = "delete from my_read_records where bookUrl == ?";
                return _query;
            }
        };
    }

    /**
     * Inserts one bean. The true argument to execute tells Room the work runs inside a
     * transaction, and Unit.INSTANCE is the value the suspending caller receives.
     */
    @Override
    public Object insert(final ReadRecordBean bean, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                // The transaction makes the insert atomic; if insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                db.beginTransaction();
                try {
                    __insertionAdapterOfReadRecordBean.insert(bean);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes every record whose bookUrl equals the given url, in one transaction.
     */
    @Override
    public Object deleteByBookUrl(final String url, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                // The statement is bound before the transaction starts; binding does not touch the
                // table, so order here only matters for the release below.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
                int _argIndex = 1;
                if (url == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, url);
                }
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Release comes after endTransaction and inside finally, so the shared
                    // statement goes back even when the delete throws.
                    __preparedStmtOfDeleteByUrl.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Removes every record whose bookMd5 is in the list, using one statement built to the list's
     * size.
     */
    @Override
    public Object deleteByBookMd5s(final ArrayList<String> md5List,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("delete from my_read_records where bookMd5 in (");
                final int _inputSize = md5List.size();
                // One placeholder is appended per element, so three hashes give "in (?,?,?)" and
                // bind to indexes 1 through 3.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // The SQL text depends on the list size, so this statement is compiled fresh on
                // each call instead of being shared.
                final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : md5List) {
                    // A null element is bound as NULL, which never equals any bookMd5, so it
                    // removes nothing while the other elements still match.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates the row with the bean's id. The count returned by handle is dropped, so an id not in
     * the table changes nothing and raises no error.
     */
    @Override
    public Object updateRecord(final ReadRecordBean bean, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __updateAdapterOfReadRecordBean.handle(bean);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the record for one hash, or null if none exists.
     */
    @Override
    public Object findByBookMd5(final String md5,
            final Continuation<? super ReadRecordBean> $completion) {
        final String _sql = "SELECT * FROM my_read_records WHERE `bookMd5`== ?";
        // The query is acquired and bound on the calling thread before execute runs, which lets
        // the Callable read from an already bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (md5 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, md5);
        }
        // The cancellation signal lets coroutine cancellation interrupt the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read that does not need a transaction.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ReadRecordBean>() {
            @Override
            public ReadRecordBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once before reading, and a missing
                    // column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfBookMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMd5");
                    final int _cursorIndexOfChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPos");
                    final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
                    final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
                    final ReadRecordBean _result;
                    // Only the first row is read. With no match the result is null, and if several
                    // rows share the hash, the query has no ORDER BY, so which row comes first is
                    // not fixed.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpBookUrl;
                        // isNull is checked first so a NULL column becomes a Java null instead of
                        // whatever getString returns for it.
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpBookMd5;
                        if (_cursor.isNull(_cursorIndexOfBookMd5)) {
                            _tmpBookMd5 = null;
                        } else {
                            _tmpBookMd5 = _cursor.getString(_cursorIndexOfBookMd5);
                        }
                        final int _tmpChapterPos;
                        _tmpChapterPos = _cursor.getInt(_cursorIndexOfChapterPos);
                        final int _tmpPagePos;
                        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
                        final long _tmpLastRead;
                        _tmpLastRead = _cursor.getLong(_cursorIndexOfLastRead);
                        _result = new ReadRecordBean(_tmpId,_tmpBookUrl,_tmpBookMd5,_tmpChapterPos,_tmpPagePos,_tmpLastRead);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query in finally means both happen even
                    // when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every record in the table, in no specified order since the query has no ORDER BY.
     */
    @Override
    public Object getAll(final Continuation<? super List<ReadRecordBean>> $completion) {
        final String _sql = "SELECT * FROM my_read_records";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ReadRecordBean>>() {
            @Override
            public List<ReadRecordBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
                    final int _cursorIndexOfBookMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMd5");
                    final int _cursorIndexOfChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPos");
                    final int _cursorIndexOfPagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "pagePos");
                    final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRead");
                    // The list is sized to the row count up front. An empty table yields an empty
                    // list, never null.
                    final List<ReadRecordBean> _result = new ArrayList<ReadRecordBean>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row once,
                    // including a table with a single row.
                    while (_cursor.moveToNext()) {
                        final ReadRecordBean _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpBookMd5;
                        if (_cursor.isNull(_cursorIndexOfBookMd5)) {
                            _tmpBookMd5 = null;
                        } else {
                            _tmpBookMd5 = _cursor.getString(_cursorIndexOfBookMd5);
                        }
                        final int _tmpChapterPos;
                        _tmpChapterPos = _cursor.getInt(_cursorIndexOfChapterPos);
                        final int _tmpPagePos;
                        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
                        final long _tmpLastRead;
                        _tmpLastRead = _cursor.getLong(_cursorIndexOfLastRead);
                        _item = new ReadRecordBean(_tmpId,_tmpBookUrl,_tmpBookMd5,_tmpChapterPos,_tmpPagePos,_tmpLastRead);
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
     * The list is empty because every column maps to a plain int, long or String.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * handleMultiple runs the update once per element inside this one transaction, so either all
     * rows change or, if any element throws, none do.
     */
    @Override
    public Object updateArray(final ReadRecordBean[] readRecordBeans,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __updateAdapterOfReadRecordBean.handleMultiple(readRecordBeans);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same all-or-nothing update as updateArray, taking a List instead of an array.
     */
    @Override
    public Object updateAll(final List<? extends ReadRecordBean> readRecordBeanList,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __updateAdapterOfReadRecordBean.handleMultiple(readRecordBeanList);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the row with the bean's id inside a transaction.
     */
    @Override
    public Object delete(final ReadRecordBean readRecordBean,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __deletionAdapterOfReadRecordBean.handle(readRecordBean);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes one row per element by id, all in a single transaction, so a failure part way
     * through leaves every row in place.
     */
    @Override
    public Object deleteArray(final ReadRecordBean[] readRecordBeans,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __deletionAdapterOfReadRecordBean.handleMultiple(readRecordBeans);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The List form of deleteArray, with the same single-transaction behaviour.
     */
    @Override
    public Object deleteAll(final List<? extends ReadRecordBean> list,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __deletionAdapterOfReadRecordBean.handleMultiple(list);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Does the same work as insert for a single bean, through the same insert-or-replace adapter.
     */
    @Override
    public Object insertRecord(final ReadRecordBean bean, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __insertionAdapterOfReadRecordBean.insert(bean);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Every element is written by the insert-or-replace statement within one transaction, so a
     * thrown error undoes all earlier rows of the array.
     */
    @Override
    public Object insertArray(final ReadRecordBean[] readRecordBeans,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __insertionAdapterOfReadRecordBean.insert(readRecordBeans);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The List form of insertArray. An id of 0 in any element becomes NULL, as in the adapter's
     * query.
     */
    @Override
    public Object insert(final List<? extends ReadRecordBean> list,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __insertionAdapterOfReadRecordBean.insert(list);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Does the same work as updateRecord: one row matched by id, with the row count discarded.
     */
    @Override
    public Object update(final ReadRecordBean bean, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __updateAdapterOfReadRecordBean.handle(bean);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }
}
