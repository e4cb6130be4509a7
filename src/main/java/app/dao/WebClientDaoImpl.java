/*
 * Implements Room data access for two SQLite tables, `search_history` and `web_client`, with each
 * method handing a Callable to CoroutinesRoom.execute so the work runs as a suspend call that
 * completes through the given Continuation. The constructor compiles fixed SQL once into entity
 * adapters and shared statements, all bound to the same RoomDatabase, and the methods below reuse
 * them. Reads build a RoomSQLiteQuery, map cursor columns by name into WebClientModel objects, and
 * close the cursor and release the query in a finally block. Writes open a transaction, run one
 * adapter or statement, mark it successful and always end it, so a thrown error rolls the whole
 * call back.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.evnevo.app.model.SearchHistoryModel;
import com.evnevo.app.model.WebClientModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds no mutable state beyond the compiled adapters and statements, so one instance can serve
 * every caller of SearchHistoryDao3 against the same database.
 */
public final class WebClientDaoImpl implements SearchHistoryDao3 {
    /**
     * Every adapter, shared statement and query in this class runs against this one database,
     * which also owns the transactions begun in each write method.
     */
    public final RoomDatabase database;
    /**
     * Used by both insert overloads and insertArray, so a single, list or array insert all share
     * one compiled INSERT OR REPLACE.
     */
    public final EntityInsertionAdapter<SearchHistoryModel> searchHistoryInsertionAdapter;
    public final EntityInsertionAdapter<WebClientModel> webClientInsertionAdapter;
    /**
     * Matches rows by `id` alone, so only the id of a passed SearchHistoryModel matters for
     * delete, deleteAll and deleteArray.
     */
    public final EntityDeletionOrUpdateAdapter<SearchHistoryModel> searchHistoryDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<SearchHistoryModel> searchHistoryUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<WebClientModel> webClientUpdateAdapter;
    /**
     * A SharedSQLiteStatement hands out a compiled statement on acquire and takes it back on
     * release, which lets repeated deleteAllClients calls avoid recompiling the SQL.
     */
    public final SharedSQLiteStatement clearWebClientStatement;
    public final SharedSQLiteStatement resetSequenceStatement;

