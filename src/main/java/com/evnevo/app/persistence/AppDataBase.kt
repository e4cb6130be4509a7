/*
 * Declares the app's Room database of ten entity tables at schema version 2 and hands out one
 * lazily built, process-wide instance. getInstance asks the migrations property for hand-written
 * migrations, then builds "db_novel.db" against the application context. It allows queries on the
 * main thread and falls back to destructive migration. The 1→2 step is otherwise left to the
 * generated AutoMigration.
 */
package com.evnevo.app.persistence

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.evnevo.android.booster.commons.base.CommonApplication
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.ChapterBean
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.model.ReplaceBean
import com.evnevo.app.model.SearchHistoryModel
import com.evnevo.app.model.WebClientModel
import com.evnevo.app.model.WebIcon
import com.evnevo.app.model.WebsiteHistory
import com.evnevo.app.model.WebsitePage

import app.dao.BookDao
import app.dao.BookShelfDao
import app.dao.ChapterDao
import app.dao.ReadRecordDao
import app.dao.ReplaceDao
import app.dao.SearchHistoryDao
import app.dao.SearchHistoryDao3
import app.dao.WebIconDao
import app.dao.WebsiteHistoryDao
import app.dao.WebsitePageDao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * AutoMigration needs exportSchema = true, because Room derives the 1→2 steps from the exported
 * schema files. Changing any listed entity means raising version and adding a migration path;
 * otherwise the destructive fallback drops the tables and their data.
 */
@Database(
    entities = [BookModel::class, ChapterBean::class, SearchHistoryModel::class, ReadRecordBean::class, WebClientModel::class, BookShelfModel::class, ReplaceBean::class, WebIcon::class, WebsiteHistory::class, WebsitePage::class],
    version = 2,
    autoMigrations = [AutoMigration(from = 1, to = 2)],
    exportSchema = true
)

/**
 * Single shared instance reached through getInstance(); Room generates the code behind each abstract
 * DAO property.
 */
abstract class AppDataBase : RoomDatabase() {
    abstract val bookDao: BookDao
    abstract val chapterDao: ChapterDao
    abstract val bookShelfDao: BookShelfDao
    abstract val searchHistoryDao: SearchHistoryDao
    abstract val readRecordDao: ReadRecordDao
    abstract val webClientDao: SearchHistoryDao3
    abstract val replaceDao: ReplaceDao
    abstract val webIconDao: WebIconDao
    abstract val websiteHistoryDao: WebsiteHistoryDao
    abstract val websitePageDao: WebsitePageDao
    companion object {

        /**
         * Makes the write done inside the lock visible to threads taking the unsynchronized first
         * null check in getInstance.
         */
        @Volatile
        private var sInstance: AppDataBase? = null

        /**
         * Targets the same 1→2 step as the AutoMigration. IF NOT EXISTS keeps it from failing on a
         * database that already has user_replace.
         */
        class UserReplaceMigration : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The table is keyed by bookUrlMd5, and both columns are NOT NULL with defaults.
                database.execSQL("CREATE TABLE IF NOT EXISTS user_replace (bookUrlMd5 TEXT NOT NULL DEFAULT '', content TEXT NOT NULL DEFAULT '', PRIMARY KEY(bookUrlMd5))")
            }
        }

        // The user_replace migration is created but not added, so the list stays empty
        val migrations: ArrayList<Migration>
            get() {
                var migrations = ArrayList<Migration>()
                UserReplaceMigration()
                return migrations
            }
        fun getInstance(): AppDataBase
            {
                if (null == sInstance) {
                    synchronized(AppDataBase::class) {
                        if (null == sInstance) {
                            // Reads through the getter, so a fresh list is built on every
                            // first-time initialization.
                            val migrations: ArrayList<Migration> = this.migrations
                            // This branch decides whether the builder gets hand-written migrations
                            // before the shared allowMainThreadQueries and destructive fallback
                            // are applied.
                            if (migrations.isEmpty()) {
                                sInstance = Room
                                    .databaseBuilder(
                                        CommonApplication.application,
                                        AppDataBase::class.java, "db_novel.db"
                                    )
                                    .allowMainThreadQueries()
                                    .fallbackToDestructiveMigration()
                                    .build()
                            } else {
                                val builder = Room.databaseBuilder(
                                    CommonApplication.application,
                                    AppDataBase::class.java, "db_novel.db"
                                )
                                // Each migration is registered separately on the same builder
                                // before build().
                                for (migration in migrations) {
                                    builder.addMigrations(migration)
                                }
                                sInstance = builder.allowMainThreadQueries()
                                    .fallbackToDestructiveMigration()
                                    .build()
                            }
                        }
                    }
                }
                // Safe to force-unwrap here: either the check above saw a value, or the locked
                // block assigned one before returning.
                return sInstance!!
            }
    }
}
