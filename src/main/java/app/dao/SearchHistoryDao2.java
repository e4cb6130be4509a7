package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.evnevo.app.model.SearchHistoryModel;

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
 * DAO for the search_history table. Each write is wrapped in a Callable handed to h0_2.c. Each
 * read binds its argument before its Callable is built, so the value is fixed at call time.
 */
public final class SearchHistoryDao2 implements SearchHistoryDao {
   public final RoomDatabase db;

   public final l0_2<SearchHistoryModel> insertionAdapter;

   public final k0_2<SearchHistoryModel> deletionAdapter;

   public final k0_2<SearchHistoryModel> updateAdapter;

   public final n1_2 deleteByKeywordStatement;

   public SearchHistoryDao2(final RoomDatabase __db) {
      this.db = __db;
      this.insertionAdapter = new l0_2<SearchHistoryModel>(__db) {
         @Override
         public String d() {
            // an id of 0 is stored as NULL so that SQLite assigns a new one
            return "INSERT OR REPLACE INTO `search_history` (`id`,`keyword`,`updateTime`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void g(final i_2 statement,
             final SearchHistoryModel entity) {
            // Bind indices are 1-based and follow the column list in d(): id, keyword, updateTime.
            // Adding a column means adding a placeholder and a bind at the same position.
            statement.n0(1, entity.getId2());
            // keyword is the only nullable field here, so it alone takes a separate null branch.
            if (entity.getKeyword2() == null) {
               statement.c1(2);
            } else {
               statement.D(2, entity.getKeyword2());
            }
            statement.n0(3, entity.getUpdateTime2());
         }
      };
      this.deletionAdapter = new k0_2<SearchHistoryModel>(__db) {
         @Override
         public String d() {
            return "DELETE FROM `search_history` WHERE `id` = ?";
         }

         @Override
         public void g(final i_2 statement,
             final SearchHistoryModel entity) {
            statement.n0(1, entity.getId2());
         }
      };
      // UPDATE OR ABORT stops the statement on a constraint violation instead of replacing another
      // row. An update therefore never removes a different entry.
      this.updateAdapter = new k0_2<SearchHistoryModel>(__db) {
         @Override
         public String d() {
            return "UPDATE OR ABORT `search_history` SET `id` = ?,`keyword` = ?,`updateTime` = ? WHERE `id` = ?";
         }

         @Override
         public void g(final i_2 statement,
             final SearchHistoryModel entity) {
            statement.n0(1, entity.getId2());
            if (entity.getKeyword2() == null) {
               statement.c1(2);
            } else {
               statement.D(2, entity.getKeyword2());
            }
            statement.n0(3, entity.getUpdateTime2());
            // The id is bound both as the new value (1) and in the WHERE clause (4), so an update
            // never changes a row's id. A model whose id is not in the table updates nothing.
            statement.n0(4, entity.getId2());
         }
      };
      this.deleteByKeywordStatement = new n1_2(__db) {
         @Override
         public String d() {
            // In SQL `==` against NULL is never true, so rows whose keyword is NULL are never
            // removed here.
            final String _query = "delete from search_history where keyword ==  ?";
            return _query;
         }
      };
   }

