/*
 * Implements the WebIcon data-access interface over the website_common table, turning each call
 * into SQL run as a suspending operation. Writes go through statement adapters built once in the
 * constructor: insert-or-replace, delete by id, and update by id. A shared delete-all statement
 * and an IN-list delete built per call cover the rest. Each write runs inside a transaction, so a
 * failure partway through a batch rolls the whole batch back. getAll maps cursor rows back into
 * WebIcon objects in sort order, and replaceIcons runs the interface's own default logic inside
 * one transaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.evnevo.app.model.WebIcon;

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

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebIconDaoImpl implements WebIconDao {
  // The database every statement is compiled against and every transaction is opened on; all
  // adapters below are built from it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WebIcon> __insertionAdapterOfWebIcon;

  public final EntityDeletionOrUpdateAdapter<WebIcon> __deletionAdapterOfWebIcon;

  public final EntityDeletionOrUpdateAdapter<WebIcon> __updateAdapterOfWebIcon;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds each adapter once so that every later call reuses it instead of rebuilding its SQL.
  public WebIconDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebIcon = new EntityInsertionAdapter<WebIcon>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, WebIcon entity) {
        // Parameters 1 to 6 follow the column order in createQuery, so the two must change
        // together; the nullable strings are bound as NULL when absent.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSort());
        if (entity.getImgUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImgUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; getAll reads any nonzero value back as true.
        _tmp = entity.isAdd() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0, leaving the key to the table's own
        // key assignment; OR REPLACE makes a conflicting row be replaced instead of failing, so
        // inserting id 5 when id 5 exists overwrites it.
        return "INSERT OR REPLACE INTO `website_common` (`id`,`sort`,`imgUrl`,`name`,`url`,`isAdd`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfWebIcon = new EntityDeletionOrUpdateAdapter<WebIcon>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the icon's other fields have no effect on which row is deleted.
        return "DELETE FROM `website_common` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WebIcon entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfWebIcon = new EntityDeletionOrUpdateAdapter<WebIcon>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in the
        // caller so the transaction rolls back.
        return "UPDATE OR ABORT `website_common` SET `id` = ?,`sort` = ?,`imgUrl` = ?,`name` = ?,`url` = ?,`isAdd` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WebIcon entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSort());
        if (entity.getImgUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImgUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        final int _tmp;
        _tmp = entity.isAdd() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // Parameter 7 binds the id again for the WHERE clause; the row is found by its current id,
        // and an id with no row updates nothing.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Shared statement: deleteAll acquires and releases it around each use so its compiled
        // form can be reused.
        final String _query = "delete from website_common";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final WebIcon entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful ran, so any exception
        // from the insert rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWebIcon.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertArray(final WebIcon[] entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every element is inserted inside the same transaction, so one failing element rolls
          // back the whole array.
          __insertionAdapterOfWebIcon.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final List<? extends WebIcon> entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWebIcon.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final WebIcon entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected row count, which is ignored; deleting an icon whose id has
          // no row is a no-op.
          __deletionAdapterOfWebIcon.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteArray(final WebIcon[] entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element, all inside this single transaction.
          __deletionAdapterOfWebIcon.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final List<? extends WebIcon> entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfWebIcon.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final WebIcon entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWebIcon.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object updateArray(final WebIcon[] entities, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each icon updates the row with its own id; an abort on any one rolls back the whole
          // array.
          __updateAdapterOfWebIcon.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object updateAll(final List<? extends WebIcon> entities, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same per-element update as updateArray, taking a list instead of an array.
          __updateAdapterOfWebIcon.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object updateIcon(final WebIcon icon, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same update path as update: the row is chosen by the icon's id.
          __updateAdapterOfWebIcon.handle(icon);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertIcon(final WebIcon icon, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same insert-or-replace path as insert, including the id-0 handling.
          __insertionAdapterOfWebIcon.insert(icon);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertIcons(final ArrayList<WebIcon> icons, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure leaves the table as it was before
          // the call.
          __insertionAdapterOfWebIcon.insert(icons);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteByUrls(final ArrayList<String> urls, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built per call because the placeholder count depends on the list size; three
        // urls give "delete from website_common where url in (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from website_common where url in (");
        // one "?" placeholder per url
        StringUtil.appendPlaceholders(_stringBuilder, urls.size());
        final String _sql = _stringBuilder.append(")").toString();
        // Arguments are bound 1-based in list order to match the placeholders just appended.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : urls) {
          // A null entry is bound as NULL; in SQL, url IN (NULL) matches no row, so null entries
          // delete nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; urls with no matching row are simply skipped.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete fails.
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
    }, p1);
  }

  @Override
  public Object replaceIcons(final ArrayList<WebIcon> list, final Continuation<? super Unit> p1) {
    // Captured so the lambda can call this instance's private helper; withTransaction suspends
    // until that default replace logic commits or rolls back as a unit.
    final WebIconDaoImpl _dao = this;
    // runs the interface's default implementation inside one database transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> _dao.replaceAllImpl(list, __cont), p1);
  }

  @Override
  public Object getAll(final Continuation<? super List<WebIcon>> p1) {
    // Rows come back ascending by sort, so the list follows that order; rows with equal sort have
    // no defined relative order.
    final String _sql = "SELECT * FROM website_common ORDER BY sort ASC";
    // The query has zero arguments; it is acquired here and released in the callable's finally
    // once reading ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read on the query executor rather than the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WebIcon>>() {
      @Override
      public List<WebIcon> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // here rather than returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<WebIcon> _result = new ArrayList<WebIcon>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebIcon _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final String _tmpImgUrl;
            // Each string column is null-checked so a SQL NULL becomes Java null instead of a
            // string.
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _tmpImgUrl = null;
            } else {
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final boolean _tmpIsAdd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
            // Any nonzero value maps to true, so 1 gives true and 0 gives false.
            _tmpIsAdd = _tmp != 0;
            // Arguments follow WebIcon's constructor order: id, sort, imgUrl, name, url, isAdd.
            _item = new WebIcon(_tmpId,_tmpSort,_tmpImgUrl,_tmpName,_tmpUrl,_tmpIsAdd);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Bridges to the interface's default replaceIcons body; within this class it is called only from
  // replaceIcons, inside that method's transaction.
  private Object replaceAllImpl(final ArrayList<WebIcon> list,
      final Continuation<? super Unit> p1) {
    return WebIconDao.DefaultImpls.replaceIcons(this, list, p1);
  }

  // The list is empty because every column maps to an int, a String or a boolean, none of which
  // need a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
