/*
 * Binds a ScrollView screen with a header, a private-account switch, a link input, download and
 * paste buttons, several progress bars and two recycler views. The short constructor maps the view
 * tree into 18 slots through sViewIdMap. The long constructor casts each slot and passes the views
 * to its superclass. The binding has no variables, so its dirty flag is the only state, set at
 * construction and cleared when bindings execute.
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

public class HomeDownloadAltBinding extends FacebookActivityBinding{
    /**
     * Null: there are no included layouts for mapBindings to expand.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 17. Slot 0 holds the root ScrollView.
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * Zero means nothing pending. Every access is under the instance lock.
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
    public HomeDownloadAltBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 18 slots is the root plus 17 ids. Mapping an id to slot 18 or above needs a larger
        // count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, HomeDownloadAltBinding.sIncludes, HomeDownloadAltBinding.sViewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so execution just clears the pending state.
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
     * Writes a nonzero flag under the lock that executeBindings() and hasPendingBindings() use, then calls requestRebind() outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public HomeDownloadAltBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Passes 17 views in an order unlike the slot order. Slots 9 and 10 must be
        // MaterialButtons and slot 6 a SwitchMaterial, or the cast throws ClassCastException.
        super(bindingComponent, view, 0, (MaterialButton) array[9], (MaterialButton) array[10], (ConstraintLayout) array[12], (ImageView) array[4], (ImageView) array[1], (ImageView) array[2], (EditText) array[8], (ConstraintLayout) array[3], (LinearLayout) array[5], (ProgressBar) array[17], (ProgressBar) array[16], (ProgressBar) array[11], (RecyclerView) array[15], (RecyclerView) array[13], (SwitchMaterial) array[6], (TextView) array[7], (TextView) array[14]);
        // -1 is replaced by 1 in invalidateAll. Both are nonzero, so hasPendingBindings() is true until executeBindings()
        // resets it. The root tag is cleared after mapBindings has used it.
        this.mDirtyFlags = -1L;
        (this.rootScrollView = (ScrollView) array[0]).setTag(null);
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
        // The superclass is given 0 local fields, so no change ever marks this binding dirty.
        return false;
    }
}
