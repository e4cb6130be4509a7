package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.evnevo.app.model.ChapterBean;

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

/**
 * Room-style DAO for the `cached_chapters` table. Each write method runs its adapter or statement
 * call between __db.e() and __db.k(), with __db.k() in a finally block, and reaches __db.K() only
 * if that call returns without throwing.
 */
public final class ChapterDaoImpl implements ChapterDao {
    public final RoomDatabase __db;

    public final l0_2<ChapterBean> __insertionAdapterOfChapterBean;

    public final k0_2<ChapterBean> __deletionAdapterOfChapterBean;

    public final k0_2<ChapterBean> __updateAdapterOfChapterBean;

    public final n1_2 __preparedStmtOfDeleteByBookUrl;

    public ChapterDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChapterBean = new l0_2<ChapterBean>(__db) {
            @Override
            public String d() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so 0 never reaches SQLite as a
                // literal key. OR REPLACE removes any row that conflicts on a unique or primary
                // key before inserting this one.
                return "INSERT OR REPLACE INTO `cached_chapters` (`id`,`shopName`,`bookUrl`,`url`,`name`,`index`,`content`,`start`,`end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(final t1.i_2 statement,
                    final ChapterBean entity) {
                // Bind positions follow the column list above: 1 id, 2 shopName, 3 bookUrl, 4 url,
                // 5 name, 6 index, 7 content, 8 start, 9 end. Reordering either the list or these
                // calls writes values into the wrong columns.
                statement.n0(1, entity.o());
                // The four text columns and `content` are null-checked so a null field is stored
                // as SQL NULL. Positions 1, 6, 8 and 9 are bound as numbers with no null check.
                if (entity.r() == null) {
                    statement.c1(2);
                } else {
                    statement.D(2, entity.r());
                }
                if (entity.l() == null) {
                    statement.c1(3);
                } else {
                    statement.D(3, entity.l());
                }
                if (entity.t() == null) {
                    statement.c1(4);
                } else {
                    statement.D(4, entity.t());
                }
                if (entity.q() == null) {
                    statement.c1(5);
                } else {
                    statement.D(5, entity.q());
                }
                statement.n0(6, entity.p());
                if (entity.m() == null) {
                    statement.c1(7);
                } else {
                    statement.D(7, entity.m());
                }
                statement.n0(8, entity.s());
                statement.n0(9, entity.n());
            }
        };
        this.__deletionAdapterOfChapterBean = new k0_2<ChapterBean>(__db) {
            @Override
            public String d() {
                // Matches on `id` only. The other fields of the passed entity play no part, so an
                // entity whose id has no row deletes nothing.
                return "DELETE FROM `cached_chapters` WHERE `id` = ?";
            }

            @Override
            public void g(final t1.i_2 statement,
                    final ChapterBean entity) {
                statement.n0(1, entity.o());
            }
        };
        this.__updateAdapterOfChapterBean = new k0_2<ChapterBean>(__db) {
            @Override
            public String d() {
                // OR ABORT stops this statement on a constraint violation instead of replacing
                // rows. Positions 1 to 9 follow the same order as the insert, and position 10
                // feeds the WHERE clause.
                return "UPDATE OR ABORT `cached_chapters` SET `id` = ?,`shopName` = ?,`bookUrl` = ?,`url` = ?,`name` = ?,`index` = ?,`content` = ?,`start` = ?,`end` = ? WHERE `id` = ?";
            }

            @Override
            public void g(final t1.i_2 statement,
                    final ChapterBean entity) {
                statement.n0(1, entity.o());
                if (entity.r() == null) {
                    statement.c1(2);
                } else {
                    statement.D(2, entity.r());
                }
                if (entity.l() == null) {
                    statement.c1(3);
                } else {
                    statement.D(3, entity.l());
                }
                if (entity.t() == null) {
                    statement.c1(4);
                } else {
                    statement.D(4, entity.t());
                }
                if (entity.q() == null) {
                    statement.c1(5);
                } else {
                    statement.D(5, entity.q());
                }
                statement.n0(6, entity.p());
                if (entity.m() == null) {
                    statement.c1(7);
                } else {
                    statement.D(7, entity.m());
                }
                statement.n0(8, entity.s());
                statement.n0(9, entity.n());
                // The value bound here fills the WHERE clause, and it comes from the same getter
                // as position 1. The row is found by its current id, and `id` is rewritten with
                // that same value.
                statement.n0(10, entity.o());
            }
        };
        this.__preparedStmtOfDeleteByBookUrl = new n1_2(__db) {
            @Override
            public String d() {
                // bookUrl=? never matches when NULL is bound, because NULL = NULL is not true in
                // SQL. A null bookUrl therefore deletes no rows.
                final String _query = "DELETE FROM cached_chapters WHERE bookUrl=?";
                return _query;
            }
        };
    }

    @Override
    public Object insertChapter(final ChapterBean chapter,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                // __db.K() sits after the adapter call and before the return, so it is skipped
                // when the call throws. __db.k() in finally runs on both paths.
                __db.e();
                try {
                    __insertionAdapterOfChapterBean.i(chapter);
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertChaptersList(final List<? extends ChapterBean> chapters,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                __db.e();
                try {
                    __insertionAdapterOfChapterBean.h(chapters);
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertChaptersArray(final ChapterBean[] chapters,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                __db.e();
                try {
                    __insertionAdapterOfChapterBean.j(chapters);
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteChapter(final ChapterBean chapter,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                __db.e();
                try {
                    __deletionAdapterOfChapterBean.h(chapter);
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteChaptersArray(final ChapterBean[] chapters,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                __db.e();
                try {
                    __deletionAdapterOfChapterBean.j(chapters);
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteChaptersList(final List<? extends ChapterBean> chapters,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                __db.e();
                try {
                    __deletionAdapterOfChapterBean.i(chapters);
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateChapter(final ChapterBean chapter,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                __db.e();
                try {
                    __updateAdapterOfChapterBean.h(chapter);
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateChaptersArray(final ChapterBean[] chapters,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                __db.e();
                try {
                    __updateAdapterOfChapterBean.j(chapters);
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateChaptersList(final List<? extends ChapterBean> chapters,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                __db.e();
                try {
                    __updateAdapterOfChapterBean.i(chapters);
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteChaptersByBookUrl(final String bookUrl,
            final t9.c_2<? super g1_2> $completion) {
        return h0_2.c(__db, true, new Callable<g1_2>() {
            @Override
            public g1_2 call() throws Exception {
                final t1.i_2 _stmt = __preparedStmtOfDeleteByBookUrl.a();
                // The argument is bound before __db.e() is called. _stmt is handed back through
                // f() in the finally block even when the delete throws.
                if (bookUrl == null) {
                    _stmt.c1(1);
                } else {
                    _stmt.D(1, bookUrl);
                }
                __db.e();
                try {
                    _stmt.K();
                    __db.K();
                    return g1_2.a;
                } finally {
                    __db.k();
                    __preparedStmtOfDeleteByBookUrl.f(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getChapters(final String bookUrl, final int index, final int count,
            final t9.c_2<? super List<ChapterBean>> $completion) {
        // Returns up to count rows of one book whose `index` is at least the given index, in
        // ascending `index` order. For example, index 10 and count 5 gives chapters 10 to 14 if
        // they are all cached. In SQLite a negative LIMIT means no limit and 0 returns an empty
        // list. A null bookUrl matches no rows. `index`, `start` and `end` are quoted in SQL
        // because they clash with SQL keywords.
        final String _sql = "SELECT * FROM cached_chapters WHERE bookUrl=? AND `index`>=? ORDER  BY `index` ASC LIMIT ?";
        final k1_2 _statement = k1_2.d(_sql, 3);
        int _argIndex = 1;
        if (bookUrl == null) {
            _statement.c1(_argIndex);
        } else {
            _statement.D(_argIndex, bookUrl);
        }
        _argIndex = 2;
        // Bind positions must follow the order of the placeholders: 1 is bookUrl, 2 the lower
        // bound on `index`, 3 the LIMIT.
        _statement.n0(_argIndex, index);
        _argIndex = 3;
        _statement.n0(_argIndex, count);
        final CancellationSignal _cancellationSignal = s1.c_2.a();
        return h0_2.b(__db, false, _cancellationSignal, new Callable<List<ChapterBean>>() {
            @Override
            public List<ChapterBean> call() throws Exception {
                final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order that SELECT * returns
                    // does not matter to the mapping below.
                    final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
                    final int _cursorIndexOfShopName = s1.b_2.e(_cursor, "shopName");
                    final int _cursorIndexOfBookUrl = s1.b_2.e(_cursor, "bookUrl");
                    final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
                    final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
                    final int _cursorIndexOfIndex = s1.b_2.e(_cursor, "index");
                    final int _cursorIndexOfContent = s1.b_2.e(_cursor, "content");
                    final int _cursorIndexOfStart = s1.b_2.e(_cursor, "start");
                    final int _cursorIndexOfEnd = s1.b_2.e(_cursor, "end");
                    // Sized from the cursor's row count, so the list never grows past LIMIT.
                    final List<ChapterBean> _result = new ArrayList<ChapterBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChapterBean _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpShopName;
                        if (_cursor.isNull(_cursorIndexOfShopName)) {
                            _tmpShopName = null;
                        } else {
                            _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final long _tmpStart;
                        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        // Constructor arguments follow the same column order as the insert.
                        // Changing ChapterBean's parameter order means changing every call like
                        // this one.
                        _item = new ChapterBean(_tmpId, _tmpShopName, _tmpBookUrl, _tmpUrl, _tmpName, _tmpIndex, _tmpContent, _tmpStart, _tmpEnd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally so it is released even if reading a row
                    // throws.
                    _cursor.close();
                    _statement.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object countChapters(final String bookUrl,
            final t9.c_2<? super Integer> $completion) {
        // count(*) always yields exactly one row, and it holds 0 when nothing matches. That
        // includes a null bookUrl, since bookUrl = NULL is never true.
        final String _sql = "SELECT count(*) FROM cached_chapters WHERE bookUrl=?";
        final k1_2 _statement = k1_2.d(_sql, 1);
        int _argIndex = 1;
        if (bookUrl == null) {
            _statement.c1(_argIndex);
        } else {
            _statement.D(_argIndex, bookUrl);
        }
        final CancellationSignal _cancellationSignal = s1.c_2.a();
        return h0_2.b(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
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
    public Object getChapterByUrl(final String url,
            final t9.c_2<? super ChapterBean> $completion) {
        // url is not constrained in this query. If several rows share a url, only the first cursor
        // row is returned, and with no ORDER BY which row comes first is not fixed. A null url
        // matches nothing, and the method then returns null.
        final String _sql = "SELECT * FROM cached_chapters WHERE url=?";
        final k1_2 _statement = k1_2.d(_sql, 1);
        int _argIndex = 1;
        if (url == null) {
            _statement.c1(_argIndex);
        } else {
            _statement.D(_argIndex, url);
        }
        final CancellationSignal _cancellationSignal = s1.c_2.a();
        return h0_2.b(__db, false, _cancellationSignal, new Callable<ChapterBean>() {
            @Override
            public ChapterBean call() throws Exception {
                final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = s1.b_2.e(_cursor, "id");
                    final int _cursorIndexOfShopName = s1.b_2.e(_cursor, "shopName");
                    final int _cursorIndexOfBookUrl = s1.b_2.e(_cursor, "bookUrl");
                    final int _cursorIndexOfUrl = s1.b_2.e(_cursor, "url");
                    final int _cursorIndexOfName = s1.b_2.e(_cursor, "name");
                    final int _cursorIndexOfIndex = s1.b_2.e(_cursor, "index");
                    final int _cursorIndexOfContent = s1.b_2.e(_cursor, "content");
                    final int _cursorIndexOfStart = s1.b_2.e(_cursor, "start");
                    final int _cursorIndexOfEnd = s1.b_2.e(_cursor, "end");
                    final ChapterBean _result;
                    // Returns null when no row matches, so callers must handle a missing chapter.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpShopName;
                        if (_cursor.isNull(_cursorIndexOfShopName)) {
                            _tmpShopName = null;
                        } else {
                            _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
                        }
                        final String _tmpBookUrl;
                        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
                            _tmpBookUrl = null;
                        } else {
                            _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final long _tmpStart;
                        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
                        final long _tmpEnd;
                        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        _result = new ChapterBean(_tmpId, _tmpShopName, _tmpBookUrl, _tmpUrl, _tmpName, _tmpIndex, _tmpContent, _tmpStart, _tmpEnd);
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
    public Object getContentByUrl(final String url, final t9.c_2<? super String> $completion) {
        // Returns null both when no row matches and when the row's content is NULL. Callers cannot
        // tell these two cases apart from the result alone.
        final String _sql = "SELECT content FROM cached_chapters WHERE url=?";
        final k1_2 _statement = k1_2.d(_sql, 1);
        int _argIndex = 1;
        if (url == null) {
            _statement.c1(_argIndex);
        } else {
            _statement.D(_argIndex, url);
        }
        final CancellationSignal _cancellationSignal = s1.c_2.a();
        return h0_2.b(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = s1.c_2.f(__db, _statement, false, null);
                try {
                    final String _result;
                    // Only the first row is read. The same duplicate-url rule as getChapterByUrl
                    // applies here.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
