/* Stand-in for the support library's AlertDialog builder (grantor 2.5 is built on android.support, not served): hands on to androidx's. */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Unlike the support library's AlertDialog, which is an AppCompatDialog, this stub only wraps
 * androidx's dialog and offers none of its methods, such as dismiss.
 */
public class AlertDialog {
    private final androidx.appcompat.app.AlertDialog dialog;

    AlertDialog(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static class Builder {
        private final androidx.appcompat.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog show() {
            return new AlertDialog(builder.show());
        }
    }
}
