/*
 * Checks that the home tab's view model saves search keywords, lists them newest first without
 * duplicates, and clears them.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModelProvider
import com.evnevo.app.module.home.HomeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @Test
    fun searchesAreSavedListedNewestFirstAndCleared() {
        HomeScreens.fresh()
        // ViewModelProvider on the home tab returns the instance the tab itself uses, so the test
        // sees the same history the screen would show.
        val vm = ViewModelProvider(HomeScreens.homeTab())[HomeViewModel::class.java]   // the home tab's own
        fun keywords() = vm.searchHistory.value?.map { it.keyword }
        val a = "星河" + System.nanoTime(); val b = "城南" + System.nanoTime()
        vm.saveKeyword(a); Servers.idleUntil { keywords()?.contains(a) == true }
        // The pause puts the next save at a later millisecond, so each save has a distinct time.
        Thread.sleep(5)
        vm.saveKeyword(b); Servers.idleUntil { keywords()?.contains(b) == true }
        Thread.sleep(5)
        // Saving a again must move it back to the front rather than add a second entry.
        vm.saveKeyword(a); Servers.idleUntil { keywords()?.firstOrNull() == a }
        assertEquals(listOf(a, b), keywords()!!.filter { it == a || it == b })
        assertEquals("a keyword is kept once", 1, keywords()!!.count { it == a })

        // After clearing, the whole list must become empty, including entries that did not come
        // from this test.
        vm.clearHistory()
        assertTrue(Servers.idleUntil { keywords()?.isEmpty() == true })
    }
}
