/* Stand-in for xUtils3's DbException (not served). */
package org.xutils.ex;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
