/*
 * Declares Room access to the website_page table: inserts that overwrite on key conflict, updates
 * singly or as one transaction, listing in ascending sort order, a row count, and deletion by id
 * or of every row.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evnevo.app.model.WebsitePage

@Dao
interface WebsitePageDao : BaseDao<WebsitePage> {

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertPage(page: WebsitePage)

    @androidx.room.Update
    suspend fun updatePage(page: WebsitePage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPages(pages: ArrayList<WebsitePage>)

    @Query("SELECT * FROM website_page ORDER BY sort ASC")
    suspend fun getAll(): List<WebsitePage>

    @Query("delete from website_page where id in (:list)")
    suspend fun deleteByIds(list: ArrayList<Long>)

    @Query("delete from website_page")
    suspend fun deleteAll()

    @Query("SELECT count(*) FROM website_page")
    suspend fun countPages(): Int

    /**
     * All updates commit together or not at all; pages whose primary key is not already stored
     * stay absent.
     */
    @Transaction
    suspend fun replacePages(webPages: ArrayList<WebsitePage>) {
        for (webPage in webPages) {
            updatePage(webPage)
        }
    }
}