    /**
     * Only creates the adapter and statement objects; each one asks for its SQL through
     * createQuery when it is first used.
     */
    public WebClientDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.searchHistoryInsertionAdapter = new EntityInsertionAdapter<SearchHistoryModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id: a
                // model with id 0 becomes a new row, while a model with id 7 replaces any existing
                // row 7 because of OR REPLACE.
                return "INSERT OR REPLACE INTO `search_history` (`id`,`keyword`,`updateTime`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SearchHistoryModel entity) {
                // The placeholders are bound by position in the column order of the query above: 1
                // is id, 2 keyword, 3 updateTime.
                statement.bindLong(1, entity.getId());
                // A null keyword is bound as SQL NULL rather than passed to bindString, which
                // takes only non-null text.
                if (entity.getKeyword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKeyword());
                }
                statement.bindLong(3, entity.getUpdateTime());
            }
        };
        this.webClientInsertionAdapter = new EntityInsertionAdapter<WebClientModel>(__db) {
            @Override
            public String createQuery() {
                // Same id rule as the search history insert: id 0 asks SQLite for a new id, any
                // other id overwrites the row that has it.
                return "INSERT OR REPLACE INTO `web_client` (`id`,`client`,`ruleString`,`weight`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final WebClientModel entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getClient() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getClient());
                }
                if (entity.getRuleString() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getRuleString());
                }
                // weight is bound as a long even though the model reads it back with getInt in
                // getAll and getClient.
                statement.bindLong(4, entity.getWeight());
            }
        };
        this.searchHistoryDeletionAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryModel>(__db) {
            @Override
            public String createQuery() {
                // Deleting a model whose id matches no row changes nothing and raises no error.
                return "DELETE FROM `search_history` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SearchHistoryModel entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.searchHistoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryModel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement, and the exception then
                // skips setTransactionSuccessful in the caller so the surrounding transaction
                // rolls back.
                return "UPDATE OR ABORT `search_history` SET `id` = ?,`keyword` = ?,`updateTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SearchHistoryModel entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getKeyword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKeyword());
                }
                statement.bindLong(3, entity.getUpdateTime());
                // The id is bound twice: position 1 writes it back into the SET list and position
                // 5 is the WHERE key, so the row keeps its id and an id with no row updates
                // nothing.
                statement.bindLong(4, entity.getId());
            }
        };
        this.webClientUpdateAdapter = new EntityDeletionOrUpdateAdapter<WebClientModel>(__db) {
            @Override
            public String createQuery() {
                // Same pattern as the search history update: five placeholders, the id used both
                // as a value to set and as the key to find the row.
                return "UPDATE OR ABORT `web_client` SET `id` = ?,`client` = ?,`ruleString` = ?,`weight` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final WebClientModel entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getClient() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getClient());
                }
                if (entity.getRuleString() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getRuleString());
                }
                statement.bindLong(4, entity.getWeight());
                // Fifth placeholder is the WHERE key; it must match the id of a stored row or the
                // update touches nothing.
                statement.bindLong(5, entity.getId());
            }
        };
        this.clearWebClientStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every web_client row but leaves the table and its sqlite_sequence entry
                // in place.
                final String _query = "delete from web_client";
                return _query;
            }
        };
        // Resets the autoincrement counter of web_client so new ids start from 1 again
        this.resetSequenceStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only affects the row for web_client in sqlite_sequence; SQLite gives the next id
                // as one more than the larger of this counter and the largest id still in the
                // table, so ids restart from 1 only when the table is already empty.
                final String _query = "update sqlite_sequence set seq=0 where name = 'web_client'";
                return _query;
            }
        };
    }

    @Override
    public Object getAll(final Continuation<? super List<WebClientModel>> $completion) {
        final String _sql = "SELECT * FROM web_client";
        // The 0 is the number of bind arguments, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets cancelling the calling coroutine stop the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this read.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<WebClientModel>>() {
            @Override
            public List<WebClientModel> call() throws Exception {
                // The second argument false asks DBUtil not to copy the cursor into memory first,
                // so rows are read straight from the live cursor.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up once by name before the loop; a missing column
                    // throws here instead of reading a wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
                    final int _cursorIndexOfRuleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleString");
                    final int _cursorIndexOfWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    // Sized from the cursor count so the list does not grow while rows are added.
                    final List<WebClientModel> _result = new ArrayList<WebClientModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WebClientModel _item;
                        final int _tmpIdentifier;
                        // id and weight are read with getInt, so a stored value outside the int
                        // range would not come back intact.
                        _tmpIdentifier = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpClientName;
                        // client and ruleString may be NULL in the table, so they are checked with
                        // isNull and passed on as null strings.
                        if (_cursor.isNull(_cursorIndexOfClientName)) {
                            _tmpClientName = null;
                        } else {
                            _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
                        }
                        final String _tmpRuleJson;
                        if (_cursor.isNull(_cursorIndexOfRuleJson)) {
                            _tmpRuleJson = null;
                        } else {
                            _tmpRuleJson = _cursor.getString(_cursorIndexOfRuleJson);
                        }
                        final int _tmpWeightValue;
                        _tmpWeightValue = _cursor.getInt(_cursorIndexOfWeightValue);
                        _item = new WebClientModel(_tmpIdentifier,_tmpClientName,_tmpRuleJson,_tmpWeightValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query run even when mapping throws, so
                    // the pooled RoomSQLiteQuery returns to Room for reuse.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getClient(final String keyword, final Continuation<? super WebClientModel> $completion) {
        final String _sql = "SELECT * FROM web_client WHERE `client`== ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null keyword is bound as NULL, and `client` == NULL is never true in SQL, so that call
        // always returns null.
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<WebClientModel>() {
            @Override
            public WebClientModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
                    final int _cursorIndexOfRuleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleString");
                    final int _cursorIndexOfWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final WebClientModel _result;
                    // Only the first matching row is mapped; any further rows with the same client
                    // value are ignored.
                    if(_cursor.moveToFirst()) {
                        final int _tmpIdentifier;
                        _tmpIdentifier = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpClientName;
                        if (_cursor.isNull(_cursorIndexOfClientName)) {
                            _tmpClientName = null;
                        } else {
                            _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
                        }
                        final String _tmpRuleJson;
                        if (_cursor.isNull(_cursorIndexOfRuleJson)) {
                            _tmpRuleJson = null;
                        } else {
                            _tmpRuleJson = _cursor.getString(_cursorIndexOfRuleJson);
                        }
                        final int _tmpWeightValue;
                        _tmpWeightValue = _cursor.getInt(_cursorIndexOfWeightValue);
                        _result = new WebClientModel(_tmpIdentifier,_tmpClientName,_tmpRuleJson,_tmpWeightValue);
                    } else {
                        // No matching row leaves the result null rather than throwing.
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
    public Object deleteAllClients(final Continuation<? super Unit> $completion) {
        // true makes CoroutinesRoom run the Callable as a transactional write rather than a plain
        // read.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts and released in the
                // finally block, so it goes back to the shared pool whether the delete succeeds or
                // fails.
                final SupportSQLiteStatement _stmt = clearWebClientStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Only reached when the delete did not throw; without it endTransaction would
                    // roll the delete back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearWebClientStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final SearchHistoryModel model,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    searchHistoryInsertionAdapter.insert(model);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertArray(final SearchHistoryModel[] searchHistories,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    searchHistoryInsertionAdapter.insert(searchHistories);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final SearchHistoryModel searchHistory,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    searchHistoryUpdateAdapter.handle(searchHistory);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateArray(final SearchHistoryModel[] searchHistories,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    searchHistoryUpdateAdapter.handleMultiple(searchHistories);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearClientCache(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, transaction, release order as deleteAllClients, here with the
                // sequence reset statement.
                final SupportSQLiteStatement _stmt = resetSequenceStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    resetSequenceStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateAll(final List<? extends SearchHistoryModel> searchHistories,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    searchHistoryUpdateAdapter.handleMultiple(searchHistories);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteClients(final ArrayList<String> clients, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is built per call because the number of placeholders depends on the list
                // size: for three clients the text becomes `delete from web_client where client in
                // (?,?,?)`.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("delete from web_client where client in (");
                final int _inputSize = clients.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled directly from the database instead of a shared statement, because the
                // SQL text changes with each list size.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                // Values are bound in list order to positions 1 through size; a null entry is
                // bound as NULL and, under SQL IN rules, matches no row.
                for (String _item : clients) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Binding happens before the transaction opens; only the execution itself is
                // inside it.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateClient(final WebClientModel model,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    webClientUpdateAdapter.handle(model);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final List<? extends SearchHistoryModel> searchHistories,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    searchHistoryDeletionAdapter.handleMultiple(searchHistories);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertClient(final WebClientModel model,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    webClientInsertionAdapter.insert(model);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final List<? extends SearchHistoryModel> searchHistories,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    searchHistoryInsertionAdapter.insert(searchHistories);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final SearchHistoryModel model,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    searchHistoryDeletionAdapter.handle(model);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertClients(final ArrayList<WebClientModel> clients,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    webClientInsertionAdapter.insert(clients);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteArray(final SearchHistoryModel[] searchHistories,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    searchHistoryDeletionAdapter.handleMultiple(searchHistories);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * No column in these queries needs a Room type converter, so Room is given an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
