package binding;

import android.view.View;

/**
 * Binding adapters the layouts' bindings call.
 */
public class CommonBindingAdapter {

    /** The third argument is the bindings' unused extra (they pass null). */
    public static void setClickListener(View view, View.OnClickListener listener, Object unused) {
        view.setOnClickListener(listener);
    }
}
