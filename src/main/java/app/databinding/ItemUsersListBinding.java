/*
 * Binding for item_users_list whose views live in UsersListLayoutBinding's fields. mapBindings
 * fills a three-slot array: slot 0 is the root, slots 1 and 2 come from the profileImage and
 * titleText ids in the static table, and the second constructor casts them into the base
 * constructor. With no variables, the dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvarix.videoder.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of item_users_list, one person of the stories tray: the root, the profile picture and
 * the name.
 */
public class ItemUsersListBinding extends UsersListLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
    }

    public ItemUsersListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemUsersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base stores rootLayout before this body runs, which is why rootLayout.setTag(null)
        // below can use the field; a slot holding another view type fails its cast with
        // ClassCastException here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CircleImageView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which only clears the flag.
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
