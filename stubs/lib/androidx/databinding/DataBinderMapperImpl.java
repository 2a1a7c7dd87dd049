/* Stand-in for the androidx.databinding.DataBinderMapperImpl the data binding compiler generates:
 * it hands every lookup to the app's mapper. */
package androidx.databinding;

import android.view.View;

/**
 * Asks only the app's mapper; the generated class also tries the mappers from its
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper app = new com.ralveza.handwriting.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return app.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return app.getDataBinder(bindingComponent, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return app.getLayoutId(tag);
    }

    @Override
    public String convertBrIdToString(int id) {
        return app.convertBrIdToString(id);
    }
}
