/*
 * Declares Room access to website_history. This one table holds browsing entries, favorites and
 * groups, told apart by the isGroup and isFavorites flags and linked through parentId. Writes
 * either overwrite on key conflict or update inside one transaction. Reads return history newest
 * first by updateTime, and favorites or groups in ascending sort order.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evnevo.app.model.WebsiteHistory

@Dao
interface WebsiteHistoryDao : BaseDao<WebsiteHistory> {

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: WebsiteHistory)

    @androidx.room.Update
    suspend fun updateHistory(history: WebsiteHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistories(histories: ArrayList<WebsiteHistory>)

    @Query("SELECT * FROM website_history WHERE url = :url")
    suspend fun getHistoryByUrl(url: String): List<WebsiteHistory>

    @Query("delete from website_history where url in (:list)")
    suspend fun deleteByUrls(list: ArrayList<String>)

    /**
     * Both bounds are inclusive: with startTime 1000 and endTime 2000, rows stamped 1000 or 2000
     * both match. Returns null when none match, and only one row when several do.
     */
    @Query("SELECT * FROM website_history WHERE url = :url AND updateTime >= :startTime AND updateTime <= :endTime")
    suspend fun getHistoryInRange(url: String, startTime: Long, endTime: Long): WebsiteHistory?

    @Query("SELECT * FROM website_history WHERE isGroup == 1 ORDER BY sort ASC")
    suspend fun getGroups(): List<WebsiteHistory>

    @Query("SELECT * FROM website_history WHERE parentId = :parentId AND isFavorites == 1 ORDER BY sort ASC")
    suspend fun getFavoritesByParent(parentId: Long): List<WebsiteHistory>

    @Query("delete from website_history")
    suspend fun deleteAll()

    /**
     * Updates every entry in one transaction, so a failure partway leaves none changed; entries
     * not already stored are skipped rather than inserted.
     */
    @Transaction
    suspend fun replaceHistories(webHistorys: ArrayList<WebsiteHistory>) {
        for (webHistory in webHistorys) {
            updateHistory(webHistory)
        }
    }
    @Query("SELECT * FROM website_history ORDER BY updateTime DESC")
    suspend fun getAllHistory(): List<WebsiteHistory>

    @Query("SELECT count(*) FROM website_history WHERE isFavorites == 1")
    suspend fun countFavorites(): Int

    @Query("SELECT * FROM website_history WHERE isFavorites == 1 ORDER BY sort ASC")
    suspend fun getFavorites(): List<WebsiteHistory>

    @Query("SELECT * FROM website_history WHERE isGroup == 0 ORDER BY updateTime DESC")
    suspend fun getNonGroupHistory(): List<WebsiteHistory>
}
