/*
 * Reads and writes the my_book table through Room, adding queries to BaseDao's generic writes.
 * Lists come back newest first by updateTime. Favorites are rows whose favorite column equals 1.
 * Books are looked up by bookUrl or by name.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnevo.app.model.BookModel

@Dao
interface BookDao : BaseDao<BookModel> {
    @Query("SELECT * FROM my_book  ORDER BY updateTime DESC")
    suspend fun getAllBooks(): List<BookModel>

    /**
     * Returns null when no row has this url.
     */
    @Query("SELECT * FROM my_book WHERE bookUrl = :bookUrl")
    suspend fun findBookByUrl(bookUrl: String): BookModel?

    @Query("SELECT * FROM my_book WHERE `favorite`== 1 ORDER BY updateTime DESC")
    suspend fun getFavoriteBooks(): List<BookModel>?
    @Query("SELECT * FROM my_book WHERE bookUrl = :bookUrl AND `favorite`==1")
    suspend fun getFavoriteByUrl(bookUrl: String): BookModel?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(bookModel: BookModel)
    @Update
    suspend fun updateBook(bookModel: BookModel)

    /**
     * Room expands the list into one bind argument per element, so an empty list deletes nothing.
     */
    @Query("delete from my_book where bookUrl in (:urlList)")
    suspend fun deleteByUrls(urlList: ArrayList<String>)

    @Query("SELECT * FROM my_book WHERE name IN (:names)")
    suspend fun getByNames(names: List<String>): List<BookModel>

    /**
     * The name matches as a substring: "sea" finds a favorite named "The Sea Wolf". A % or _ in
     * the input also acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM my_book WHERE `favorite`== 1 and name LIKE '%' || :bookName || '%'")
    suspend fun searchFavoriteBooks(bookName: String): List<BookModel>
}
