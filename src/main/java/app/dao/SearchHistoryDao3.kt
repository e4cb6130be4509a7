/*
 * Declares Room queries on the web_client table. Inserts overwrite a row on key conflict. Other
 * queries cover lookup by client, update, listing, and deleting all or selected clients.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnevo.app.model.SearchHistoryModel
import com.evnevo.app.model.WebClientModel

@Dao
interface SearchHistoryDao3 : BaseDao<SearchHistoryModel> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClient(history: WebClientModel)

    /**
     * Returns null when no row has this client value; if several rows match, only the first is
     * returned.
     */
    @Query("SELECT * FROM web_client WHERE `client`== :keyword")
    suspend fun getClient(keyword: String): WebClientModel?

    @Update
    suspend fun updateClient(history: WebClientModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClients(clients: ArrayList<WebClientModel>)

    @Query("SELECT * FROM web_client")
    suspend fun getAll(): List<WebClientModel>

    /**
     * Sets SQLite's stored autoincrement counter for web_client back to zero; it deletes no rows.
     */
    @Query("update sqlite_sequence set seq=0 where name = 'web_client'")
    suspend fun clearClientCache()

    @Query("delete from web_client")
    suspend fun deleteAllClients()

    @Query("delete from web_client where client in (:list)")
    suspend fun deleteClients(list: ArrayList<String>)

}
