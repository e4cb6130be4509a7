/*
 * Declares the Retrofit endpoints the app calls. Each returns an RxJava Observable, aliased as
 * ApiCall, that wraps a full Retrofit Response, so callers can check the HTTP status before
 * reading the body. Many payloads come inside DataWrapper, while several login, remark and
 * interest calls return a bare fastjson JSONObject or a dedicated response class. Data goes out in
 * three ways: query parameters on GETs and a few POSTs, path segments for the rule JSON lookup,
 * and HashMap or JSONObject bodies on most POSTs. Relative paths resolve against the base URL of
 * the Retrofit instance that builds this interface.
 */
package app.api

import com.alibaba.fastjson.JSONObject
import com.evnevo.android.booster.commons.model.response.DataWrapper
import com.evnevo.app.model.ADModel
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.AskBookAnswerHistoryResponse
import com.evnevo.app.model.AskBookCommentResponse
import com.evnevo.app.model.AskBookResponse
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookCommentReplyEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookRecommendResponse
import com.evnevo.app.model.BookSource
import com.evnevo.app.model.CommentEntity
import com.evnevo.app.model.MatchWebsite
import com.evnevo.app.model.MineArticleCommentEntity
import com.evnevo.app.model.RecommendArticle
import com.evnevo.app.model.User
import com.evnevo.app.model.UserAskBookResponse
import com.evnevo.app.model.UserInterestResponse

import io.reactivex.Observable as ApiCall

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation from these annotations. Because the return type is
 * Observable, an RxJava call adapter factory must be registered on the builder, or creating the
 * service methods fails.
 */
interface ApiService {

    @GET("ad/adInfor")
    fun getAdInfo(): ApiCall<Response<DataWrapper<ArrayList<ADModel>>>>

    /**
     * The leading slash makes Retrofit resolve this against the host root and drop any path the
     * base URL carries, unlike the relative paths elsewhere. The Any body type leaves parsing to
     * the caller.
     */
    @GET("/")
    fun getIndex(): ApiCall<Response<Any>>

    /**
     * All three values go out as query parameters, and Retrofit URL-encodes them, so a user agent
     * containing spaces or ampersands is escaped rather than splitting the query string.
     */
    @GET("uuid/getuuid")
    fun getUuid(
        @Query("uuid") uuid: String,
        @Query("platform") platform: String,
        @Query("useragent") useragent: String
    ): ApiCall<Response<DataWrapper<JSONObject>>>

    @GET("ad/top")
    fun getTopAd(): ApiCall<Response<DataWrapper<JSONObject>>>

    /**
     * The body is a fastjson JSONObject, so the converter registered on Retrofit must be able to
     * serialize that type. The response body is left untyped.
     */
    @POST("statistics")
    fun uploadStatistics(@Body bodyContentString: JSONObject): ApiCall<Response<Any>>

    /**
     * These four configuration fetches send no parameters. Only this one is parsed into
     * DataWrapper; the other three are typed Any, so callers decide how to read their structure.
     */
    @GET("pr2.json")
    fun getPr2Json(): ApiCall<Response<DataWrapper<JSONObject>>>

    @GET("json/tag.json")
    fun getTagJson(): ApiCall<Response<Any>>

    @GET("proxy.json")
    fun getProxyJson(): ApiCall<Response<Any>>

    @GET("jsrule")
    fun getJsRule(): ApiCall<Response<Any>>

    /**
     * Every loginapi call posts a HashMap whose entries become the request body through the
     * registered converter. This interface fixes no keys, so callers must supply the ones the
     * server reads.
     */
    @POST("loginapi/getversion")
    fun getVersion(
        @Body bodyContentString: HashMap<String, Any>
    ): ApiCall<Response<Any>>

    /**
     * Code login, password login, password change and sign-up return a bare JSONObject instead of
     * DataWrapper, so callers pull status and data fields out of it themselves.
     */
    @POST("loginapi/codelogin")
    fun loginByCode(
        @Body codeMap: HashMap<String, Any>
    ): ApiCall<Response<JSONObject>>

