/*
 * Loads and saves reading records through a DAO keyed by an MD5 of the book URL, fetches chapter
 * text from a local cache or the web and writes it to per-chapter cache files, and splits a local
 * text file into chapters by byte offsets. Each public method returns a cold Flow that runs on
 * Dispatchers.IO and also reports its outcome through onSuccess/onError callbacks.
 * cacheChapterContents calls loadChapterContent and then writeChapterFile for each chapter, and
 * writeChapterFile checks isInsideDir before writing. parseChapters reads the file with
 * RandomAccessFile in large blocks and records start/end byte ranges on ChapterBean entries.
 */
package app.bookshelf

import androidx.annotation.WorkerThread
import app.dao.BookDao
import app.dao.ChapterDao
import app.dao.ReadRecordDao
import app.frame.StoragePaths
import app.helpers.BookInfoParser
import app.helpers.CacheFileHelper
import app.helpers.LogUtil
import app.helpers.WebBookParser
import app.util.CodecUtils
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ChapterBean
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * The class Novel book repository
 */
class NovelRepository(private val bookDao: BookDao,
                      private val chapterDao: ChapterDao,
                      private val readRecordDao: ReadRecordDao) : BookRepository {

    @WorkerThread
    suspend fun fetchReadRecord(bookUrl: String, onSuccess: (String) -> Unit, onError: (String) -> Unit): Flow<ReadRecordBean> {
        // Nothing runs until the flow is collected, and flowOn moves the DAO work onto the IO
        // dispatcher.
        return flow {
            try {
                val readKey = CodecUtils.digestMd5(bookUrl)
                // A null or blank digest ends the flow with no emission and without calling either
                // callback.
                if (readKey == null || readKey.isBlank()) return@flow
                var record = readRecordDao.findByBookMd5(readKey)
                // A book with no stored record still emits a fresh default ReadRecordBean, so a
                // collector gets exactly one value once the digest succeeds.
                if (record == null) {
                    record = ReadRecordBean()
                }
                emit(record)
                onSuccess("获取阅读记录成功")
            } catch (e: Exception) {
                // DAO or emit exceptions are passed on as text and not rethrown, so the flow
                // completes normally.
                onError(e.toString())
            }
        }.flowOn(Dispatchers.IO)
    }

    @WorkerThread
    private suspend fun loadChapterContent(isHavePaging: Boolean, bookModel: BookModel?, model: ChapterModel): ChapterModel {
        try {
            //如果已经加载了内容 则跳过
            val chapterUrl = model.url
            // A chapter with no URL comes back unchanged.
            if (chapterUrl == null || chapterUrl.isBlank()) return model
            var content: String? = BookInfoParser.readCachedChapter(chapterUrl, model.title)
            if (content == null || content.isBlank()) {
                var rulesStr = ""
                var replaceRule2 = ""
                // Without a book model, empty rule strings are passed to the parser.
                if (bookModel != null) {
                    rulesStr = bookModel.rule
                    replaceRule2 = bookModel.replaceRule2
                }
                content = when {
                    // The paging path calls parseNextPage with an empty second argument and does
                    // not use the book's rules.
                    isHavePaging -> {
                        WebBookParser.parseNextPage(chapterUrl, "")
                    }
                    else -> {
                        BookInfoParser.loadChapterContent(chapterUrl, rulesStr, replaceRule2)
                    }
                }
                // Null or blank fetched text leaves model.content as it was.
                if (content != null && !content.isBlank()) {
                    model.content = content
                    val originChapter = ChapterModel()
                    originChapter.index = model.index
                    originChapter.title = model.title
                    originChapter.url = model.url
                    originChapter.content = model.content
                }
            } else {
                model.content = content
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the caller still gets the model, possibly
            // without content.
            LogUtil.errorWithTag("NovelRepository", "获取章节内容失败" + e.message)
        }
        return model
    }

    @WorkerThread
    suspend fun cacheChapterContents(isHavePaging: Boolean, bookModel: BookModel?, chapters: List<ChapterModel>,
                                     onNext: (number: Int, model: ChapterModel) -> Unit,
                                     onSuccess: (String) -> Unit,
                                     onError: (String) -> Unit,
                                     chapterCacheJob: Job?): Flow<ArrayList<ChapterModel>> {
        // Chapters are processed one after another in list order, and each finished chapter is
        // reported through onNext.
        return flow {
            LogUtil.warnWithTag("aaa", "缓存getChapterContents: " + chapters.size)
            try {
                val list = ArrayList<ChapterModel>()
                chapters.forEach {
                    val rst = loadChapterContent(isHavePaging, bookModel, it)
                    // Every chapter is added to the result, even one whose content stayed blank.
                    list.add(rst)
                    // Inside forEach this acts as a continue, so blank chapters are neither
                    // written nor reported through onNext.
                    if (rst.content.isBlank()) return@forEach
                    // The cache folder for a chapter is named by the MD5 of its URL.
                    writeChapterFile(CodecUtils.digestMd5(rst.url), rst.title, rst.content)
                    onNext(rst.index, rst)
                    // The job is checked only after a chapter with content. While it is null or
                    // active the loop goes on. Once it is inactive, the partial list is emitted
                    // and the flow stops; for example, if the job is cancelled while the third of
                    // ten chapters loads, a list of three is emitted.
                    if (chapterCacheJob == null || chapterCacheJob.isActive) {
                        return@forEach
                    } else {
                        emit(list)
                        onSuccess("请求章节内容成功")
                        return@flow
                    }
                }
                // On normal completion the list holding every chapter is emitted.
                emit(list)
                onSuccess("请求章节内容成功")
            } catch (e: Exception) {
                onError(e.toString())
            }
        }.flowOn(Dispatchers.IO)
    }

    private fun parseChapters(bookFilePath: String): MutableList<ChapterBean> {
        val chapters = mutableListOf<ChapterBean>()
        val chapterNumber = bookFilePath

        val file = File(chapterNumber)
        val charset = FileUtil.detectFileCharset(file.absolutePath)
        val raf = RandomAccessFile(file, "r")
        // A first 128 KB sample is used only to choose a chapter-heading pattern.
        var block = ByteArray(128 * 1024)
        var length = raf.read(block, 0, block.size)
        var pattern: Pattern? = null
        var isChapter = false
        // The first pattern in StoragePaths.CHAPTER_PATTERNS that matches the sample wins. With no
        // match the file is split by size.
        for (aReg in StoragePaths.CHAPTER_PATTERNS) {
            pattern = Pattern.compile(aReg, Pattern.MULTILINE)
            val str = String(block, 0, length, Charset.forName(charset))
            if (pattern.matcher(str).find()) {
                isChapter = true
                raf.seek(0)
                break
            }
        }
        if (!isChapter) {
            raf.seek(0)
        }
        // The main pass reads 512 KB blocks from the start, and i counts the blocks read.
        block = ByteArray(512 * 1024)
        var i = 0
        var pos: Long = 0
        while ((raf.read(block, 0, block.size).also { length = it }) > 0) {
            i++
            if (isChapter) {
                var line = String(block, 0, length, Charset.forName(charset))
                val m = pattern!!.matcher(line)
                var cur = 0
                while (m.find()) {
                    val matchStart = m.start()
                    // Text before the first heading in a block belongs to the prologue in the
                    // first block, or to the chapter carried over from the previous block.
                    if (cur == 0 && matchStart != 0) {
                        val beforeLine = line.substring(cur, matchStart)
                        cur += beforeLine.length
                        // pos is 0 only in the first block.
                        if (pos == 0L) {
                            // 序章
                            val chapter = ChapterBean()
                            chapter.title = "序章"
                            chapter.start = 0
                            // Ends are measured in encoded bytes, not characters, so they index
                            // directly into the file.
                            chapter.end = beforeLine
                                .toByteArray(charset(charset)).size.toLong()
                            // 拋棄序章
                            if (chapter.end - chapter.start > 30) {
                                chapters.add(chapter)
                            }
                            val chapter2 = ChapterBean()
                            chapter2.title = m.group().trim().toString()
                            chapter2.start = chapter.end
                            chapters.add(chapter2)
                        } else {
                            // 获取上一章
                            val chapter = chapters[chapters.size - 1]
                            chapter.end = (chapter.end + beforeLine.toByteArray(charset(charset)).size)
                            // Chapters under 30 bytes are removed, but the next chapter starts at
                            // their end, so the byte ranges stay contiguous.
                            if (chapter.end - chapter.start < 30) {
                                chapters.remove(chapter)
                            }
                            val chapter2 = ChapterBean()
                            chapter2.title = m.group().trim().toString()
                            chapter2.start = chapter.end
                            chapters.add(chapter2)
                        }
                    } else {
                        // A heading at offset 0 of the file opens the first chapter at byte 0.
                        if (chapters.size == 0) {
                            val chapter2 = ChapterBean()
                            chapter2.title = m.group().trim().toString()
                            chapter2.start = 0
                            chapters.add(chapter2)
                        } else {
                            // cur moves only past body text, so temp runs from the previous
                            // heading to this match and each chapter's range includes its own
                            // heading line.
                            val temp = line.substring(cur, m.start())
                            cur += temp.length
                            val chapter = chapters[chapters.size - 1]
                            chapter.end = chapter.start + temp.toByteArray(charset(charset)).size
                            if (chapter.end - chapter.start < 30) {
                                chapters.remove(chapter)
                            }
                            val chapter2 = ChapterBean()
                            chapter2.title = m.group().trim().toString()
                            chapter2.start = chapter.end
                            chapters.add(chapter2)
                        }
                    }
                }
            } else {
                // With no heading pattern, each block is cut into pieces of at least 10240 bytes,
                // ending at a newline.
                var j = 0
                var r = length
                var blockPos = 0
                while (r > 0) {
                    j++
                    var n = length
                    // When more than 10240 bytes remain, the cut is the first newline after
                    // blockPos + 10240. If there is none, n stays at length and the rest of the
                    // block becomes one piece; a 512 KB block of short lines gives roughly 51
                    // pieces.
                    if (r > 10240) {
                        val p = blockPos + 10240
                        for (i in p until length) {
                            if (block[i] == '\n'.toByte()) {
                                n = i
                                break
                            }
                        }
                    }
                    val chapter = ChapterBean()
                    chapter.title = "第$i" + "章(" + j + ")"
                    // A piece starts one byte past the previous cut and ends at the newline
                    // offset.
                    chapter.start = pos + blockPos + 1
                    chapter.end = pos + n
                    chapters.add(chapter)
                    r -= n - blockPos
                    blockPos = n
                }
            }
            pos += length
            // In pattern mode the open chapter is provisionally ended at the bytes read so far,
            // and a later block may extend it.
            if (isChapter) {
                // 设置end
                val curChapter = chapters[chapters.size - 1]
                curChapter.end = pos
            }
            // GC and finalization are requested once every 15 blocks, and once more after the
            // loop.
            if (i % 15 == 0) {
                System.gc()
                System.runFinalization()
            }
        }
        val len = chapters.size
        // Indices are assigned after all removals, so they run from 0 without gaps, and bookUrl is
        // set to the file path.
        for (i in 0 until len) {
            val chapter = chapters[i]
            chapter.index = i
            chapter.bookUrl = chapterNumber
        }
        raf.close()
        System.gc()
        System.runFinalization()

        return chapters
    }

    @WorkerThread
    suspend fun saveReadRecord(mBookRecord: ReadRecordBean, onSuccess: (String) -> Unit, onError: (String) -> Unit): Flow<String> {
        return flow {
            try {
                val readKey = CodecUtils.digestMd5(mBookRecord.bookUrl)
                // A digest failure is reported and nothing is emitted or inserted.
                if (readKey == null || readKey.isBlank()) {
                    onError("计算md5码错误")
                    return@flow
                }
                // The digest is stored on the record before insert, so it matches the key
                // fetchReadRecord looks up.
                mBookRecord.bookMd5 = readKey
                readRecordDao.insert(mBookRecord)
                emit("保存阅读记录成功")
                onSuccess("保存阅读记录成功")
            } catch (e: Exception) {
                onError(e.toString())
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 处理缓存文件
     */
    @WorkerThread
    private fun writeChapterFile(bookId: String?, chapterName: String?, content: String) {
        //缓存目录
        val cachePath = StoragePaths.BOOK_CACHE_DIR +
                bookId + File.separator +
                chapterName + ".zlj"
        val cacheFile = File(cachePath)
        // An existing cache file is never overwritten, so the first cached copy is kept.
        if (cacheFile.exists()) return
        // The canonical-path check skips writing when bookId or chapterName would resolve outside
        // the cache directory, for example through ".." segments.
        if (!isInsideDir(StoragePaths.BOOK_CACHE_DIR, cacheFile)) return
        // The regex matches the literal characters backslash, n, backslash, n, and each such
        // sequence becomes one real newline.
        val text = content.replace("\\\\n\\\\n".toRegex(), '\n'.toString())
        // The file actually written comes from CacheFileHelper for the same bookId and chapter
        // name.
        val file = CacheFileHelper.getFileInFolder(bookId, chapterName)
        var w: BufferedWriter? = null
        try {
            w = BufferedWriter(FileWriter(file))
            w.write(text)
            w.flush()
        } catch (e: IOException) {
            // Write errors are printed and not passed on, and the writer is closed in finally.
            e.printStackTrace()
        } finally {
            w?.close()
        }
    }

    private fun isInsideDir(baseDir: String, file: File): Boolean {
        // canonicalPath resolves ".." segments and symbolic links before the prefix comparison.
        val basePath = File(baseDir).canonicalPath
        val filePath = file.canonicalPath
        // Adding the separator stops a sibling such as "/cache2/x" from passing as inside
        // "/cache".
        return filePath == basePath || filePath.startsWith(basePath + File.separator)
    }
}
