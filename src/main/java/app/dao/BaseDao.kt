/*
 * Supplies generic Room write operations for one entity, a list or an array to every DAO interface
 * that extends it. All are suspend functions and must be called from a coroutine. Inserts replace
 * a row whose primary key already exists rather than failing. Updates and deletes match rows by
 * primary key.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(element: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArray(elements: Array<T>)

    @Update
    suspend fun updateAll(elements: List<T>)

    @Update
    suspend fun update(element: T)

    @Update
    suspend fun updateArray(elements: Array<T>)

    @Delete
    suspend fun delete(element: T)

    @Delete
    suspend fun deleteAll(elements: List<T>)

    @Delete
    suspend fun deleteArray(elements: Array<T>)
}
