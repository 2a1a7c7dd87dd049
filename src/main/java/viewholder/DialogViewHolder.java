/*
 * Caches views by id in a SparseArray over one root view. The first getView for an id runs
 * findViewById on that root, and later calls return the stored view; findViewById simply delegates
 * to getView.
 */
package viewholder;

import android.util.SparseArray;
import android.view.View;

/**
 * Looks up and caches the views of a BaseDialog's layout.
 */
public class DialogViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View findViewById(int viewId) {
        return getView(viewId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // An id that is not found stores null, so the lookup runs again on the next call.
            views.put(viewId, view);
        }
        return (T) view;
    }
}
