/*
 * Stores reading records in my_read_records through Room, on top of BaseDao. A record is looked up
 * by its bookMd5 value. Records are removed either by a single bookUrl or by a list of bookMd5
 * values, so a caller uses whichever key it holds.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnevo.app.model.ReadRecordBean

@Dao
interface ReadRecordDao : BaseDao<ReadRecordBean> {
    /**
     * Returns null when the book has no record yet.
     */
    @Query("SELECT * FROM my_read_records WHERE `bookMd5`== :bookMd5")
    suspend fun findByBookMd5(bookMd5: String): ReadRecordBean?

    @Query("SELECT * FROM my_read_records")
    suspend fun getAll(): List<ReadRecordBean>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(readRecordBean: ReadRecordBean)
    @Update
    suspend fun updateRecord(readRecordBean: ReadRecordBean)

    @Query("delete from my_read_records where bookUrl == :bookUrl")
    suspend fun deleteByBookUrl(bookUrl: String)

    /**
     * Room binds each list element separately, so an empty list removes nothing.
     */
    @Query("delete from my_read_records where bookMd5 in (:list)")
    suspend fun deleteByBookMd5s(list: ArrayList<String>)

}
