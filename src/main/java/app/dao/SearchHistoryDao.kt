/*
 * Records search keywords in the search_history table through Room. getAll lists entries newest
 * first by updateTime. getByKeyword finds an entry by its exact keyword. Entries are deleted by
 * one keyword or by a list of keywords.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnevo.app.model.SearchHistoryModel

@Dao
interface SearchHistoryDao : BaseDao<SearchHistoryModel> {
    @Query("SELECT * FROM search_history  ORDER BY updateTime DESC")
    suspend fun getAll(): MutableList<SearchHistoryModel>

    /**
     * Returns null for a keyword never stored. If several rows share the keyword, Room returns
     * only the first row the query yields.
     */
    @Query("SELECT * FROM search_history WHERE `keyword`== :keyword")
    suspend fun getByKeyword(keyword: String): SearchHistoryModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(searchHistoryModel: SearchHistoryModel)
    @Update
    suspend fun updateHistory(searchHistoryModel: SearchHistoryModel)

    @Query("delete from search_history where keyword ==  :keyword")
    suspend fun deleteByKeyword(keyword: String)

    /**
     * Each keyword in the list is bound as its own argument, and a keyword that is not stored is
     * ignored.
     */
    @Query("delete from search_history where keyword in (:list)")
    suspend fun deleteByKeywords(list: ArrayList<String>)
}
