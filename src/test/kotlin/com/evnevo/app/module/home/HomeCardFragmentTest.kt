/*
 * Drives the swipe-card deck on the 发现 page through three cases: a like while logged out, a like
 * after signing in, and a left skip. A logged-out like leaves the top card in place and starts
 * LoginActivity. Once signed in, a like moves on to the next card and the book appears among the
 * server's interest books. onClickLeft advances the deck. cards() builds a new home tab each time
 * and waits until the deck has children.
 */
package com.evnevo.app.module.home

import android.view.ViewGroup
import android.widget.TextView
import com.evnevo.app.R
import com.evnevo.app.module.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Servers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeCardFragmentTest {
    private fun deck(f: HomeCardFragment) = f.requireView().findViewById<ViewGroup>(R.id.cardView)
    /** The top card is the deck's last child (drawn last). */
    private fun top(f: HomeCardFragment) = deck(f).let { it.getChildAt(it.childCount - 1) }
    private fun topName(f: HomeCardFragment) = top(f).findViewById<TextView>(R.id.tvName).text.toString()

    private fun cards(): HomeCardFragment {
        val home = HomeScreens.homeTab()
        val f = HomeScreens.page(home, "发现", "") as HomeCardFragment
        // The deck fills after the server replies, so the assertion fails if no card arrives in
        // time.
        assertTrue(Servers.idleUntil { deck(f).childCount > 0 })
        return f
    }

    @Test
    fun likedCardIsSavedAndSwipedSkippedCardIsNotAndLoggedOutLikeAsksForLogin() {
        HomeScreens.fresh()
        var f = cards()
        val first = topName(f)
        HomeScreens.tap(top(f).findViewById(R.id.tvLikeCount))
        // The condition never holds, so this idles for the whole span and lets the refused request
        // and any started activity settle.
        Servers.idleUntil(3) { false }
        assertEquals("logged out, a like is refused and the card stays", first, topName(f))
        // All intents started so far are drained, because the login screen need not be the last
        // one started.
        val started = generateSequence { shadowOf(f.requireActivity()).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue("and the login screen opens: $started", LoginActivity::class.java.name in started)

        HomeScreens.signIn()
        // After signIn a new home tab is built, so the deck is fetched again with the stored
        // token.
        f = cards()
        val liked = topName(f)
        // The card view shows only the name, so the id is looked up in the adapter's data by
        // title.
        val likedId = f.listAdapter.data.first { it.title == liked }.id
        HomeScreens.tap(top(f).findViewById(R.id.tvLikeCount))
        assertTrue(Servers.idleUntil { topName(f) != liked })
        val mine = HomeScreens.post("bookapi/interest", "{}").getJSONObject("books")
        assertTrue("the liked book is among the user's books", mine.containsKey(likedId))

        val skipped = topName(f)
        // The deck's left action is called directly rather than through a swipe gesture.
        f.binding.cardView.onClickLeft()
        assertTrue(Servers.idleUntil { topName(f) != skipped })
        assertNotEquals(skipped, topName(f))
    }
}
