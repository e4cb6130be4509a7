/*
 * Caches chapters in the cached_chapters table, tied to a book by bookUrl and ordered by the index
 * column. Chapters are read in pages, counted per book, fetched one at a time by chapter url, or
 * cleared for a whole book.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import com.evnevo.app.model.ChapterBean

@Dao
interface ChapterDao : BaseDao<ChapterBean> {

    @Query("DELETE FROM cached_chapters WHERE bookUrl=:bookUrl")
    suspend fun deleteByBookUrl(bookUrl: String)

    /**
     * Pages by index value, not by row offset. With start=100 and the default limit, it returns
     * the chapters with index 100 through 199 when the indices have no gaps.
     */
    @Query("SELECT * FROM cached_chapters WHERE bookUrl=:bookUrl AND `index`>=:start ORDER  BY `index` ASC LIMIT :limit")
    suspend fun getListByBookUrl(
        bookUrl: String,
        start: Int = 0,
        limit: Int = 100
    ): MutableList<ChapterBean>

    @Query("SELECT count(*) FROM cached_chapters WHERE bookUrl=:bookUrl")
    suspend fun countByBookUrl(bookUrl: String): Int

    /**
     * Returns null for an unknown url.
     */
    @Query("SELECT * FROM cached_chapters WHERE url=:url")
    suspend fun getByUrl(url: String): ChapterBean?

    @Query("SELECT content FROM cached_chapters WHERE url=:url")
    suspend fun getContentByUrl(url: String): String?
}
