/*
 * Binds a list layout with a RecyclerView and a no-result TextView inside a ConstraintLayout root,
 * handing both views to RecyclerNoResultBase. The three-slot array from mapBindings is indexed by
 * viewsWithIds, the root is tagged with this binding, and the dirty flag is set at construction
 * and cleared when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvarix.videoder.R;

import androidx.databinding.DataBindingComponent;

public class NoResultsListBinding extends RecyclerNoResultBase {


    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textNoResult, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Is -1 at first, 1 after construction and 0 after executeBindings; only zero means no pending
     * work.
     */
    public long dirtyFlags = -1;

    public NoResultsListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    public NoResultsListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[2] is the list and bindings[1] the text, matching the numbers put in
        // viewsWithIds.
        super(bindingComponent, view, 0, (RecyclerView) bindings[2],(TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for any id, as there are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