   /**
    * insert and insertItem run the same steps.
    */
   @Override
   public Object insert(final SearchHistoryModel searchHistory, final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               insertionAdapter.i(searchHistory);
               // Reached only when the write above returned without throwing; the call in finally
               // runs on both paths.
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertItem(final SearchHistoryModel searchHistory, final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               insertionAdapter.i(searchHistory);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertItems(final List<? extends SearchHistoryModel> searchHistory,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               insertionAdapter.h(searchHistory);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertAll(final SearchHistoryModel[] searchHistories,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               insertionAdapter.j(searchHistories);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object update(final SearchHistoryModel searchHistory, final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               updateAdapter.h(searchHistory);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateItem(final SearchHistoryModel searchHistory,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               updateAdapter.h(searchHistory);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateList(final List<? extends SearchHistoryModel> searchHistory,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               updateAdapter.i(searchHistory);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateAll(final SearchHistoryModel[] searchHistories,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               updateAdapter.j(searchHistories);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object delete(final SearchHistoryModel searchHistory, final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               deletionAdapter.h(searchHistory);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteList(final List<? extends SearchHistoryModel> searchHistory,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               deletionAdapter.i(searchHistory);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(final SearchHistoryModel[] searchHistories,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            db.e();
            try {
               deletionAdapter.j(searchHistories);
               db.K();
               return g1_2.a;
            } finally {
               db.k();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteByKeyword(final String keyword, final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            // The argument is bound before db.e() and outside the try. A failure while binding
            // therefore skips the finally below.
            final i_2 _stmt = deleteByKeywordStatement.a();
            int _argIndex = 1;
            if (keyword == null) {
               _stmt.c1(_argIndex);
            } else {
               _stmt.D(_argIndex, keyword);
            }
            db.e();
            try {
               _stmt.K();
               db.K();
               return g1_2.a;
            } finally {
               db.k();
               // Runs on success and on failure once the try is entered, so _stmt always goes back
               // to the object that produced it.
               deleteByKeywordStatement.f(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteByKeywords(final ArrayList<String> list,
       final c_2<? super g1_2> $completion) {
      return h0_2.c(db, true, new Callable<g1_2>() {
         public g1_2 call() throws Exception {
            // one bind placeholder per keyword in the IN clause
            final StringBuilder _stringBuilder = g_2.c();
            _stringBuilder.append("delete from search_history where keyword in (");
            // The placeholder count equals list.size(), and the loop binds each element in list
            // order from index 1. Both must stay in step. SQLite's per-statement limit on host
            // parameters bounds how long the list can be.
            final int _inputSize = list.size();
            g_2.a(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final i_2 _stmt = db.h(_sql);
            int _argIndex = 1;
            for (String _item : list) {
               // A null entry never matches IN, so it removes nothing.
               if (_item == null) {
                  _stmt.c1(_argIndex);
               } else {
                  _stmt.D(_argIndex, _item);
               }
               _argIndex++;
            }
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
   public Object getAll(final c_2<? super List<SearchHistoryModel>> $completion) {
      // Newest first. Rows with equal updateTime come back in no guaranteed order.
      final String _sql = "SELECT * FROM search_history  ORDER BY updateTime DESC";
      final k1_2 _statement = k1_2.d(_sql, 0);
      final CancellationSignal _cancellationSignal = s1.c_2.a();
      return h0_2.b(db, false, _cancellationSignal, new Callable<List<SearchHistoryModel>>() {
         public List<SearchHistoryModel> call() throws Exception {
            final Cursor _cursor = s1.c_2.f(db, _statement, false, null);
            try {
               final int _cursorIndexOfId = b_2.e(_cursor, "id");
               final int _cursorIndexOfKeyword = b_2.e(_cursor, "keyword");
               final int _cursorIndexOfUpdateTime = b_2.e(_cursor, "updateTime");
               // Presized to the row count. id is read as int and updateTime as long, matching the
               // model's constructor.
               final List<SearchHistoryModel> _result = new ArrayList<SearchHistoryModel>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final SearchHistoryModel _item;
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpKeyword;
                  // keyword is nullable, so it is checked before reading. id and updateTime are
                  // read without a check.
                  if (_cursor.isNull(_cursorIndexOfKeyword)) {
                     _tmpKeyword = null;
                  } else {
                     _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                  }
                  final long _tmpUpdateTime;
                  _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                  _item = new SearchHistoryModel(_tmpId,_tmpKeyword,_tmpUpdateTime);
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

   @Override
   public Object findByKeyword(final String keyword,
       final c_2<? super SearchHistoryModel> $completion) {
      // Only the first row is returned when several share the keyword. The result is null when
      // none match, including for a null keyword, since == NULL is never true.
      final String _sql = "SELECT * FROM search_history WHERE `keyword`== ?";
      final k1_2 _statement = k1_2.d(_sql, 1);
      int _argIndex = 1;
      if (keyword == null) {
         _statement.c1(_argIndex);
      } else {
         _statement.D(_argIndex, keyword);
      }
      final CancellationSignal _cancellationSignal = s1.c_2.a();
      return h0_2.b(db, false, _cancellationSignal, new Callable<SearchHistoryModel>() {
         public SearchHistoryModel call() throws Exception {
            final Cursor _cursor = s1.c_2.f(db, _statement, false, null);
            try {
               final int _cursorIndexOfId = b_2.e(_cursor, "id");
               final int _cursorIndexOfKeyword = b_2.e(_cursor, "keyword");
               final int _cursorIndexOfUpdateTime = b_2.e(_cursor, "updateTime");
               final SearchHistoryModel _result;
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
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.k();
            }
         }
      }, $completion);
   }

   /**
    * Empty because every column maps directly to String, int or long.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
