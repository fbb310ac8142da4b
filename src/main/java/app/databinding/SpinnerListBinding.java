/*
 * Binds a layout with only a back image, an app Spinner and a saved-items RecyclerView to
 * BaseSpinnerBinding, passing null for every other superclass view. mapBindings fills a 4-slot
 * array from the inflated root; the constructor casts slots 1 to 3, and slot 0 becomes rootLayout.
 * Dirty-flag handling matches the other bindings here: invalidateAll() sets dirtyFlags to 1L and
 * executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class SpinnerListBinding extends BaseSpinnerBinding {

    public static final IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * -1L counts as pending from construction; invalidateAll() in the constructor then stores 1L,
     * which stays pending until executeBindings() runs.
     */
    public long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.galvarix.videoder.R.id.imageBack, 1);
        viewsWithIds.put(com.galvarix.videoder.R.id.appsSpinner, 2);
        viewsWithIds.put(com.galvarix.videoder.R.id.savedItemsRecyclerView, 3);
    }

    public SpinnerListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the three id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public SpinnerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine of the twelve view arguments are null, so buttonAcceptPermissions,
        // imageNoFileFound, indicator, tabRecyclerView, textNoData and textView are null on this
        // binding and must be checked before use.
        super(bindingComponent, root, 0
                , (Spinner) bindings[2]
                , null
                , (ImageView) bindings[1]
                , null
                , null
                , null
                , (RecyclerView) bindings[3]
                , null
                , null
                , null
                , null
                , null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so rootLayout and the root tag are set before requestRebind() is called.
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
        return false;
    }
}
