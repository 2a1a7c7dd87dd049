/* Stand-in for xUtils3's DbManager (not served): the calls the app makes, over android.database.sqlite. */
package org.xutils;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.List;

import org.xutils.ex.DbException;

public interface DbManager {

    SQLiteDatabase getDatabase();

    /**
     * Returns nothing here, unlike xUtils3, whose saveBindingId returns whether the row was saved.
     */
    void saveBindingId(Object entity) throws DbException;

    void delete(Object entity) throws DbException;

    <T> Selector<T> selector(Class<T> entityType) throws DbException;

    interface Selector<T> {
        Selector<T> expr(String expr);

        Selector<T> orderBy(String columnName, boolean desc);

        List<T> findAll() throws DbException;
    }

    interface DbOpenListener {
        void onDbOpened(DbManager db);
    }

    interface DbUpgradeListener {
        void onUpgrade(DbManager db, int oldVersion, int newVersion);
    }

    class DaoConfig {
        String dbName = "xUtils.db";
        File dbDir;
        int dbVersion = 1;
        DbOpenListener dbOpenListener;
        DbUpgradeListener dbUpgradeListener;

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public DaoConfig setDbDir(File dbDir) {
            this.dbDir = dbDir;
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public DaoConfig setDbOpenListener(DbOpenListener dbOpenListener) {
            this.dbOpenListener = dbOpenListener;
            return this;
        }

        public DaoConfig setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
            return this;
        }
    }
}
