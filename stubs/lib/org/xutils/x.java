/* Stand-in for xUtils3's entry point (not served): x.getDb opens a DbManager over SQLite. */
package org.xutils;

import org.xutils.ex.DbException;

public final class x {
    private x() {
    }

    public static DbManager getDb(DbManager.DaoConfig config) throws DbException {
        return new DbManagerImpl(config);
    }
}
