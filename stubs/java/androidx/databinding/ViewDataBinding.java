/*
 * Stand-in for androidx.databinding's ViewDataBinding, whose runtime is not served here: holds the
 * root view of an inflated layout.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
