/*
 * Holds text resources for scraping web pages: two JavaScript snippets that report page content
 * through alert(), and regular expressions for book metadata, list blocks and next-page links.
 * Most multi-line values hold one pattern per line. The leading newline and indentation stay in
 * the string because no trimIndent is applied, so a consumer must split and trim them. Patterns
 * such as "<ahref" carry no spaces, so they can match only markup whose whitespace has been
 * stripped.
 */
package app.helpers

object PageRegexes {

    val blank = ""
    /**
     * Passes the outerHTML of the first html element to alert, so the page source reaches whatever
     * handles JavaScript alerts.
     */
    val saveHtmlScript = """
        function saveHtmlSource(){
            var elements = document.getElementsByTagName('html');
            if (elements != null && elements.length > 0) {
                var html = elements[0].outerHTML;
                alert(html);
            }
            
        }
        """

    /**
     * Scans .c-result elements and evaluates each data-log attribute as an object. It keeps the
     * object's mu URL only when the title element, .c-title-text or else .tts-b-hl, contains an em
     * tag. The alert lists all titles first, then all URLs, each followed by '&&&&', so two hits
     * give "t1&&&&t2&&&&u1&&&&u2&&&&".
     */
    val collectLinksScript = """
        
        function showAlert1(){
                    var r = document.querySelectorAll('.c-result');
                    var allTitle = '';
                    var allUrl = '';
                    for(var i=0; i<r.length; i++) { 
                          var dataLog=r[i].getAttribute('data-log');
                          var obj = eval('('+dataLog+')');
                          if(obj != null && obj.mu != null && obj.mu != ''){
                              var tr = r[i].querySelector('.c-title-text');
                              if (tr == null) {
                                  tr = r[i].querySelector('.tts-b-hl');
                              }
                              if (tr != null) {
                                  var em = tr.getElementsByTagName('em');
                                  if (em != null && em.length > 0) {
                                      var title_text = tr.innerText;
                                      allTitle = allTitle +  title_text + '&&&&';
                                      allUrl = allUrl+obj.mu + '&&&&';
                                  }
                                       
                              }
                          }
                    };
                    alert(allTitle+''+allUrl)
                }
        
        
        """

    /***
     * 书名
     */
    val bookNameRegex = """
        property="og:novel:book_name" content="(.*?)"
        name="og:novel:book_name" content="(.*?)"
        property="og:title" content="(.*?)"
        """

    /***
     * 作者
     */
    val authorRegex = """
        property="og:novel:author" content="(.*?)"
        name="og:novel:author" content="(.*?)"
        """

    /***
     * 导航词
     */
    val navWords = """
        封面
        返回详情
        简介
        书页
        书籍详情
        回目录
        目录
        查看最新章节
        查看目录
        章节列表
        章节目录
        书 页
        返回目录
        书目
        返回列表
        （全文在线阅读）
        查看所有章节..
        查看完整章节目录
        目录列表
        查看全部章节
        查看更多章节
        """

    /***
     * 目录链接
     */
    val linkRegex = """
        href=\"([a-zA-Z0-9\-\:\/\.\_\-]+)\"[^>]*>[^<]*%@[^<]*<\/a>
        href=([a-zA-Z0-9\-\:\/\.\_\-]+)[^>]*>[^<]*%@[^<]*<\/a>
        """

    /**
     * These are single-line forms of the two linkRegex lines; the %@ token sits between the
     * anchor's text runs, and nothing in this object replaces it.
     */
    val quotedHrefRegex = """href=\"([a-zA-Z0-9\-\:\/\.\_\-]+)\"[^>]*>[^<]*%@[^<]*<\/a>"""
    val unquotedHrefRegex = """href=([a-zA-Z0-9\-\:\/\.\_\-]+)[^>]*>[^<]*%@[^<]*<\/a>"""

    /***
     * 目录块
     */
    val listBlockRegex = """
       <ul.*?>(.*?)</ul>
       <tbody>(.*?)</tbody>
       <ol.*?>(.*?)</ol>
       <dl.*?>(.*?)</dl>
       <dl>(.*?)</dl>
       <ul>(.*?)</ul>
        """

    /**
     * Each line captures the href value in group 1 and the anchor text in group 2, one line for
     * double quotes and one for single quotes.
     */
    val anchorRegex = """
       href=\"(.*?)\".*?>(.*?)</a>
       href=\'(.*?)\'.*?>(.*?)</a>
        """

    /***
     * 下一页链接
     */
    val nextPageRegex = """
       <aid="pager_next"href=\"(.*?)\".*?>下一页</a>
       href=\"(.*?)\".*?>下一页</a>
       href=\'(.*?)\'.*?>下一页</a>
       href=\"(.*?)\".*?>下页</a>
       href=\'(.*?)\'.*?>下页</a>
       href=\"(.*?)\".*?>下一章</a>
       href=\'(.*?)\'.*?>下一章</a>
       href=\"(.*?)\".*?>下章</a>
       href=\'(.*?)\'.*?>下章</a>
        """

    /**
     * Lists both the property= and name= forms of the og tag, plus the plain description tag, with
     * the content value in group 1; categoryRegex, statusRegex and coverRegex follow the same
     * shape.
     */
    val descriptionRegex = """
        property="og:description" content="(.*?)"
        name="og:description" content="(.*?)"
        name="description" content="(.*?)"
        """

    val categoryRegex = """
        property="og:novel:category" content="(.*?)"
        name="og:novel:category" content="(.*?)"
        """

    val statusRegex = """
        property="og:novel:status" content="(.*?)"
        name="og:novel:status" content="(.*?)"
        """

    val coverRegex = """
        property="og:image" content="(.*?)"
        name="og:image" content="(.*?)"
        """

    /**
     * Every line ends in a 下一页 anchor with the link in group 1; the last line also captures the
     * class value as group 2.
     */
    val pagerLinkRegex = """
        <spanclass=\"right\"><ahref=\"(.*?)\"class=\"onclick\">下一页</a>
        <spanclass=\"right\"><aclass=\"onclick\"href=\"(.*?)\">下一页</a>
        </span><ahref=\"(.*?)\">下一页</a>
        </select></div><ahref=\"(.*?)\"class=\"but_nextok\">下一页</a>
        </select><aclass=\"index-container-btn\"href=\"(.*?)\">下一页</a>
        GO</a></em><ahref=\"(.*?)\"class=\"next\">下一页</a>
        <ahref=\"(.*?)\"class=\"btn_c\">下一页</a>
        <ahref=\"([a-zA-Z0-9\/\_\-]+)\">下一页<\/a>
        class=\"pagerightbtn\"><ahref=\"(.*?)\">下一页</a>
        <ahref=\"(.*?)\"class=\"(.*?)\">下一页</a>
        """
}
