package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.evnevo.app.model.WebIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import l9.g1_2;

import p1.h0_2;
import p1.i1_2;
import p1.k0_2;
import p1.k1_2;
import p1.l0_2;
import p1.n1_2;

import t1.i_2;

import t9.c_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebIconDaoImpl implements WebIconDao {
  public final RoomDatabase __db;

  public final l0_2<WebIcon> __insertionAdapterOfWebIcon;

  public final k0_2<WebIcon> __deletionAdapterOfWebIcon;

  public final k0_2<WebIcon> __updateAdapterOfWebIcon;

  public final n1_2 __preparedStmtOfDeleteAll;

  public WebIconDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebIcon = new l0_2<WebIcon>(__db) {
      @Override
      public void g(i_2 statement, WebIcon entity) {
        // Bind positions 1 to 6 follow the column list in the INSERT string; reordering either one
        // alone writes values into the wrong columns.
        statement.n0(1, entity.getId());
        statement.n0(2, entity.getSort());
        if (entity.getImgUrl() == null) {
          statement.c1(3);
        } else {
          statement.D(3, entity.getImgUrl());
        }
        if (entity.getName() == null) {
          statement.c1(4);
        } else {
          statement.D(4, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.c1(5);
        } else {
          statement.D(5, entity.getUrl());
        }
        final int _tmp;
        // isAdd is stored as 1 or 0; getAll reads any nonzero value back as true.
        _tmp = entity.isAdd() ? 1 : 0;
        statement.n0(6, _tmp);
      }

      @Override
      public String d() {
        // nullif(?, 0) binds an id of 0 as NULL, so a new entity with id 0 is never stored under
        // key 0; with OR REPLACE, a row whose key conflicts is removed and replaced.
        return "INSERT OR REPLACE INTO `website_common` (`id`,`sort`,`imgUrl`,`name`,`url`,`isAdd`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfWebIcon = new k0_2<WebIcon>(__db) {
      @Override
      public String d() {
        // Only the id is bound, so the other fields of the passed entity play no part in which row
        // is deleted.
        return "DELETE FROM `website_common` WHERE `id` = ?";
      }

      @Override
      public void g(i_2 statement, WebIcon entity) {
        statement.n0(1, entity.getId());
      }
    };
    this.__updateAdapterOfWebIcon = new k0_2<WebIcon>(__db) {
      @Override
      public String d() {
        // The WHERE id is bound from the same entity as the SET id, so a row is rewritten in place
        // and never moved to another id; an id with no row changes nothing.
        return "UPDATE OR ABORT `website_common` SET `id` = ?,`sort` = ?,`imgUrl` = ?,`name` = ?,`url` = ?,`isAdd` = ? WHERE `id` = ?";
      }

      @Override
      public void g(i_2 statement, WebIcon entity) {
        statement.n0(1, entity.getId());
        statement.n0(2, entity.getSort());
        if (entity.getImgUrl() == null) {
          statement.c1(3);
        } else {
          statement.D(3, entity.getImgUrl());
        }
        if (entity.getName() == null) {
          statement.c1(4);
        } else {
          statement.D(4, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.c1(5);
        } else {
          statement.D(5, entity.getUrl());
        }
        final int _tmp;
        _tmp = entity.isAdd() ? 1 : 0;
        statement.n0(6, _tmp);
        // Position 7 is the WHERE clause and must carry the same id as position 1.
        statement.n0(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new n1_2(__db) {
      @Override
      public String d() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "delete from website_common";
        return _query;
      }
    };
  }

  @Override
  public Object insertSingle(final WebIcon entity, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        // K() is reached only when the write returns without throwing, while k() runs in finally
        // on every path; keep the write between them.
        __db.e();
        try {
          __insertionAdapterOfWebIcon.i(entity);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object insertArray(final WebIcon[] entity, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfWebIcon.j(entity);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object insertList(final List<? extends WebIcon> entity, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfWebIcon.h(entity);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final WebIcon entity, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __deletionAdapterOfWebIcon.h(entity);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteArray(final WebIcon[] entity, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __deletionAdapterOfWebIcon.j(entity);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteList(final List<? extends WebIcon> entity, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __deletionAdapterOfWebIcon.i(entity);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object updateSingle(final WebIcon entity, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __updateAdapterOfWebIcon.h(entity);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object updateArray(final WebIcon[] entities, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __updateAdapterOfWebIcon.j(entities);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object updateList(final List<? extends WebIcon> entities, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __updateAdapterOfWebIcon.i(entities);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  // Takes the same path as updateSingle, through the same UPDATE statement.
  @Override
  public Object updateIcon(final WebIcon icon, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __updateAdapterOfWebIcon.h(icon);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  // Takes the same path as insertSingle, through the same INSERT OR REPLACE statement.
  @Override
  public Object insertIcon(final WebIcon icon, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfWebIcon.i(icon);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object insertIcons(final ArrayList<WebIcon> icons, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfWebIcon.h(icons);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteByUrls(final ArrayList<String> urls, final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        final StringBuilder _stringBuilder = s1.g_2.c();
        _stringBuilder.append("delete from website_common where url in (");
        // one "?" placeholder per url
        s1.g_2.a(_stringBuilder, urls.size());
        final String _sql = _stringBuilder.append(")").toString();
        final i_2 _stmt = __db.h(_sql);
        int _argIndex = 1;
        for (String _item : urls) {
          // A null url binds NULL, and "url in (NULL)" matches no row, so null entries delete
          // nothing.
          if (_item == null) {
            _stmt.c1(_argIndex);
          } else {
            _stmt.D(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is built and all urls are bound before e() is called.
        __db.e();
        try {
          _stmt.K();
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final c_2<? super g1_2> p1) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        final i_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.e();
        try {
          _stmt.K();
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
          // Being in finally, the statement from a() is passed back even when the delete throws.
          __preparedStmtOfDeleteAll.f(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object replaceAll(final ArrayList<WebIcon> list, final c_2<? super g1_2> p1) {
    // The captured reference lets the lambda reach the private replaceAllImpl.
    final WebIconDaoImpl _dao = this;
    // runs the interface's default implementation inside one database transaction
    return i1_2.e(__db, (__cont) -> _dao.replaceAllImpl(list, __cont), p1);
  }

  @Override
  public Object getAll(final c_2<? super List<WebIcon>> p1) {
    // Rows with equal sort values come back in no guaranteed order.
    final String _sql = "SELECT * FROM website_common ORDER BY sort ASC";
    final k1_2 _statement = k1_2.d(_sql, 0);
    final CancellationSignal _cancellationSignal = s1.c_2.a();
    return h0_2.b(__db, false, _cancellationSignal, new Callable<List<WebIcon>>() {
      @Override
      public List<WebIcon> call() throws Exception {
        final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter.
          final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
          final int _cursorIndexOfSort = s1.b_2.e(_cursor, "sort");
          final int _cursorIndexOfImgUrl = s1.b_2.e(_cursor, "imgUrl");
          final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
          final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
          final int _cursorIndexOfIsAdd = s1.b_2.e(_cursor, "isAdd");
          final List<WebIcon> _result = new ArrayList<WebIcon>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebIcon _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final String _tmpImgUrl;
            // A NULL text column stays null in the entity rather than becoming some other value.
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
            _tmpIsAdd = _tmp != 0;
            // Argument order must match the WebIcon constructor: id, sort, imgUrl, name, url,
            // isAdd.
            _item = new WebIcon(_tmpId,_tmpSort,_tmpImgUrl,_tmpName,_tmpUrl,_tmpIsAdd);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and statement are released in finally, even when mapping a row throws.
          _cursor.close();
          _statement.k();
        }
      }
    }, p1);
  }

  // Delegates to the interface's default body, passing this DAO so its own insert and delete
  // methods are the ones used.
  private Object replaceAllImpl(final ArrayList<WebIcon> list,
      final c_2<? super g1_2> p1) {
    return WebIconDao.DefaultImpls.replaceAll(this, list, p1);
  }

  // Every WebIcon field is bound directly as an integer or text, so this list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
