/* Stand-in for androidx.databinding:databinding-runtime's ObservableArrayList: every change is
 * reported to the callbacks as a whole-list change. */
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * addAll at an index and removeRange notify nothing here, unlike the library, which overrides
 * both.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final List<OnListChangedCallback> mCallbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mCallbacks.remove(callback);
    }

    @SuppressWarnings("unchecked")
    private void changed() {
        for (OnListChangedCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onChanged(this);
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        changed();
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        changed();
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean added = super.addAll(collection);
        if (added) changed();
        return added;
    }

    @Override
    public void clear() {
        super.clear();
        // Notifies even if the list was already empty; the library stays silent then.
        changed();
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        changed();
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        boolean removed = super.remove(object);
        if (removed) changed();
        return removed;
    }

    @Override
    public T set(int index, T object) {
        T old = super.set(index, object);
        changed();
        return old;
    }
}
