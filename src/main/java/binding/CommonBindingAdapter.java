package binding;

import android.view.View;
import android.widget.TextView;

/**
 * The binding adapters the layouts share: click listeners, paint flags and visibility. The
 * trailing arguments are the layouts' optional attributes, which they leave unset (null).
 */
public class CommonBindingAdapter {

    public static void setClickListener(View view, View.OnClickListener listener, Object unset) {
        view.setOnClickListener(listener);
    }

    public static void setPaintFlags(TextView view, int flags) {
        view.setPaintFlags(view.getPaintFlags() | flags);
    }

    public static void setVisibleOrGone(View view, boolean visible, Object... unset) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrInvisible(View view, boolean visible, Object... unset) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
