/*
 * Opens the app's single xUtils database, handwriting_v4.db, in the directory given by
 * ShareUtils.getDbDir and keeps the DbManager in a static field. getInstance creates it lazily
 * under a class lock, and the constructor is called only to fill that field as a side effect.
 */
package com.ralveza.handwriting.data.db;

import android.app.Application;
import android.content.Context;

import com.ralveza.handwriting.utils.ShareUtils;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DbUtils {

    private final String DB_NAME = "handwriting_v4.db";

    private DbManager.DaoConfig daoConfig;

    private final int VERSION = 1;

    public static DbManager dbManager;


    private DbUtils(Context context) {
        try {
            //创建数据库操作类
            daoConfig = new DbManager.DaoConfig()
                    .setDbName(DB_NAME)
                    .setDbDir(new File(ShareUtils.getDbDir(context)))
                    .setDbVersion(VERSION)
                    .setDbOpenListener(new DbManager.DbOpenListener() {
                        @Override
                        public void onDbOpened(DbManager dbm) {
                            // 开启WAL
                            dbm.getDatabase().enableWriteAheadLogging();
                        }
                    })
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        }
                    });

            dbManager = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static DbManager getInstance(Application application) {
        synchronized (DbUtils.class) {
            // The check runs inside the lock, so concurrent first calls still open the database
            // only once.
            if (dbManager == null) {
                new DbUtils(application);
            }
        }
        return dbManager;
    }
}
