/*
 * Manages the my_book_shelf table through Room, on top of BaseDao's generic writes. Rows are found
 * by bookUrl, by the integer bookIdInt, or by name, either singly or as a list. They are deleted
 * by a url list, a name list or one name. Favorite rows are those whose favorite column equals 1.
 * List results are newest first by updateTime, except the name-list lookup, which sets no order.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnevo.app.model.BookShelfModel

@Dao
interface BookShelfDao : BaseDao<BookShelfModel> {
    /**
     * Despite its name, this query returns every row, favorite or not.
     */
    @Query("SELECT * FROM my_book_shelf  ORDER BY updateTime DESC")
    suspend fun getAllFavoriteShelves(): MutableList<BookShelfModel>

    @Query("SELECT * FROM my_book_shelf WHERE bookUrl = :bookUrl")
    suspend fun findByUrl(bookUrl: String): BookShelfModel?

    @Query("SELECT * FROM my_book_shelf WHERE bookIdInt = :bookId")
    suspend fun getByBookIdInt(bookId: Int): BookShelfModel?

    @Query("SELECT * FROM my_book_shelf WHERE name = :bookName")
    suspend fun getByName(bookName: String): BookShelfModel?
    @Query("SELECT * FROM my_book_shelf WHERE name IN (:names)")
    suspend fun getByNameList(names: List<String>): List<BookShelfModel>

    /**
     * Only favorite rows whose url is in the list come back. A url with no matching row is simply
     * absent from the result.
     */
    @Query("SELECT * FROM my_book_shelf WHERE `favorite`== 1 and bookUrl in (:urlList)")
    suspend fun getFavoriteByUrls(urlList: ArrayList<String>): List<BookShelfModel>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShelf(bookModel: BookShelfModel)
    @Update
    suspend fun updateShelf(bookModel: BookShelfModel)

    @Query("delete from my_book_shelf where bookUrl in (:urlList)")
    suspend fun deleteByUrls(urlList: ArrayList<String>)

    @Query("delete from my_book_shelf where name in (:nameList)")
    suspend fun deleteBookShelvesByNames(nameList: ArrayList<String>)
    @Query("delete from my_book_shelf where name = :bookName")
    suspend fun deleteBookShelfByName(bookName: String)

    /**
     * Matches the name as a substring among favorites only, and returns an empty list when nothing
     * matches.
     */
    @Query("SELECT * FROM my_book_shelf WHERE `favorite`== 1 and name LIKE '%' || :bookName || '%'")
    suspend fun searchFavoriteShelves(bookName: String): MutableList<BookShelfModel>
}
