package app.viewmodel2

import app.account.RegisterViewModel
import app.frame.PrefApiClient
import app.helpers.MemberPrefs
import app.viewmodel.AccountViewModel
import com.evnevo.app.model.AskBookEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Servers
import kotlin.random.Random

/** Comments, likes and ask-book answers on the API server stand-in, through the community view models. */
@RunWith(RobolectricTestRunner::class)
class CommunityApiTest {

    @Before
    fun setUp() {
        Servers.api
        MemberPrefs.putString("sp_base_url", "https://t2.books.example:32680/")
        PrefApiClient.initRetrofit()
        // A new reader signs up, so the counts below start from this user's first act.
        val phone = "137" + (10000000 + Random.nextInt(90000000))
        var sent = false
        AccountViewModel().sendVerificationCode(phone, 1) { sent = true }
        assertTrue(Servers.idleUntil { sent })
        var done = false
        RegisterViewModel().register(phone, "secret1", Servers.api.lastCode(phone)!!, { done = true }, { throw AssertionError(it) })
        assertTrue(Servers.idleUntil { done })
    }

    /** The article screen's model for the seed article 101, loaded as the screen opens it. */
    private fun openArticle(): ArticleDetailViewModel = ArticleDetailViewModel().apply {
        messageLiveData2.value = "101"
        load()
        assertTrue(Servers.idleUntil { articleLiveData.value != null && commentListLiveData.value != null })
    }

    @Test
    fun commentLikeAndAnswerAreListedBackWithCounts() {
        // A comment and a like on the article.
        val before = openArticle()
        val article = before.articleLiveData.value!!
        assertEquals(0, article.liked)
        before.sendComment("101", "两本都读完了，推荐。", "0", "0", "", "")
        assertTrue(Servers.idleUntil { before.updatedCommentLiveData.value != null })
        var likeSent = false
        before.likeArticle("101", "like") { likeSent = true }
        assertTrue(Servers.idleUntil { likeSent })

        val after = openArticle()
        val posted = after.commentListLiveData.value!!.single { it.id == before.updatedCommentLiveData.value!!.id }
        assertEquals("两本都读完了，推荐。", posted.remark)
        assertEquals(MemberPrefs.loginUser!!.id, posted.uuidData!!.id)
        assertTrue(posted.addTime.toLong() * 1000 <= System.currentTimeMillis())
        with(after.articleLiveData.value!!) {
            assertEquals(article.commendCount.toInt() + 1, commendCount.toInt())
            assertEquals(article.liveCount.toInt() + 1, liveCount.toInt())
            assertEquals(1, liked)
        }

        // An answer to an ask-book post, with a book attached.
        val list = AskBookListViewModel()
        list.loadAskBooks()
        assertTrue(Servers.idleUntil { list.askBookResult.value != null })
        val ask: AskBookEntity = list.askBookResult.value!!.data.single { it.id == "201" }
        val push = AskBookPushViewModel()
        push.sendComment("201", "《深空回声》正合适。", "0", "0", "", "", arrayListOf("4"))
        assertTrue(Servers.idleUntil { push.sendResult.value != null })
        assertTrue(push.sendResult.value!!.isSucceed)
        push.messageData2.value = "201"
        push.loadComments(1, "0")
        assertTrue(Servers.idleUntil { push.commentResponse.value != null })
        val answer = push.commentResponse.value!!.data.single { it.remark == "《深空回声》正合适。" }
        assertEquals(listOf("4"), answer.bookIds)
        assertEquals("深空回声", push.commentResponse.value!!.books["4"]!!.title)

        list.askBookResult.value = null
        list.loadAskBooks()
        assertTrue(Servers.idleUntil { list.askBookResult.value != null })
        val again = list.askBookResult.value!!.data.single { it.id == "201" }
        assertEquals(ask.remarkNum.toInt() + 1, again.remarkNum.toInt())
        assertTrue("4" in again.bookIds)
    }

    @Test
    fun withoutLoginTheServerRefusesAndTheScreensSayWhy() {
        MemberPrefs.accessToken = ""
        val article = openArticle()
        val count = article.articleLiveData.value!!.liveCount

        // A like: LikeCallback toasts the server's message and onSucceed is not called.
        article.likeArticle("101", "like") { throw AssertionError("liked without login") }
        assertTrue(Servers.idleUntil { ShadowToast.getTextOfLatestToast() == "请先登录" })

        // An answer to an ask-book post: a failed result with the server's code and message.
        val push = AskBookPushViewModel()
        push.sendComment("201", "没登录也想回答", "0", "0", "", "", null)
        assertTrue(Servers.idleUntil { push.sendResult.value != null })
        with(push.sendResult.value!!) {
            assertFalse(isSucceed)
            assertEquals("401", code)
            assertEquals("请先登录", msg)
        }

        // Nothing was stored: the like count is unchanged and the answer is not listed.
        assertEquals(count, openArticle().articleLiveData.value!!.liveCount)
        push.messageData2.value = "201"
        push.loadComments(1, "0")
        assertTrue(Servers.idleUntil { push.commentResponse.value != null })
        assertTrue(push.commentResponse.value!!.data.none { it.remark == "没登录也想回答" })
    }
}
