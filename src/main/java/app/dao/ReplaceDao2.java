package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.evnevo.app.model.ReplaceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import l9.g1_2;

import p1.h0_2;
import p1.k0_2;
import p1.k1_2;
import p1.l0_2;
import p1.n1_2;

import s1.b_2;
import s1.g_2;

import t1.i_2;

import t9.c_2;

/**
 * DAO for user_replace. Every delete and update here is keyed by bookUrlMd5. Writes are wrapped in
 * Callables handed to h0_2.c, and the query binds its argument before its Callable is created.
 */
public final class ReplaceDao2 implements ReplaceDao {
   public final RoomDatabase db;

   public final l0_2<ReplaceBean> insertionAdapter;

   public final k0_2<ReplaceBean> deletionAdapter;

   public final k0_2<ReplaceBean> updateAdapter;

   public final n1_2 clearStatement;

   public ReplaceDao2(final RoomDatabase __db) {
      this.db = __db;
      this.insertionAdapter = new l0_2<ReplaceBean>(__db) {
         @Override
         public String d() {
            // INSERT OR REPLACE: a row that conflicts with a uniqueness constraint is removed and
            // the new one written. Saving a bean for an existing key then overwrites it instead of
            // failing.
            return "INSERT OR REPLACE INTO `user_replace` (`bookUrlMd5`,`content`) VALUES (?,?)";
         }

         @Override
         public void g(final i_2 statement,
             final ReplaceBean entity) {
            // Bind 1 and 2 follow the column order in the SQL string (bookUrlMd5, content). Both
            // fields are nullable, so each has its own null branch.
            if (entity.getBookUrlMd5() == null) {
               statement.c1(1);
            } else {
               statement.D(1, entity.getBookUrlMd5());
            }
            if (entity.getContent() == null) {
               statement.c1(2);
            } else {
               statement.D(2, entity.getContent());
            }
         }
      };
      this.deletionAdapter = new k0_2<ReplaceBean>(__db) {
         @Override
         public String d() {
            // `=` against NULL is never true, so a bean whose bookUrlMd5 is null deletes nothing.
            return "DELETE FROM `user_replace` WHERE `bookUrlMd5` = ?";
         }

         @Override
         public void g(final i_2 statement,
             final ReplaceBean entity) {
            if (entity.getBookUrlMd5() == null) {
               statement.c1(1);
            } else {
               statement.D(1, entity.getBookUrlMd5());
            }
         }
      };
      this.updateAdapter = new k0_2<ReplaceBean>(__db) {
         @Override
         public String d() {
            // The key is bound as both the new value (1) and the WHERE value (3). An update
            // therefore only rewrites content and never moves a row to another key. OR ABORT stops
            // the statement on a constraint violation rather than replacing a row.
            return "UPDATE OR ABORT `user_replace` SET `bookUrlMd5` = ?,`content` = ? WHERE `bookUrlMd5` = ?";
         }

         @Override
         public void g(final i_2 statement,
             final ReplaceBean entity) {
            if (entity.getBookUrlMd5() == null) {
               statement.c1(1);
            } else {
               statement.D(1, entity.getBookUrlMd5());
            }
            if (entity.getContent() == null) {
               statement.c1(2);
            } else {
               statement.D(2, entity.getContent());
            }
            if (entity.getBookUrlMd5() == null) {
               statement.c1(3);
            } else {
               statement.D(3, entity.getBookUrlMd5());
            }
         }
      };
      // No WHERE clause, so this removes every row of user_replace.
      this.clearStatement = new n1_2(__db) {
         @Override
         public String d() {
            final String _query = "delete from user_replace";
            return _query;
         }
      };
   }

   /**
    * insertOne and insertItem run identical steps, as do insertList and insertItems.
    */
   @Override
   public Object insertOne(final ReplaceBean element,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               insertionAdapter.i(element);
               // Reached only when the write returned without throwing; the finally call runs
               // either way.
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertList(final ArrayList<ReplaceBean> list,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               insertionAdapter.h(list);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertAll(final ReplaceBean[] array,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               insertionAdapter.j(array);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertItem(final ReplaceBean element,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               insertionAdapter.i(element);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateItem(final ReplaceBean element,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               updateAdapter.h(element);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateList(final List<? extends ReplaceBean> list,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               updateAdapter.i(list);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateAll(final ReplaceBean[] array,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               updateAdapter.j(array);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object delete(final ReplaceBean element, final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               deletionAdapter.h(element);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteList(final List<? extends ReplaceBean> list,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               deletionAdapter.i(list);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(final ReplaceBean[] array,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               deletionAdapter.j(array);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertItems(final List<? extends ReplaceBean> items,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               insertionAdapter.h(items);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteByKeys(final ArrayList<String> list,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            // one bind placeholder per key in the IN clause
            final StringBuilder _stringBuilder = g_2.c();
            _stringBuilder.append("delete from user_replace where bookUrlMd5 in (");
            // One placeholder per key, bound in list order from index 1. Null keys never match IN.
            // SQLite's per-statement limit on host parameters bounds the list length.
            final int _inputSize = list.size();
            g_2.a(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final i_2 _stmt = db.h(_sql);
            int _argIndex = 1;
            for (String _item : list) {
               if (_item == null) {
                  _stmt.c1(_argIndex);
               } else {
                  _stmt.D(_argIndex, _item);
               }
               _argIndex++;
            }
            // Binding happens before db.e() and outside the try, so a failure while binding skips
            // the finally.
            db.e();
            try {
               _stmt.K();
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object clear(final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            // The statement is obtained before the try, and in finally it is passed back to
            // clearStatement whether execution succeeds or throws.
            final i_2 _stmt = clearStatement.a();
            db.e();
            try {
               _stmt.K();
               db.K();
               return g1_2.a;
            } finally {
               db.k();
               clearStatement.f(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object findByBookUrlMd5(final String bookUrlMd5,
       final c_2<? super List<ReplaceBean>> $completion) {
      // Returns every matching row, or an empty list when none match. A null argument matches
      // nothing because == NULL is never true.
      final String _sql = "SELECT * FROM user_replace  WHERE `bookUrlMd5`== ?";
      final k1_2 _statement = k1_2.d(_sql, 1);
      int _argIndex = 1;
      if (bookUrlMd5 == null) {
         _statement.c1(_argIndex);
      } else {
         _statement.D(_argIndex, bookUrlMd5);
      }
      final CancellationSignal _cancellationSignal = s1.c_2.a();
      return h0_2.b(db, false, _cancellationSignal, new Callable<List<ReplaceBean>>() {
         public List<ReplaceBean> call() throws Exception {
            final Cursor _cursor = s1.c_2.f(db, _statement, false, null);
            try {
               final int _cursorIndexOfBookUrlMd5 = b_2.e(_cursor, "bookUrlMd5");
               final int _cursorIndexOfContent = b_2.e(_cursor, "content");
               // Presized to the row count. Both columns are nullable, so each is checked with
               // isNull before getString.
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
                  _item = new ReplaceBean(_tmpBookUrlMd5,_tmpContent);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // Closed in finally so the cursor is released even if mapping a row throws.
               _cursor.close();
               _statement.k();
            }
         }
      }, $completion);
   }

   /**
    * Empty because both columns are plain strings and need no converter.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
