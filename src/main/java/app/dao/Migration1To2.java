package app.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto migration from version 1 to 2: adds the user_replace table and its index, exactly as
 * createAllTables in AppDataBase_Impl creates them.
 */
public final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_replace` (`bookUrlMd5` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`bookUrlMd5`))");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_replace_bookUrlMd5` ON `user_replace` (`bookUrlMd5`)");
    }
}
