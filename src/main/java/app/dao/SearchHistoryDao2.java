/*
 * Implements SearchHistoryDao with Room for the search_history table, whose rows hold an id, a
 * keyword string and an updateTime number. The constructor builds insert, delete and update
 * adapters plus a shared statement that deletes by keyword. Each write method gives a callable to
 * CoroutinesRoom.execute, which runs the adapter or statement inside a database transaction, so a
 * failure rolls back the whole call. The two reads bind their argument before execute, run a
 * cursor query with a cancellation signal, and rebuild SearchHistoryModel objects from the id,
 * keyword and updateTime columns. Methods take a Continuation and return Object, following the
 * Kotlin suspend calling convention.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.evnevo.app.model.SearchHistoryModel;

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

import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

public final class SearchHistoryDao2 implements SearchHistoryDao {
   /**
    * All adapters, statements and queries in this class run against this one database.
    */
   public final RoomDatabase db;

   /**
    * INSERT OR REPLACE together with nullif means an id of 5 overwrites any row whose id is 5,
    * while an id of 0 always adds a new row.
    */
   public final EntityInsertionAdapter<SearchHistoryModel> insertionAdapter;

   public final EntityDeletionOrUpdateAdapter<SearchHistoryModel> deletionAdapter;

   /**
    * Matches on the model's id and also writes that same id back, so the id is bound twice
    * (parameters 1 and 4) and never changes through this adapter.
    */
   public final EntityDeletionOrUpdateAdapter<SearchHistoryModel> updateAdapter;

   /**
    * A single shared compiled statement with one keyword parameter; callers acquire it, bind the
    * keyword, execute it and release it.
    */
   public final SharedSQLiteStatement deleteByKeywordStatement;

   /**
    * Builds each adapter and the shared statement once, and all later calls reuse them.
    */
   public SearchHistoryDao2(final RoomDatabase __db) {
      this.db = __db;
      this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryModel>(__db) {
         @Override
         public String createQuery() {
            // an id of 0 is stored as NULL so that SQLite assigns a new one
            return "INSERT OR REPLACE INTO `search_history` (`id`,`keyword`,`updateTime`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final SearchHistoryModel entity) {
            // The id is always bound as a number, never as NULL; turning 0 into NULL is left to
            // the SQL.
            statement.bindLong(1, entity.getId());
            if (entity.getKeyword() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getKeyword());
            }
            // updateTime is stored exactly as the long the model holds, with no conversion.
            statement.bindLong(3, entity.getUpdateTime());
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryModel>(__db) {
         @Override
         public String createQuery() {
            // Deletes by id alone, so the keyword and updateTime of the model do not matter.
            return "DELETE FROM `search_history` WHERE `id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final SearchHistoryModel entity) {
            // A model whose id matches no row deletes nothing and raises no error.
            statement.bindLong(1, entity.getId());
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryModel>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `search_history` SET `id` = ?,`keyword` = ?,`updateTime` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final SearchHistoryModel entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getKeyword() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getKeyword());
            }
            statement.bindLong(3, entity.getUpdateTime());
            // The WHERE id is the same value as the SET id in parameter 1.
            statement.bindLong(4, entity.getId());
         }
      };
      this.deleteByKeywordStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Matches the whole keyword exactly; a null keyword becomes "== NULL", which is never
            // true, so it deletes nothing.
            final String _query = "delete from search_history where keyword ==  ?";
            return _query;
         }
      };
   }

   @Override
   public Object insert(final SearchHistoryModel searchHistory, final Continuation<? super Unit> $completion) {
      // The true flag runs the callable as a transaction. If the adapter throws, endTransaction in
      // the finally runs without setTransactionSuccessful and rolls the insert back.
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               insertionAdapter.insert(searchHistory);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Runs the same statement as insert(searchHistory), so the two methods behave the same.
    */
   @Override
   public Object insertHistory(final SearchHistoryModel searchHistory, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               insertionAdapter.insert(searchHistory);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insert(final List<? extends SearchHistoryModel> searchHistory,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // All rows are inserted in one transaction, so one failure undoes every row
               // inserted earlier in this call. An empty list writes nothing.
               insertionAdapter.insert(searchHistory);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertArray(final SearchHistoryModel[] searchHistories,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // Does the same as the List overload but takes an array.
               insertionAdapter.insert(searchHistories);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object update(final SearchHistoryModel searchHistory, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // An id that matches no row changes nothing and raises no error; the row count that
               // handle returns is dropped.
               updateAdapter.handle(searchHistory);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateHistory(final SearchHistoryModel searchHistory,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // Does exactly what update(searchHistory) does.
               updateAdapter.handle(searchHistory);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateAll(final List<? extends SearchHistoryModel> searchHistory,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // Runs the UPDATE once for each element inside the same transaction.
               updateAdapter.handleMultiple(searchHistory);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateArray(final SearchHistoryModel[] searchHistories,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               updateAdapter.handleMultiple(searchHistories);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object delete(final SearchHistoryModel searchHistory, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // Deletes only the row whose id equals the model's id.
               deletionAdapter.handle(searchHistory);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(final List<? extends SearchHistoryModel> searchHistory,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // Runs the DELETE once for each element in one transaction, so an exception rolls
               // back the deletes already made in this call.
               deletionAdapter.handleMultiple(searchHistory);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteArray(final SearchHistoryModel[] searchHistories,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               deletionAdapter.handleMultiple(searchHistories);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteByKeyword(final String keyword, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // The argument is bound before db.beginTransaction() and outside the try. A failure while binding
            // therefore skips the finally below.
            final SupportSQLiteStatement _stmt = deleteByKeywordStatement.acquire();
            int _argIndex = 1;
            if (keyword == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, keyword);
            }
            // The transaction covers only executing the statement; binding has already happened
            // above it.
            db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
               // The statement is released after endTransaction, so it goes back to its owner
               // whether the delete commits or throws.
               deleteByKeywordStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteByKeywords(final ArrayList<String> list,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // one bind placeholder per keyword in the IN clause
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // With ["kotlin","room"] the SQL becomes "delete from search_history where keyword in
            // (?,?)", bound at indexes 1 and 2. An empty list gives "in ()", which SQLite accepts
            // and which matches no row. Null items are bound as NULL and match nothing.
            _stringBuilder.append("delete from search_history where keyword in (");
            final int _inputSize = list.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            // The SQL changes with the list size, so it is compiled fresh on each call and not
            // shared.
            final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
            int _argIndex = 1;
            for (String _item : list) {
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

   @Override
   public Object getAll(final Continuation<? super List<SearchHistoryModel>> $completion) {
      // Rows come back with the largest updateTime first; rows with equal updateTime have no set
      // order among themselves.
      final String _sql = "SELECT * FROM search_history  ORDER BY updateTime DESC";
      // The query takes zero arguments, so nothing is bound before execute.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // The false flag means the read runs without a transaction; the cancellation signal lets
      // cancelling the coroutine stop the query.
      return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SearchHistoryModel>>() {
         public List<SearchHistoryModel> call() throws Exception {
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
               final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
               // The list is sized to the cursor's row count. An empty table gives an empty list,
               // never null.
               final List<SearchHistoryModel> _result = new ArrayList<SearchHistoryModel>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final SearchHistoryModel _item;
                  final int _tmpId;
                  // The id is read as an int to match the model constructor, even though writes
                  // bind it as a long.
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpKeyword;
                  if (_cursor.isNull(_cursorIndexOfKeyword)) {
                     _tmpKeyword = null;
                  } else {
                     _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                  }
                  final long _tmpUpdateTime;
                  // updateTime is read back as the same long that insert and update stored.
                  _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                  _item = new SearchHistoryModel(_tmpId,_tmpKeyword,_tmpUpdateTime);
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

   @Override
   public Object getByKeyword(final String keyword,
       final Continuation<? super SearchHistoryModel> $completion) {
      // Binds the keyword before execute; a null keyword matches no row, so the method then
      // returns null.
      final String _sql = "SELECT * FROM search_history WHERE `keyword`== ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (keyword == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, keyword);
      }
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SearchHistoryModel>() {
         public SearchHistoryModel call() throws Exception {
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
               final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
               final SearchHistoryModel _result;
               // Only the first row is used. With no ORDER BY, if several rows share the keyword,
               // which one comes back is not fixed.
               if (_cursor.moveToFirst()) {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpKeyword;
                  if (_cursor.isNull(_cursorIndexOfKeyword)) {
                     _tmpKeyword = null;
                  } else {
                     _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                  }
                  final long _tmpUpdateTime;
                  _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                  _result = new SearchHistoryModel(_tmpId,_tmpKeyword,_tmpUpdateTime);
               } else {
                  // No matching row gives null rather than an exception, so callers must handle
                  // null.
                  _result = null;
               }
               return _result;
            } finally {
               // The cursor is closed and the pooled query released even when reading the row
               // throws.
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Returns an empty list because every column binds straight to a number or string and needs no
    * type converter.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
