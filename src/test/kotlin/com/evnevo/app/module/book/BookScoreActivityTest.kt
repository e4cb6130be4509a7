/*
 * A Robolectric test of BookScoreActivity opened for book 4 with action 2. It switches the status
 * to read, gives 4 stars and some text, and then reads the short reviews back from the server to
 * check the author, status and score stored.
 */
package com.evnevo.app.module.book

import android.content.Intent
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.evnevo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class BookScoreActivityTest {
    @Test
    fun statusStarsAndTextAreSentAndListed() {
        // The logged-in user's id comes from the login reply, to be compared with the stored
        // author.
        val me = BookScreens.logIn().getJSONObject("data").getString("users_id")
        // As the detail's "reading" button opens it.
        val score = BookScreens.start(BookScoreActivity::class.java,
            Intent(BookScreens.app, BookScoreActivity::class.java).putExtra("bookId", "4").putExtra("action", 2))
        // Tapping "read" replaces the intent's action 2, and is stored as acttag "3".
        BookScreens.tap(score.findViewById(R.id.tvReaded))
        // Four stars are stored doubled, as score "8".
        score.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        val text = "读完了，结尾很好 " + System.nanoTime()
        score.findViewById<EditText>(R.id.etContent).setText(text)
        val send = BookScreens.findText(score.window.decorView, "发布")!!
        BookScreens.tap(send)
        assertTrue(Servers.idleUntil { score.isFinishing })

        // The book's short reviews now hold it, with the status, stars (doubled) and text.
        val list = BookScreens.get("bookcomment/getscomm?id=4").getJSONArray("data").map { it as com.alibaba.fastjson.JSONObject }
        val mine = list.first { it.getString("cont") == text }
        assertEquals(me, mine.getString("users_id"))
        assertEquals("3", mine.getString("acttag"))
        assertEquals("8", mine.getString("score"))
    }
}
