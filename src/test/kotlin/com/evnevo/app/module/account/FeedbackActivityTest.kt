/*
 * Drives the feedback screen after a password login. Empty or blank content is refused with a
 * toast. Valid content with a contact is sent once and closes the screen. The same content sent
 * again from a new screen is refused without a second request.
 */
package com.evnevo.app.module.account

import com.alibaba.fastjson.JSONObject
import com.evnevo.app.module.account.AccountScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    /**
     * Every feedback body the server received, or an empty list when none arrived.
     */
    private fun sent() = Servers.api.received["feedback"]?.map { it as JSONObject }.orEmpty()

    @Test
    fun sendsContentAndContactOnceAndRefusesEmptyOrRepeatedOnes() {
        AccountScreens.logIn()
        // nanoTime makes the text unique, so feedback from earlier runs cannot match it.
        val text = "书架排序乱了 " + System.nanoTime()
        val a = AccountScreens.start(FeedbackActivity::class.java)
        a.binding.contactInput.setText("qq 12345")
        tap(a.binding.btnCommit)
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())
        // Content made only of spaces is refused like empty content.
        a.binding.feedbackInput.setText("   ")
        tap(a.binding.btnCommit)
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())

        a.binding.feedbackInput.setText(text)
        assertEquals(text.length.toString(), a.binding.tvTextCount.text.toString())
        tap(a.binding.btnCommit)
        assertTrue(Servers.idleUntil { a.isFinishing })
        assertEquals("提交成功,我们将尽快与您取得联系", ShadowToast.getTextOfLatestToast())
        val got = sent().single { it.getString("content") == text }
        assertEquals("qq 12345", got.getString("contact"))

        // the same feedback again is refused without sending
        val b = AccountScreens.start(FeedbackActivity::class.java)
        b.binding.feedbackInput.setText(text)
        b.binding.contactInput.setText("qq 12345")
        tap(b.binding.btnCommit)
        assertEquals("该反馈内容已经提交过，请耐心等待处理结果", ShadowToast.getTextOfLatestToast())
        // Waits one second and expects the screen to stay open.
        assertFalse(Servers.idleUntil(1) { b.isFinishing })
        // Still one stored copy, so the second attempt never reached the server.
        assertEquals(1, sent().count { it.getString("content") == text })
    }
}
