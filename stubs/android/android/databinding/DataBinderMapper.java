// Stand-in for the data-binding runtime (android.databinding library 3.1, not served by any registry): DataBinderMapper, the layout-to-binding lookup that generated mappers extend.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id (and the root view's tag) to the generated binding class of one
 * module. Each module's generated DataBinderMapperImpl extends this class.
 */
public abstract class DataBinderMapper {

    /** Binding for a single-root layout, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Binding for a multi-root (merge) layout; no layout here has several roots. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /** Layout resource id for a root tag such as "layout/x_0"; nothing here asks for it. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Name of a BR id; nothing here asks for it. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
