package app.book

import app.frame.PrefApiClient
import app.helpers.MemberPrefs
import app.reader.AuthorBookListViewModel
import com.evnevo.app.model.BookEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers

/** Books on the API server stand-in (its seed), through the book view models. */
@RunWith(RobolectricTestRunner::class)
class BookApiTest {

    @Before
    fun setUp() {
        Servers.api
        MemberPrefs.putString("sp_base_url", "https://t2.books.example:32680/")
        PrefApiClient.initRetrofit()
    }

    @Test
    fun searchCategoryPagesBookDataAndSources() {
        // Search by an author's name: that author's two books, and no others.
        val search = BookSearchViewModel()
        search.searchBooks("林小舟")
        assertTrue(Servers.idleUntil { search.books.value != null })
        assertEquals(setOf("城南旧巷", "长安驿马"), search.books.value!!.map { it.title }.toSet())
        assertTrue(search.books.value!!.all { it.author == "林小舟" })

        // The history category (22 books) page by page, 20 to a page, as the list screen loads more.
        val category = CategoryBookListViewModel()
        category.categoryId = "4"
        val pages = ArrayList<List<BookEntity>>()
        category.bookListLiveData.observeForever { pages.add(it) }
        for (page in 1..3) {
            category.page = page
            category.loadBooks()
            assertTrue(Servers.idleUntil { pages.size == page })
        }
        assertEquals(listOf(20, 2, 0), pages.map { it.size })
        val ids = pages.flatten().map { it.id }
        assertEquals(22, ids.toSet().size)
        assertTrue("长安驿马" in pages.flatten().map { it.title })

        // Book data for an id, with the recommendations of its category.
        val detail = BookDetailViewModel()
        detail.bookIdLiveData.value = "3"
        detail.loadBookDetail()
        assertTrue(Servers.idleUntil { detail.recommendLiveData.value != null })
        with(detail.bookLiveData.value!!) {
            assertEquals("3", id)
            assertEquals("城南旧巷", title)
            assertEquals("林小舟", author)
            assertEquals(listOf("都市", "日常"), tags)
        }
        assertTrue(detail.recommendLiveData.value!!.none { it.id == "3" })

        // The sources of a book by its id, heaviest first.
        val sources = AuthorBookListViewModel()
        sources.loadBookSources("1")
        assertTrue(Servers.idleUntil { sources.sourceList.value != null })
        assertEquals(listOf("https://books.example:32681/book/1/", "https://localhost:32681/book/1/"),
            sources.sourceList.value!!.map { it.url })
        assertEquals(listOf(9, 5), sources.sourceList.value!!.map { it.num })
        assertTrue(sources.sourceList.value!!.all { it.title == "星河剑歌" })
    }
}
