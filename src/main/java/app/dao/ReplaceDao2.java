/*
 * Implements ReplaceDao with Room for the user_replace table, whose rows hold a bookUrlMd5 string
 * and a content string. The constructor builds three adapters (insert, delete, update) and one
 * shared statement that empties the table. Every write method gives a callable to
 * CoroutinesRoom.execute, and the callable wraps its adapter or statement call in a database
 * transaction. The one read binds its argument first, then runs a cursor query with a cancellation
 * signal and turns each row into a ReplaceBean. Each method takes a Continuation and returns
 * Object, which is the Kotlin suspend calling convention.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.evnevo.app.model.ReplaceBean;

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

public final class ReplaceDao2 implements ReplaceDao {
   /**
    * Every write transaction runs on this database, and it also backs all four adapters and
    * statements built in the constructor.
    */
   public final RoomDatabase db;

   /**
    * Uses INSERT OR REPLACE, so a new row that clashes with an existing one on a unique or primary
    * key constraint replaces the old row instead of failing; all four insert-style methods go
    * through it.
    */
   public final EntityInsertionAdapter<ReplaceBean> insertionAdapter;

   public final EntityDeletionOrUpdateAdapter<ReplaceBean> deletionAdapter;

   /**
    * Sets both columns but finds the row by the entity's own bookUrlMd5, so the key is bound twice
    * (parameters 1 and 3) and this adapter can never move a row to a new key.
    */
   public final EntityDeletionOrUpdateAdapter<ReplaceBean> updateAdapter;

   /**
    * Has no WHERE clause, so it removes every row; the compiled statement is shared and must be
    * acquired and released around each use.
    */
   public final SharedSQLiteStatement clearStatement;

   /**
    * Builds each adapter once, and all later calls reuse them.
    */
   public ReplaceDao2(final RoomDatabase __db) {
      this.db = __db;
      this.insertionAdapter = new EntityInsertionAdapter<ReplaceBean>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `user_replace` (`bookUrlMd5`,`content`) VALUES (?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final ReplaceBean entity) {
            // Null fields go to bindNull, so a bean with a null bookUrlMd5 or content is stored as
            // SQL NULL.
            if (entity.getBookUrlMd5() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getBookUrlMd5());
            }
            if (entity.getContent() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getContent());
            }
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReplaceBean>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `user_replace` WHERE `bookUrlMd5` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final ReplaceBean entity) {
            // Only the key is bound. A null key becomes "= NULL", which is never true in SQL, so
            // such a bean deletes nothing.
            if (entity.getBookUrlMd5() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getBookUrlMd5());
            }
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReplaceBean>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `user_replace` SET `bookUrlMd5` = ?,`content` = ? WHERE `bookUrlMd5` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final ReplaceBean entity) {
            if (entity.getBookUrlMd5() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getBookUrlMd5());
            }
            if (entity.getContent() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getContent());
            }
            // Parameter 3 repeats the key for the WHERE clause; with a null key the WHERE matches
            // no row and nothing is updated.
            if (entity.getBookUrlMd5() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getBookUrlMd5());
            }
         }
      };
      this.clearStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "delete from user_replace";
            return _query;
         }
      };
   }

   @Override
   public Object insert(final ReplaceBean element,
       final Continuation<? super Unit> $completion) {
      // The true flag runs the callable as a transaction. If the adapter throws,
      // setTransactionSuccessful is skipped and endTransaction in the finally rolls the write
      // back, so a failed call leaves the table unchanged.
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               insertionAdapter.insert(element);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertReplaceList(final ArrayList<ReplaceBean> list,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // The whole list is written in one transaction, so if one element fails the
               // elements already written in this call are rolled back too. An empty list commits
               // nothing.
               insertionAdapter.insert(list);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertArray(final ReplaceBean[] array,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               insertionAdapter.insert(array);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertReplace(final ReplaceBean element,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // Runs the same INSERT OR REPLACE statement as insert(element), so the two methods
               // behave the same.
               insertionAdapter.insert(element);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object update(final ReplaceBean element,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // If no row has this bookUrlMd5, the update changes zero rows without an error; the
               // row count that handle returns is dropped.
               updateAdapter.handle(element);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateAll(final List<? extends ReplaceBean> list,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // Runs the UPDATE once for each element inside one transaction, so a failure in any
               // element undoes the earlier ones.
               updateAdapter.handleMultiple(list);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateArray(final ReplaceBean[] array,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               updateAdapter.handleMultiple(array);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object delete(final ReplaceBean element, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // The delete matches on bookUrlMd5 alone, so the bean's content does not matter.
               deletionAdapter.handle(element);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(final List<? extends ReplaceBean> list,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               deletionAdapter.handleMultiple(list);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteArray(final ReplaceBean[] array,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               deletionAdapter.handleMultiple(array);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insert(final List<? extends ReplaceBean> items,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            db.beginTransaction();
            try {
               // Does the same as insertReplaceList but accepts any List of beans.
               insertionAdapter.insert(items);
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteByBookUrlMd5s(final ArrayList<String> list,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // one bind placeholder per key in the IN clause
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // With keys ["a","b","c"] the SQL becomes "delete from user_replace where bookUrlMd5
            // in (?,?,?)", bound at indexes 1 to 3. An empty list gives "in ()", which SQLite
            // accepts and which deletes nothing. Null items are bound as NULL and match no row.
            _stringBuilder.append("delete from user_replace where bookUrlMd5 in (");
            final int _inputSize = list.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            // The statement text depends on the list size, so it is compiled fresh on each call
            // rather than drawn from a shared statement.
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
            // Binding happens before db.beginTransaction() and outside the try, so a failure while binding skips
            // the finally.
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
   public Object deleteAllRules(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // Released in the finally only after endTransaction, so the shared statement goes back
            // to its owner whether the delete succeeds or throws.
            final SupportSQLiteStatement _stmt = clearStatement.acquire();
            db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               db.endTransaction();
               clearStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getByBookUrlMd5(final String bookUrlMd5,
       final Continuation<? super List<ReplaceBean>> $completion) {
      // SQLite treats == the same as =. A null argument matches no row, so the result is an empty
      // list.
      final String _sql = "SELECT * FROM user_replace  WHERE `bookUrlMd5`== ?";
      // Takes a pooled query with one argument slot and binds it here, before execute; the
      // callable's finally returns it to the pool.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (bookUrlMd5 == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, bookUrlMd5);
      }
      // Cancelling the calling coroutine can cancel the running query through this signal.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // The false flag means the read runs without a transaction.
      return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ReplaceBean>>() {
         public List<ReplaceBean> call() throws Exception {
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
               // Columns are looked up by name once, before the loop; if a column is missing this
               // throws.
               final int _cursorIndexOfBookUrlMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrlMd5");
               final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               // The list is sized to the cursor's row count, so it does not grow while the rows
               // are added.
               final List<ReplaceBean> _result = new ArrayList<ReplaceBean>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final ReplaceBean _item;
                  final String _tmpBookUrlMd5;
                  if (_cursor.isNull(_cursorIndexOfBookUrlMd5)) {
                     _tmpBookUrlMd5 = null;
                  } else {
                     _tmpBookUrlMd5 = _cursor.getString(_cursorIndexOfBookUrlMd5);
                  }
                  final String _tmpContent;
                  if (_cursor.isNull(_cursorIndexOfContent)) {
                     _tmpContent = null;
                  } else {
                     _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  }
                  // Each row becomes a new ReplaceBean that may hold null fields. No rows gives an
                  // empty list, never null.
                  _item = new ReplaceBean(_tmpBookUrlMd5,_tmpContent);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // The cursor is closed before the query goes back to the pool, and both happen even
               // if mapping a row throws.
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Returns an empty list because both columns bind straight to strings and need no type
    * converters.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
