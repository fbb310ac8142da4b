/*
 * Binds a screen's top bar, app Spinner, indicator, tabs, two RecyclerViews, empty-state text and
 * image, and a permissions button to BaseSpinnerBinding. The static table gives twelve view ids
 * slots 1 to 12, and mapBindings fills a 13-slot array from the inflated root. The three-argument
 * constructor casts each slot to its type and passes it to the superclass by position. Binding
 * state is the dirtyFlags word under this object's monitor: invalidateAll() sets it and
 * executeBindings() clears it, while setVariable() and onFieldChange() return false for every
 * input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class HomeTabsBinding extends BaseSpinnerBinding {

    public static final IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * -1L sets every bit, so hasPendingBindings() is true until executeBindings() clears it. The constructor's invalidateAll() narrows it to
     * 1L.
     */
    public long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.galvarix.videoder.R.id.relative_top, 1);
        viewsWithIds.put(com.galvarix.videoder.R.id.imageBack, 2);
        viewsWithIds.put(com.galvarix.videoder.R.id.appsSpinner, 3);
        viewsWithIds.put(com.galvarix.videoder.R.id.indicator, 4);
        viewsWithIds.put(com.galvarix.videoder.R.id.tabLayout, 5);
        viewsWithIds.put(com.galvarix.videoder.R.id.viewPager, 6);
        viewsWithIds.put(com.galvarix.videoder.R.id.tabRecyclerview, 7);
        viewsWithIds.put(com.galvarix.videoder.R.id.savedItemsRecyclerView, 8);
        viewsWithIds.put(com.galvarix.videoder.R.id.textNoData, 9);
        viewsWithIds.put(com.galvarix.videoder.R.id.imageNoFileFound, 10);
        viewsWithIds.put(com.galvarix.videoder.R.id.buttonAcceptPermissions, 11);
        viewsWithIds.put(com.galvarix.videoder.R.id.textView, 12);
    }

    public HomeTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the twelve id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public HomeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.appsSpinner sits in slot 3, so bindings[3] is cast to Spinner and goes
        // first. The two RecyclerView slots, 8 and 7, must stay in that order, or
        // savedItemsRecyclerView and tabRecyclerView swap.
        super(bindingComponent, root, 0
                , (Spinner) bindings[3]
                , (MaterialButton) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[10]
                , (View) bindings[4]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (TabLayout) bindings[5]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (ViewPager) bindings[6]);
        // Slot 0 is the root view mapBindings found; its tag is cleared here before setRootTag()
        // records this binding on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Resets the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to write to views, so the pass only marks the
            // binding clean.
            dirtyFlags = 0L;
        }
    }

    // Marks the binding as dirty.
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the synchronized block, so requestRebind() does not run under this binding's lock.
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
        return false;
    }
}
