/*
 * Maps views by id only, ignoring includes, tags and the binding component, unlike the library.
 */
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the shrunk data-binding library's ViewDataBinding, which no registry serves: the
 * base of the generated bindings, with the one-letter names that they call.
 */
public abstract class ViewDataBinding {

    /** Included layouts; none of the app's layouts has any. */
    public static class b {
    }

    private final View root;

    protected ViewDataBinding(e bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** Executes the pending bindings. */
    protected abstract void b();

    /** Whether bindings are pending. */
    public abstract boolean c();

    /** The root in slot 0, and each view under it whose id is mapped at that id's slot. */
    protected static Object[] a(e bindingComponent, View root, int count, b includes,
                                SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        bindings[0] = root;
        collect(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int slot = viewsWithIds.get(view.getId(), 0);
        if (slot > 0) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected void a(View root) {
        root.setTag(this);
    }

    public View d() {
        return root;
    }

    /** Asks for a rebind: b() runs later on the root's thread. */
    protected void e() {
        // Posts on every call, where the library skips a rebind already pending.
        root.post(new Runnable() {
            @Override
            public void run() {
                b();
            }
        });
    }
}
