/*
 * Declares Room access to the website_common table of site icons: inserts that overwrite on key
 * conflict, listing in ascending sort order, single or batched updates, and deletion by URL or of
 * every row.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.evnevo.app.model.WebIcon

/**
 * 网页图标数据访问对象，提供图标的增删改查等数据库操作
 */
@Dao
interface WebIconDao : BaseDao<WebIcon> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIcon(webIcon: WebIcon)

    @Query("SELECT * FROM website_common ORDER BY sort ASC")
    suspend fun getAll(): List<WebIcon>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIcons(clients: ArrayList<WebIcon>)

    @Update
    suspend fun updateIcon(webIcon: WebIcon)

    /**
     * Runs every update inside one transaction, so either all listed icons change or none do; an
     * icon whose primary key is not already stored is not added.
     */
    @Transaction
    suspend fun replaceIcons(webIcons: ArrayList<WebIcon>) {
        for (webIcon in webIcons) {
            updateIcon(webIcon)
        }
    }

    @Query("delete from website_common where url in (:list)")
    suspend fun deleteByUrls(list: ArrayList<String>)

    @Query("delete from website_common")
    suspend fun deleteAll()

}