    @POST("loginapi/pwlogin")
    fun loginByPassword(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<JSONObject>>

    /**
     * Unlike the neighbouring login calls, the code request is unwrapped through DataWrapper with
     * a String payload.
     */
    @POST("loginapi/getCode")
    fun getLoginCode(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<String>>>

    @POST("loginapi/changepw")
    fun changePassword(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<JSONObject>>

    @POST("loginapi/signup")
    fun signUp(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<JSONObject>>

    @POST("other/feedback")
    fun submitOtherFeedback(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("ruleerr")
    fun reportRuleError(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    /**
     * Both values fill path segments. For example, beginWord a and clientUrlMd5 ff give
     * rulejson/a/ff.json. Retrofit percent-encodes path values by default, so a slash inside
     * beginWord becomes %2F and stays within one segment.
     */
    @GET("rulejson/{begin}/{clientUrlMd5}.json")
    fun getRuleJson(
        @Path("begin") beginWord: String,
        @Path("clientUrlMd5") clientUrlMd5: String
    ): ApiCall<Response<Any>>

    /**
     * A GET on a .txt path that carries five query parameters. The Int values are sent as decimal
     * text, so bookId 42 becomes bookId=42.
     */
    @GET("log/logclick.txt")
    fun logClick(
        @Query("url") url: String,
        @Query("bookId") bookId: Int,
        @Query("num") num: Int,
        @Query("date") date: String,
        @Query("title") title: String
    ): ApiCall<Response<DataWrapper<Any>>>

    // 获取书源
    @POST("bookapi/booklist")
    fun getBookList(
        @Body bodyContentString: HashMap<String, Any>
    ): ApiCall<Response<DataWrapper<ArrayList<BookEntity>>>>

    // 获取书源2
    @POST("bookapi/bt")
    fun getBookBt(
        @Body bodyContentString: HashMap<String, Any>
    ): ApiCall<Response<DataWrapper<ArrayList<BookEntity>>>>

    // 搜索数据
    @POST("bookapi/searchbooks")
    fun searchBooks(
        @Body bodyContentString: HashMap<String, Any>
    ): ApiCall<Response<DataWrapper<ArrayList<BookEntity>>>>


    /**
     * Shares the getbookid route with getBookIdString below. This variant reads data as a list of
     * sources, so the chosen method must match the shape the server returns for the given body.
     */
    @POST("getbookid")
    fun getBookIdSources(
        @Body bodyContentString: HashMap<String, Any>
    ): ApiCall<Response<DataWrapper<ArrayList<BookSource>>>>

    /**
     * String-typed view of getbookid, for calls where data is a plain string.
     */
    @POST("getbookid")
    fun getBookIdString(
        @Body bodyContentString: HashMap<String, Any>
    ): ApiCall<Response<DataWrapper<String>>>

    @POST("feedback")
    fun getFeedbackSources(
        @Body bodyContentString: HashMap<String, Any>
    ): ApiCall<Response<DataWrapper<ArrayList<BookSource>>>>

    /**
     * Unlike the other book-source lookups, this one posts a JSONObject body rather than a
     * HashMap.
     */
    @POST("getbooklink")
    fun getBookLinks(
        @Body bodyContentString: JSONObject
    ): ApiCall<Response<DataWrapper<ArrayList<BookSource>>>>

    @POST("getresults")
    fun getMatchResults(
        @Body bodyContentString: HashMap<String, Any>
    ): ApiCall<Response<DataWrapper<ArrayList<MatchWebsite>>>>

    /**
     * Both uploads type the wrapped payload as Any, so only DataWrapper's own fields are usable
     * from the result.
     */
    @POST("upresults")
    fun uploadResults(@Body bodyContentString: JSONObject): ApiCall<Response<DataWrapper<Any>>>

    @POST("uplink")
    fun uploadLink(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>
    // 获取我的评论
    @POST("remark/getremark")
    fun getRemarks(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<ArrayList<CommentEntity>>>>

    // 获取书籍信息
    @POST("bookapi/getbookdata")
    fun getBookData(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<BookEntity>>>


    // 获取推荐书籍
    @POST("bookapi/recombooks")
    fun getRecommendBooks(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<BookRecommendResponse>>

    // 获取分类目录下的书籍
    @POST("bookapi/catebook")
    fun getCategoryBooks(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<ArrayList<BookEntity>>>>


    /**
     * Two routes lead to a User. This one posts a body map, while getUserInfo passes the id as the
     * users_id query.
     */
    @POST("usersapi/getuserdata")
    fun getUserData(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<User>>>

    @GET("yuser/userinfo")
    fun getUserInfo(@Query("users_id") userId: String): ApiCall<Response<DataWrapper<User>>>

    @POST(value = "article/apilist")
    fun getArticleList(
        @Query("page") page: Int,
        @Query(value = "users_id") userId: String
    ): ApiCall<Response<DataWrapper<RecommendArticle>>>

    @POST("remark/upremark")
    fun upRemark(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<JSONObject>>

    /**
     * Sends its single argument as the id query parameter, not as a request body.
     */
    @GET("article/info")
    fun getArticleInfo(
        @Query("id") bodyContentString: String
    ): ApiCall<Response<DataWrapper<ArticleEntity>>>

    /**
     * The remark crave reads return their own response classes instead of DataWrapper. Of the
     * crave writes, upcrave keeps the wrapper and upRemarkCrave returns a bare JSONObject.
     */
    @POST("remark/usersCrave")
    fun getUserCrave(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<UserAskBookResponse>>

    @POST("remark/getRemarkCrave")
    fun getRemarkCrave(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<AskBookCommentResponse>>

    @POST("remark/getcrave")
    fun getCrave(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<AskBookResponse>>

    /**
     * Interests are read with a parameterless GET under usersapi but posted to bookapi/interest.
     * Both calls parse into UserInterestResponse.
     */
    @GET("usersapi/usersInterest")
    fun getUserInterest(): ApiCall<Response<UserInterestResponse>>

    @POST("bookapi/interest")
    fun postInterest(
        @Body bodyContentString: HashMap<String, Any>
    ): ApiCall<Response<UserInterestResponse>>

    @POST("remark/upcrave")
    fun upCrave(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("remark/upRemarkCrave")
    fun upRemarkCrave(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<JSONObject>>

    @POST("usersapi/usersBook")
    fun getUserBooks(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("remark/usersRemarkCrave")
    fun getUserRemarkCrave(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<AskBookAnswerHistoryResponse>>

    @POST("usersapi/upAttention")
    fun upAttention(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("usersapi/getAttention")
    fun getAttention(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<JSONObject>>

    /**
     * upBlacklist and syncBlacklist hit the same route with the same types. Only the body map
     * distinguishes their requests.
     */
    @POST("usersapi/upblacklist")
    fun upBlacklist(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("usersapi/upblacklist")
    fun syncBlacklist(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("usersapi/upuserdata")
    fun upUserData(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<JSONObject>>

    /**
     * Takes no arguments and sends no body, so no argument here chooses which account is removed.
     */
    @POST("usersapi/delAccount")
    fun deleteAccount(): ApiCall<Response<DataWrapper<Any>>>

    @POST("saveUserRule")
    fun saveUserRule(@Body bodyContentString: JSONObject): ApiCall<Response<Any>>

    @POST("saveUserupurl")
    fun saveUserUrl(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("upAnyzResult")
    fun uploadAnyzResult(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("upurls")
    fun uploadUrls(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<Any>>

    @POST("mybook/subscomm")
    fun subscribeComments(@Body param: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    /**
     * The scomment default applies only when a Kotlin caller omits the argument. Passing null
     * makes Retrofit leave mod out of the URL entirely.
     */
    @GET("mybook/randbook")
    fun getRandomBooks(
        @Query("mod") mod: String? = "scomment"
    ): ApiCall<Response<DataWrapper<ArrayList<BookEntity>>>>

    /**
     * The query key here is user_id, whereas the user lookups above use users_id.
     */
    @GET("article/remarklist")
    fun getArticleComments(
        @Query("user_id") user_id: String,
        @Query("page") page: Int
    ): ApiCall<Response<DataWrapper<ArrayList<MineArticleCommentEntity>>>>


    /**
     * Pages through the user's comments using books_id, whereas the bookcomment routes send the
     * book as id.
     */
    @GET("mybook/getmyscomment")
    fun getMyCommentsList(
        @Query("books_id") bookId: String,
        @Query("page") page: Int
    ): ApiCall<Response<DataWrapper<ArrayList<BookCommentEntity>>>>

    /**
     * Subscribe and unsubscribe share the sublcomm route and types, so the body map alone tells
     * the server which action is meant.
     */
    @POST("mybook/sublcomm")
    fun subscribeLatestComments(@Body param: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("mybook/sublcomm")
    fun unsubscribeLatestComments(@Body param: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @GET("bookcomment/getscomm")
    fun getCommentsPage(
        @Query("id") bookId: String,
        @Query("page") page: Int
    ): ApiCall<Response<DataWrapper<ArrayList<BookCommentEntity>>>>


    @GET("bookcomment/getlcomm")
    fun getLatestComments(
        @Query("id") bookId: String,
        @Query("page") page: Int
    ): ApiCall<Response<DataWrapper<ArrayList<BookCommentEntity>>>>

    /**
     * Single-entity lookup: data holds one BookCommentEntity rather than a page list.
     */
    @GET("mybook/getlcomminfo")
    fun getLatestCommentInfo(
        @Query("id") bookId: String,
    ): ApiCall<Response<DataWrapper<BookCommentEntity>>>

    @POST("mybook/subscomm_reply")
    fun submitCommentReply(@Body param: HashMap<String, Any>): ApiCall<Response<DataWrapper<BookCommentReplyEntity>>>

    @POST("mybook/sublcomm_reply ")
    fun subscribeLatestCommentReply(@Body param: HashMap<String, Any>): ApiCall<Response<DataWrapper<BookCommentReplyEntity>>>

    /**
     * Replies arrive as a LinkedHashMap, which keeps insertion order, so iteration follows the
     * order in which entries were read from the response.
     */
    @GET("bookcomment/getscomm_reply ")
    fun getSubCommentReplies(
        @Query("id") bookId: String,
        @Query("page") page: Int
    ): ApiCall<Response<DataWrapper<LinkedHashMap<String, BookCommentReplyEntity>>>>

    /**
     * Same reply shape for latest comments. The commentId argument is sent as the id query.
     */
    @GET("bookcomment/getlcomm_reply")
    fun getLatestCommentReplies(
        @Query("id") commentId: String,
        @Query("page") page: Int
    ): ApiCall<Response<DataWrapper<LinkedHashMap<String, BookCommentReplyEntity>>>>

    /**
     * Poster pages reuse the RecommendArticle wrapper from the article list.
     */
    @GET("poster/list")
    fun getPosterList(
        @Query("page") page: Int
    ): ApiCall<Response<DataWrapper<RecommendArticle>>>

    /**
     * act and unact form a pair that takes the same id and actname queries, and both return a
     * JSONObject inside DataWrapper.
     */
    @GET("poster/act")
    fun getActPoster(
        @Query("id") bookId: String,
        @Query("actname") actName: String
    ): ApiCall<Response<DataWrapper<JSONObject>>>

    @GET("poster/unact")
    fun getUnactPoster(
        @Query("id") bookId: String,
        @Query("actname") actName: String
    ): ApiCall<Response<DataWrapper<JSONObject>>>

    /**
     * Deletion is issued as a GET with the id in the query string.
     */
    @GET("poster/delete")
    fun deletePoster(
        @Query("id") id: String
    ): ApiCall<Response<DataWrapper<JSONObject>>>


    /**
     * Another POST that carries only a page query and no body.
     */
    @POST("poster/collect_list")
    fun getCollectList(
        @Query("page") page: Int
    ): ApiCall<Response<DataWrapper<RecommendArticle>>>

    @POST("poster/savearticle")
    fun saveArticle(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<JSONObject>>>


    @POST("mybook/delact")
    fun deleteAct(@Body bodyContentString: HashMap<String, Any>): ApiCall<Response<DataWrapper<Any>>>

    @POST("bookapi/authorBooks")
    fun getAuthorBooks(@Body param: HashMap<String, Any>): ApiCall<Response<DataWrapper<ArrayList<BookEntity>>>>

    /**
     * The body is typed Any, so the caller may pass any object the registered converter can
     * serialize.
     */
    @POST("usersapi/report")
    fun sendReport(@Body body: Any): ApiCall<Response<DataWrapper<Any>>>
}
