/*
 * Binds the web page layout. swipeRefreshLayout and webView map to slots 1 and 2, mapBindings
 * fills a 3-slot array with the root in slot 0, and the constructor hands both views to the
 * parent's fields. Unlike the other bindings shown, this one gives the root a layout tag string
 * rather than null. invalidateAll marks the binding dirty and requests a rebind; executeBindings
 * only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvarix.videoder.R;

public class WebViewBindingImpl extends AbstractWebViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings() stays true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 3 is the two mapped IDs plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to SwipeRefreshLayout and slot 2 to WebView, matching the order the
        // parent expects.
        super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[1], (WebView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Sets the root's plain tag to the string layout/activity_login_0 instead of null, so
        // getTag() on this root returns that string.
        this.mboundView0.setTag("layout/activity_login_0");
        this.setRootTag(root);
        this.invalidateAll();
    }

    // No variables are bound here, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // True while bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, and requestRebind() runs after it is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
