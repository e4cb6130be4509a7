package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.evnevo.app.model.WebsiteHistory;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebsiteHistoryDaoImpl implements WebsiteHistoryDao {
  public final RoomDatabase __db;

  public final l0_2<WebsiteHistory> __insertionAdapterOfWebsiteHistory;

  public final k0_2<WebsiteHistory> __deleteAdapterOfWebsiteHistory;

  public final k0_2<WebsiteHistory> __updateAdapterOfWebsiteHistory;

  public final n1_2 __preparedStmtOfDeleteAll;

  public WebsiteHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebsiteHistory = new l0_2<WebsiteHistory>(__db) {
      @Override
      public String d() {
        // nullif turns an id of 0 into NULL, so an entity whose id is still 0 is not written as a
        // row keyed 0. For example, two new entities both with id 0 become two rows rather than
        // one. OR REPLACE means an entity whose id matches an existing row overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `website_history` (`id`,`sort`,`parentId`,`name`,`iconUrl`,`url`,`isFavorites`,`isGroup`,`level`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final t1.i_2 statement,
          final WebsiteHistory entity) {
        // Bind indexes 1 to 10 follow the column list in the INSERT text. Adding, removing or
        // reordering a column means changing the SQL and every index below together.
        statement.n0(1, entity.getId());
        statement.n0(2, entity.getSort());
        statement.n0(3, entity.getParentId());
        // Only name, iconUrl and url may be NULL. The other seven columns are always bound from
        // primitive getters.
        if (entity.getName() == null) {
          statement.c1(4);
        } else {
          statement.D(4, entity.getName());
        }
        if (entity.getIconUrl() == null) {
          statement.c1(5);
        } else {
          statement.D(5, entity.getIconUrl());
        }
        if (entity.getUrl() == null) {
          statement.c1(6);
        } else {
          statement.D(6, entity.getUrl());
        }
        statement.n0(7, entity.getIsFavorites());
        statement.n0(8, entity.getIsGroup());
        statement.n0(9, entity.getLevel());
        statement.n0(10, entity.getUpdateTime());
      }
    };
    this.__deleteAdapterOfWebsiteHistory = new k0_2<WebsiteHistory>(__db) {
      @Override
      public String d() {
        // Only the id is bound, so the other fields of the entity passed in are ignored. An entity
        // whose id matches no row deletes nothing.
        return "DELETE FROM `website_history` WHERE `id` = ?";
      }

      @Override
      public void g(final t1.i_2 statement,
          final WebsiteHistory entity) {
        statement.n0(1, entity.getId());
      }
    };
    this.__updateAdapterOfWebsiteHistory = new k0_2<WebsiteHistory>(__db) {
      @Override
      public String d() {
        // The id appears both in SET and in WHERE, so the key cannot change through this
        // statement. An entity whose id matches no row changes nothing and raises no error. OR
        // ABORT means a constraint failure fails the statement instead of replacing rows.
        return "UPDATE OR ABORT `website_history` SET `id` = ?,`sort` = ?,`parentId` = ?,`name` = ?,`iconUrl` = ?,`url` = ?,`isFavorites` = ?,`isGroup` = ?,`level` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final t1.i_2 statement,
          final WebsiteHistory entity) {
        statement.n0(1, entity.getId());
        statement.n0(2, entity.getSort());
        statement.n0(3, entity.getParentId());
        if (entity.getName() == null) {
          statement.c1(4);
        } else {
          statement.D(4, entity.getName());
        }
        if (entity.getIconUrl() == null) {
          statement.c1(5);
        } else {
          statement.D(5, entity.getIconUrl());
        }
        if (entity.getUrl() == null) {
          statement.c1(6);
        } else {
          statement.D(6, entity.getUrl());
        }
        statement.n0(7, entity.getIsFavorites());
        statement.n0(8, entity.getIsGroup());
        statement.n0(9, entity.getLevel());
        statement.n0(10, entity.getUpdateTime());
        // Index 11 is the WHERE placeholder and takes the same id as index 1. If you add a column
        // to the SET list, this index has to move up by one.
        statement.n0(11, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new n1_2(__db) {
      @Override
      public String d() {
        // There is no WHERE clause, so every row is removed, favourites and groups included.
        final String _query = "delete from website_history";
        return _query;
      }
    };
  }

  @Override
  public Object insertHistory(final WebsiteHistory history, final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        // __db.K() is reached only if the adapter call returns normally. __db.k() runs on every
        // exit, so the e/k pair stays balanced even when the write throws. The same shape repeats
        // in each write method below.
        __db.e();
        try {
          __insertionAdapterOfWebsiteHistory.i(history);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateHistory(final WebsiteHistory history, final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __updateAdapterOfWebsiteHistory.h(history);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  // Matching is by id alone. An entity with id 0, or one never stored, removes nothing.
  @Override
  public Object deleteEntry(final WebsiteHistory history, final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __deleteAdapterOfWebsiteHistory.h(history);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  // Every element goes through the same INSERT OR REPLACE statement. Two elements with the same
  // non-zero id leave a single row, while elements with id 0 each become a new row.
  @Override
  public Object insertList(final List<? extends WebsiteHistory> list,
      final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfWebsiteHistory.h(list);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertArray(final WebsiteHistory[] histories,
      final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfWebsiteHistory.j(histories);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  // This uses the same statement and binding as insertHistory, so the two behave identically.
  @Override
  public Object insertRecord(final WebsiteHistory history, final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfWebsiteHistory.i(history);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteEntries(final WebsiteHistory[] histories,
      final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __deleteAdapterOfWebsiteHistory.j(histories);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteList(final List<? extends WebsiteHistory> list,
      final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __deleteAdapterOfWebsiteHistory.i(list);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  // This uses the same update statement as updateHistory, so the two behave identically.
  @Override
  public Object updateEntry(final WebsiteHistory history, final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __updateAdapterOfWebsiteHistory.h(history);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateList(final List<? extends WebsiteHistory> list,
      final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __updateAdapterOfWebsiteHistory.i(list);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  // Despite the name, only rows whose ids match entries of histories are changed. Other rows are
  // untouched.
  @Override
  public Object updateAll(final WebsiteHistory[] histories,
      final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __updateAdapterOfWebsiteHistory.j(histories);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  // This clears the whole table. It does not reset other tables that may point at these ids
  // through parentId.
  @Override
  public Object deleteAll(final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        // _stmt is obtained before the try, so the finally block can hand it back to
        // __preparedStmtOfDeleteAll on every exit, including when execution throws.
        final t1.i_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.e();
        try {
          _stmt.K();
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
          __preparedStmtOfDeleteAll.f(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistoryByUrl(final String url,
      final t9.c_2<? super List<WebsiteHistory>> $completion) {
    final k1_2 _statement = k1_2.d("SELECT * FROM website_history WHERE url = ?", 1);
    // Placeholders are 1-based. A null url is bound as SQL NULL, and `url = NULL` is never true in
    // SQL, so a null url returns an empty list and not the rows whose url is null.
    int _argIndex = 1;
    if (url == null) {
      _statement.c1(_argIndex);
    } else {
      _statement.D(_argIndex, url);
    }
    final CancellationSignal _cancellationSignal = s1.c_2.a();
    return h0_2.b(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
        try {
          // Every column position is resolved once, before the row loop, and not per row.
          final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
          final int _cursorIndexOfSort = s1.b_2.e(_cursor, "sort");
          final int _cursorIndexOfParentId = s1.b_2.e(_cursor, "parentId");
          final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
          final int _cursorIndexOfIconUrl = s1.b_2.e(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
          final int _cursorIndexOfIsFavorites = s1.b_2.e(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = s1.b_2.e(_cursor, "isGroup");
          final int _cursorIndexOfLevel = s1.b_2.e(_cursor, "level");
          final int _cursorIndexOfUpdateTime = s1.b_2.e(_cursor, "updateTime");
          // The list is presized to the cursor's row count. An empty result gives an empty list,
          // never null.
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            // Only the three text columns are null-checked. The numeric columns are read straight
            // into primitives.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // The argument order must match the WebsiteHistory constructor: id, sort, parentId,
            // name, iconUrl, url, isFavorites, isGroup, level, updateTime. id, parentId and
            // updateTime are read as long, and the rest of the numbers as int.
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
          _statement.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFavorites(final t9.c_2<? super List<WebsiteHistory>> $completion) {
    // Only the exact value 1 counts as a favourite. A row storing 2 is left out. Rows with equal
    // sort come back in no fixed order.
    final k1_2 _statement = k1_2.d("SELECT * FROM website_history WHERE isFavorites == 1 ORDER BY sort ASC", 0);
    final CancellationSignal _cancellationSignal = s1.c_2.a();
    return h0_2.b(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
          final int _cursorIndexOfSort = s1.b_2.e(_cursor, "sort");
          final int _cursorIndexOfParentId = s1.b_2.e(_cursor, "parentId");
          final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
          final int _cursorIndexOfIconUrl = s1.b_2.e(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
          final int _cursorIndexOfIsFavorites = s1.b_2.e(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = s1.b_2.e(_cursor, "isGroup");
          final int _cursorIndexOfLevel = s1.b_2.e(_cursor, "level");
          final int _cursorIndexOfUpdateTime = s1.b_2.e(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFavoritesByParent(final long parentId,
      final t9.c_2<? super List<WebsiteHistory>> $completion) {
    // Both conditions must hold, so a group or non-favourite child under parentId is excluded. As
    // in getFavorites, ties in sort have no fixed order.
    final k1_2 _statement = k1_2.d("SELECT * FROM website_history WHERE parentId = ? AND isFavorites == 1 ORDER BY sort ASC", 1);
    int _argIndex = 1;
    _statement.n0(_argIndex, parentId);
    final CancellationSignal _cancellationSignal = s1.c_2.a();
    return h0_2.b(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
          final int _cursorIndexOfSort = s1.b_2.e(_cursor, "sort");
          final int _cursorIndexOfParentId = s1.b_2.e(_cursor, "parentId");
          final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
          final int _cursorIndexOfIconUrl = s1.b_2.e(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
          final int _cursorIndexOfIsFavorites = s1.b_2.e(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = s1.b_2.e(_cursor, "isGroup");
          final int _cursorIndexOfLevel = s1.b_2.e(_cursor, "level");
          final int _cursorIndexOfUpdateTime = s1.b_2.e(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object getGroups(final t9.c_2<? super List<WebsiteHistory>> $completion) {
    // Only isGroup exactly 1 counts as a group. Groups are ordered by sort, not by updateTime.
    final k1_2 _statement = k1_2.d("SELECT * FROM website_history WHERE isGroup == 1 ORDER BY sort ASC", 0);
    final CancellationSignal _cancellationSignal = s1.c_2.a();
    return h0_2.b(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
          final int _cursorIndexOfSort = s1.b_2.e(_cursor, "sort");
          final int _cursorIndexOfParentId = s1.b_2.e(_cursor, "parentId");
          final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
          final int _cursorIndexOfIconUrl = s1.b_2.e(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
          final int _cursorIndexOfIsFavorites = s1.b_2.e(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = s1.b_2.e(_cursor, "isGroup");
          final int _cursorIndexOfLevel = s1.b_2.e(_cursor, "level");
          final int _cursorIndexOfUpdateTime = s1.b_2.e(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistoryInRange(final String url, final long startTime, final long endTime,
      final t9.c_2<? super WebsiteHistory> $completion) {
    // Both bounds are inclusive. With startTime 100 and endTime 200, rows stamped 100 and 200 both
    // match, and a startTime greater than endTime matches nothing. A null url matches no row, as
    // in getHistoryByUrl.
    final k1_2 _statement = k1_2.d("SELECT * FROM website_history WHERE url = ? AND updateTime >= ? AND updateTime <= ?", 3);
    int _argIndex = 1;
    if (url == null) {
      _statement.c1(_argIndex);
    } else {
      _statement.D(_argIndex, url);
    }
    _argIndex = 2;
    _statement.n0(_argIndex, startTime);
    _argIndex = 3;
    _statement.n0(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = s1.c_2.a();
    return h0_2.b(__db, false, _cancellationSignal, new Callable<WebsiteHistory>() {
      @Override
      public WebsiteHistory call() throws Exception {
        final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
          final int _cursorIndexOfSort = s1.b_2.e(_cursor, "sort");
          final int _cursorIndexOfParentId = s1.b_2.e(_cursor, "parentId");
          final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
          final int _cursorIndexOfIconUrl = s1.b_2.e(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
          final int _cursorIndexOfIsFavorites = s1.b_2.e(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = s1.b_2.e(_cursor, "isGroup");
          final int _cursorIndexOfLevel = s1.b_2.e(_cursor, "level");
          final int _cursorIndexOfUpdateTime = s1.b_2.e(_cursor, "updateTime");
          final WebsiteHistory _result;
          // Only the first row is read, and the query has no ORDER BY. When several visits fall in
          // the range, which one comes back is not fixed. No match yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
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

  @Override
  public Object countFavorites(final t9.c_2<? super Integer> $completion) {
    // count(*) always yields exactly one row. When there are no favourites, the result is 0, not
    // null.
    final k1_2 _statement = k1_2.d("SELECT count(*) FROM website_history WHERE isFavorites == 1", 0);
    final CancellationSignal _cancellationSignal = s1.c_2.a();
    return h0_2.b(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  @Override
  public Object getAllHistory(final t9.c_2<? super List<WebsiteHistory>> $completion) {
    // Newest first by updateTime. Groups and favourites are included as well as plain visits.
    final k1_2 _statement = k1_2.d("SELECT * FROM website_history ORDER BY updateTime DESC", 0);
    final CancellationSignal _cancellationSignal = s1.c_2.a();
    return h0_2.b(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
          final int _cursorIndexOfSort = s1.b_2.e(_cursor, "sort");
          final int _cursorIndexOfParentId = s1.b_2.e(_cursor, "parentId");
          final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
          final int _cursorIndexOfIconUrl = s1.b_2.e(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
          final int _cursorIndexOfIsFavorites = s1.b_2.e(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = s1.b_2.e(_cursor, "isGroup");
          final int _cursorIndexOfLevel = s1.b_2.e(_cursor, "level");
          final int _cursorIndexOfUpdateTime = s1.b_2.e(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNonGroupHistory(final t9.c_2<? super List<WebsiteHistory>> $completion) {
    // Only isGroup exactly 0 is included. A row with any other non-1 value appears neither here
    // nor in getGroups.
    final k1_2 _statement = k1_2.d("SELECT * FROM website_history WHERE isGroup == 0 ORDER BY updateTime DESC", 0);
    final CancellationSignal _cancellationSignal = s1.c_2.a();
    return h0_2.b(__db, false, _cancellationSignal, new Callable<List<WebsiteHistory>>() {
      @Override
      public List<WebsiteHistory> call() throws Exception {
        final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
          final int _cursorIndexOfSort = s1.b_2.e(_cursor, "sort");
          final int _cursorIndexOfParentId = s1.b_2.e(_cursor, "parentId");
          final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
          final int _cursorIndexOfIconUrl = s1.b_2.e(_cursor, "iconUrl");
          final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
          final int _cursorIndexOfIsFavorites = s1.b_2.e(_cursor, "isFavorites");
          final int _cursorIndexOfIsGroup = s1.b_2.e(_cursor, "isGroup");
          final int _cursorIndexOfLevel = s1.b_2.e(_cursor, "level");
          final int _cursorIndexOfUpdateTime = s1.b_2.e(_cursor, "updateTime");
          final List<WebsiteHistory> _result = new ArrayList<WebsiteHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebsiteHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpIsFavorites;
            _tmpIsFavorites = _cursor.getInt(_cursorIndexOfIsFavorites);
            final int _tmpIsGroup;
            _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new WebsiteHistory(_tmpId,_tmpSort,_tmpParentId,_tmpName,_tmpIconUrl,_tmpUrl,_tmpIsFavorites,_tmpIsGroup,_tmpLevel,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.k();
        }
      }
    }, $completion);
  }

  // This shares the insert statement with insertList. It differs only in taking an ArrayList.
  @Override
  public Object insertHistories(final ArrayList<WebsiteHistory> list,
      final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfWebsiteHistory.h(list);
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceHistories(final ArrayList<WebsiteHistory> list,
      final t9.c_2<? super g1_2> $completion) {
    // Runs the interface's default implementation inside a single database transaction.
    return i1_2.e(__db, c -> WebsiteHistoryDao.DefaultImpls.replaceHistories(WebsiteHistoryDaoImpl.this, list, c), $completion);
  }

  @Override
  public Object deleteByUrls(final ArrayList<String> urls,
      final t9.c_2<? super g1_2> $completion) {
    return h0_2.c(__db, true, new Callable<g1_2>() {
      @Override
      public g1_2 call() throws Exception {
        // The statement text depends on how many urls are passed, so it is built and compiled on
        // every call rather than held in a field.
        final StringBuilder _stringBuilder = s1.g_2.c();
        _stringBuilder.append("delete from website_history where url in (");
        final int _inputSize = urls.size();
        s1.g_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final t1.i_2 _stmt = __db.h(_sql);
        // One argument is bound per element of urls, in list order from index 1. For example,
        // three urls take indexes 1, 2 and 3. A null element is bound as NULL, which never matches
        // under IN, so it deletes nothing.
        int _argIndex = 1;
        for (String _item : urls) {
          if (_item == null) {
            _stmt.c1(_argIndex);
          } else {
            _stmt.D(_argIndex, _item);
          }
          _argIndex++;
        }
        // Compiling and binding happen before __db.e(). Only the execution of _stmt sits between e
        // and K.
        __db.e();
        try {
          _stmt.K();
          __db.K();
          return g1_2.a;
        } finally {
          __db.k();
        }
      }
    }, $completion);
  }

  // No type converters are needed because every column maps to a primitive or a String.
  static public List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
