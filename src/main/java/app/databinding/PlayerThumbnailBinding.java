/*
 * Binds a ConstraintLayout item holding a rounded image, a play button image and a share image.
 * mapBindings fills four slots by id, and the long constructor casts them and passes them to its
 * superclass. Without variables, the dirty flag alone tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvarix.videoder.R;

public class PlayerThumbnailBinding extends SavedItemsLayoutBinding{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;
    public final ConstraintLayout rootConstraintLayout;
    static {
        sViewIdMap = new SparseIntArray();
        // Slots 1 to 3. Slot 0 stays for the root ConstraintLayout.
        sViewIdMap.put(R.id.imageView, 1);
        sViewIdMap.put(R.id.imagePlayButton, 2);
        sViewIdMap.put(R.id.imgShare, 3);
    }
    public PlayerThumbnailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, PlayerThumbnailBinding.sIncludes, PlayerThumbnailBinding.sViewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so this only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    /**
     * Any nonzero flag makes hasPendingBindings() return true. requestRebind() runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public PlayerThumbnailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Argument order differs from slot order. Slot 2 (play button) comes first, then slot 1
        // (R.id.imageView) as a RoundedImageView, then slot 3 (share image).
        super(bindingComponent, view, 0, (ImageView) array[2], (RoundedImageView) array[1], (ImageView) array[3]);
        // Set to -1, then replaced with 1 by invalidateAll. hasPendingBindings() is true until executeBindings() clears it.
        this.mDirtyFlags = -1L;
        (this.rootConstraintLayout = (ConstraintLayout) array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }
}
