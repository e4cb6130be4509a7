/*
 * Keeps user replacement rules in the user_replace table, grouped per book by bookUrlMd5. Rules
 * are read or deleted per book and inserted one at a time or as a list, with conflicting keys
 * replaced. deleteAllRules empties the whole table.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evnevo.app.model.ReplaceBean

@Dao
interface ReplaceDao : BaseDao<ReplaceBean> {

    @Query("delete from user_replace where bookUrlMd5 in (:list)")
    suspend fun deleteByBookUrlMd5s(list: ArrayList<String>)

    @Query("delete from user_replace")
    suspend fun deleteAllRules()

    /**
     * A book with no rules yields an empty list, not null.
     */
    @Query("SELECT * FROM user_replace  WHERE `bookUrlMd5`== :bookUrlMd5")
    suspend fun getByBookUrlMd5(bookUrlMd5: String): MutableList<ReplaceBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplace(webClientModel: ReplaceBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplaceList(clients: ArrayList<ReplaceBean>)
}
