/*
 * Binds language_item's three views into fields: mapBindings walks the row into three slots, the
 * root at 0 and languageName and selectedIcon at the slots the static table gives. The class
 * declares no variables, so setVariable refuses every id, onFieldChange never asks for a rebind
 * and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvarix.videoder.R;

/**
 * Binding of language_item, one row of the language dialog: its root is the row container.
 */
public class LanguageItemBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout container;
    public final TextView languageName;
    public final ImageView selectedIcon;
    /**
     * -1L sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageName, 1);
        sViewsWithIds.put(R.id.selectedIcon, 2);
    }

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.languageName = (TextView) bindings[1];
        this.selectedIcon = (ImageView) bindings[2];
        // container has to be assigned from slot 0 before the next line clears its tag; used
        // earlier, the field would still be null.
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can return it
        // for the row's view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it at once.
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
