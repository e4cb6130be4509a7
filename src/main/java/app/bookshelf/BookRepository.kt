package app.bookshelf

import com.evnevo.app.model.BookShelfModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Book repositories. The shelf operations emit nothing in a repository that does not keep shelf
 * books; BookShelfRepositoryImpl overrides them.
 */
interface BookRepository {
    suspend fun deleteBook(book: BookShelfModel, onSuccess: (String) -> Unit, onError: (String) -> Unit): Flow<BookShelfModel> = emptyFlow()

    suspend fun deleteBooks(bookNams: ArrayList<String>, onSuccess: (String) -> Unit, onError: (String) -> Unit): Flow<ArrayList<String>> = emptyFlow()

    suspend fun getALLFavoriteBooks(keyword: String, onSuccess: (String) -> Unit, onError: (String) -> Unit): Flow<List<BookShelfModel>> = emptyFlow()

    suspend fun addBook(book: BookShelfModel, onSuccess: (String) -> Unit, onError: (String) -> Unit): Flow<BookShelfModel> = emptyFlow()
}
