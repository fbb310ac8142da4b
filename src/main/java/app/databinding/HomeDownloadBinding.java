/*
 * Binds a ScrollView layout holding a header, a private-account switch, a link input, download and
 * paste buttons, progress bars and two recycler views, and exposes them as fields. mapBindings
 * fills an 18-slot array from sViewIdMap. The three-argument constructor casts each slot and hands
 * the views to the superclass. No variables are bound, so the only state is the dirty flag, which
 * construction sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvarix.videoder.R;

public class HomeDownloadBinding extends FacebookActivityBinding{
    /**
     * No included layouts are declared for mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot, slots 1 to 17. The root is kept in slot 0.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * Pending-rebind flag, read and written only inside synchronized blocks.
     */
    public long mDirtyFlags;
    public final ScrollView rootScrollView;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.imageBack, 1);
        sViewIdMap.put(R.id.imageInfo, 2);
        sViewIdMap.put(R.id.layoutHeader, 3);
        sViewIdMap.put(R.id.imageAppLogo, 4);
        sViewIdMap.put(R.id.layoutSwitch, 5);
        sViewIdMap.put(R.id.switchFromPrivateAccount, 6);
        sViewIdMap.put(R.id.textAppName, 7);
        sViewIdMap.put(R.id.inputLink, 8);
        sViewIdMap.put(R.id.buttonDownload, 9);
        sViewIdMap.put(R.id.buttonPasteLink, 10);
        sViewIdMap.put(R.id.progressBar, 11);
        sViewIdMap.put(R.id.conditionalLayout, 12);
        sViewIdMap.put(R.id.storiesRecyclerView, 13);
        sViewIdMap.put(R.id.textNoStoriesFound, 14);
        sViewIdMap.put(R.id.storiesItemsRecyclerView, 15);
        sViewIdMap.put(R.id.loadingStoriesProgressBar, 16);
        sViewIdMap.put(R.id.loadingStoriesDataProgressBar, 17);
    }
    public HomeDownloadBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // The count 18 is the root plus 17 mapped ids. It must stay above the largest slot number.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, HomeDownloadBinding.sIncludes, HomeDownloadBinding.sViewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is applied to the views here, so this only resets the pending state.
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
     * Any nonzero value makes hasPendingBindings() return true. The write uses the same lock as executeBindings() and hasPendingBindings(), and
     * requestRebind() is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public HomeDownloadBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Each cast must fit the layout's view type. For example, slot 8 (R.id.inputLink) must be
        // an EditText and slot 12 (R.id.conditionalLayout) a ConstraintLayout.
        super(bindingComponent, view, 0, (MaterialButton) array[9], (MaterialButton) array[10], (ConstraintLayout) array[12], (ImageView) array[4], (ImageView) array[1], (ImageView) array[2], (EditText) array[8], (ConstraintLayout) array[3], (LinearLayout) array[5], (ProgressBar) array[17], (ProgressBar) array[16], (ProgressBar) array[11], (RecyclerView) array[15], (RecyclerView) array[13], (SwitchMaterial) array[6], (TextView) array[7], (TextView) array[14]);
        // -1 sets every flag bit, and invalidateAll then replaces it with 1. Both are
        // nonzero, so hasPendingBindings() stays true until executeBindings() runs. mapBindings has already read the root before
        // its tag is cleared.
        this.mDirtyFlags = -1L;
        (this.rootScrollView = (ScrollView) array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so setVariable always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing triggers a rebind from here.
        return false;
    }
}
