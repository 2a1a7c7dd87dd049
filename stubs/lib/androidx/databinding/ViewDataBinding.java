/* Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (not served): the part the
 * hand-kept binding classes use. Views are found by their binding_N tags or by id, observed fields
 * and LiveData mark the binding dirty, and the bindings run on the next main-loop pass once the
 * lifecycle owner (if any) is started. */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /**
     * The library schedules rebinds with a Choreographer frame callback on API 16 and up, not a
     * main-thread Handler post.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final Object[] mLocalFields;
    private final Object[] mLocalListeners;
    private boolean mPendingRebind;
    private LifecycleOwner mLifecycleOwner;
    private final LifecycleEventObserver mOnStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    private final Runnable mRebind = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (mLifecycleOwner == null || mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFields = new Object[localFieldCount];
        mLocalListeners = new Object[localFieldCount];
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * If called again while bindings execute, this runs them again; the library only requests a
     * rebind then.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        HANDLER.post(mRebind);
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().addObserver(mOnStart);
        for (int i = 0; i < mLocalFields.length; i++) {
            if (mLocalFields[i] instanceof LiveData) {
                LiveData<?> liveData = (LiveData<?>) mLocalFields[i];
                unregister(i);
                updateLiveDataRegistration(i, liveData);
            }
        }
    }

    protected void setRootTag(View view) {
        // Stores the binding in the plain view tag, which the library leaves free; the library
        // keys it under R.id.dataBinding on API 14 and up.
        view.setTag(this);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (mLocalFields[localFieldId] == observable) return false;
        unregister(localFieldId);
        if (observable != null) {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    fieldChanged(localFieldId, sender, propertyId);
                }
            };
            observable.addOnPropertyChangedCallback(callback);
            mLocalFields[localFieldId] = observable;
            mLocalListeners[localFieldId] = callback;
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        if (mLocalFields[localFieldId] == observable) return false;
        unregister(localFieldId);
        if (observable != null) {
            ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
                @Override public void onChanged(ObservableList sender) { fieldChanged(localFieldId, sender, 0); }
                @Override public void onItemRangeChanged(ObservableList sender, int start, int count) { onChanged(sender); }
                @Override public void onItemRangeInserted(ObservableList sender, int start, int count) { onChanged(sender); }
                @Override public void onItemRangeMoved(ObservableList sender, int from, int to, int count) { onChanged(sender); }
                @Override public void onItemRangeRemoved(ObservableList sender, int start, int count) { onChanged(sender); }
            };
            observable.addOnListChangedCallback(callback);
            mLocalFields[localFieldId] = observable;
            mLocalListeners[localFieldId] = callback;
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (mLocalFields[localFieldId] == liveData && (liveData == null || mLocalListeners[localFieldId] != null || mLifecycleOwner == null)) {
            return false;
        }
        unregister(localFieldId);
        mLocalFields[localFieldId] = liveData;
        if (liveData != null && mLifecycleOwner != null) {
            Observer observer = value -> fieldChanged(localFieldId, liveData, 0);
            // When the owner is started and the LiveData holds a value, observe reports it at once
            // and it reaches onFieldChange; the library ignores changes raised during
            // registration.
            liveData.observe(mLifecycleOwner, observer);
            mLocalListeners[localFieldId] = observer;
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void unregister(int localFieldId) {
        Object field = mLocalFields[localFieldId];
        Object listener = mLocalListeners[localFieldId];
        if (listener instanceof Observable.OnPropertyChangedCallback) {
            ((Observable) field).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
        } else if (listener instanceof ObservableList.OnListChangedCallback) {
            ((ObservableList) field).removeOnListChangedCallback((ObservableList.OnListChangedCallback) listener);
        } else if (listener instanceof Observer) {
            ((LiveData) field).removeObserver((Observer) listener);
        }
        mLocalFields[localFieldId] = null;
        mLocalListeners[localFieldId] = null;
    }

    private void fieldChanged(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor exists only from API 23; the library falls back to Resources.getColor
        // below that.
        return view.getContext().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return (T) DataBindingUtil.bind(view, (DataBindingComponent) bindingComponent, layoutId);
    }

    /** Index 0 is the root; tagged views take the index of their binding_N tag, others the one
     * viewsWithIds gives their id. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // includes is ignored here: included layouts get no binding and their views are walked as
        // this layout's own. The library binds each include and does not descend into it.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag() instanceof ViewDataBinding) return;
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public static class IncludedLayouts {
        public IncludedLayouts(int size) {
        }
    }
}
