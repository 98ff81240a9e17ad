/*
 * Inflates the layout, attaches it if asked, and binds its root through DataBinderMapper.
 */
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the shrunk data-binding library's DataBindingUtil, which no registry serves: it
 * inflates a layout and makes its binding through the app's DataBinderMapper.
 */
public class DataBindingUtil {

    private static final DataBinderMapper mapper = new DataBinderMapper();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                       ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return (T) mapper.getDataBinder(null, root, layoutId);
    }
}
