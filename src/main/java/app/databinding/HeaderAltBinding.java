/*
 * Binds a header's back image, logo, app name text, TabLayout and ViewPager2 to the BaseTabBinding
 * fields. The static table gives each view id a slot, and mapBindings fills a 7-slot array from
 * the inflated root. The three-argument constructor casts the slots into the superclass by
 * position. With no variables, binding state is one dirtyFlags word under this object's monitor:
 * invalidateAll() sets it and requests a rebind, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

public class HeaderAltBinding extends BaseTabBinding {

    public static final IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * -1L means every bit is set, so hasPendingBindings() reports true until executeBindings() runs. invalidateAll() in the constructor
     * lowers it to 1L.
     */
    public long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.galvarix.videoder.R.id.imageBack, 1);
        viewsWithIds.put(com.galvarix.videoder.R.id.layoutHeader, 2);
        viewsWithIds.put(com.galvarix.videoder.R.id.imageAppLogo, 3);
        viewsWithIds.put(com.galvarix.videoder.R.id.textAppName, 4);
        viewsWithIds.put(com.galvarix.videoder.R.id.tabLayout, 5);
        viewsWithIds.put(com.galvarix.videoder.R.id.viewPager, 6);
    }

    public HeaderAltBinding(DataBindingComponent bindingComponent, View root) {
        // 7 covers slots 1 to 6 from the table plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public HeaderAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, R.id.imageAppLogo, goes first and becomes imageAppLogo, while slot 1,
        // R.id.imageBack, becomes imageBackButton. Both are ImageView, so swapping them would
        // compile silently.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TabLayout) bindings[5]
                , (TextView) bindings[4]
                , (ViewPager2) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Resets the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // Marks the binding as dirty.
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Reports whether any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, and the 0 passed as the local field count means no
        // observable fields are tracked.
        return false;
    }
}
