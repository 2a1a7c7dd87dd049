/*
 * Inserts, deletes and queries ModelTypeBean rows through the DbManager obtained from
 * App.dbProvider. Each method catches DbException: the two writes only log, and the query falls
 * back to an empty list.
 */
package com.ralveza.handwriting.data.db;

import com.ralveza.handwriting.App;
import com.ralveza.handwriting.data.bean.ModelTypeBean;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class FileBeanHelper {

    public void deleteFileBean(ModelTypeBean modelTypeBean) {

        try {
            DbManager db = App.dbProvider.getDbManager();
            if (db != null) {
                // xUtils deletes by the bean's id column, so the bean needs the id it was saved
                // with.
                db.delete(modelTypeBean);
            } else {
                Logger.e("handle db deleteFileBean error");
            }
        } catch (DbException e) {
            e.printStackTrace();
            Logger.e("系统错误，请重新尝试~");
        }

    }

    // 按时间倒序查询指定类型的记录
    public List<ModelTypeBean> findFileList(int type) {
        try {
            return App.dbProvider.getDbManager().selector(ModelTypeBean.class)
                    .expr("type=" + type).orderBy("time", true)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public void insertFileBean(ModelTypeBean modelTypeBean) {
        try {
            DbManager db = App.dbProvider.getDbManager();
            if (db != null) {
                // saveBindingId inserts the row and writes the generated key back into the bean's
                // id, which later deletes rely on.
                db.saveBindingId(modelTypeBean);
            } else {
                Logger.e("handle db insertFileBean error");
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
