/*
 * Binds the gallery layout. Nine view IDs are mapped to slots 1 to 9, mapBindings fills a 10-slot
 * array with the root in slot 0, and the second constructor casts each slot into the parent
 * constructor's parameters. The parent keeps none of those views, so mboundView0 is the only view
 * this binding holds. invalidateAll at the end sets the dirty flag and requests a rebind, and
 * executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.galvarix.videoder.R;

public class GalleryBindingImpl extends AbstractGalleryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the root LinearLayout from slot 0, which is the only view reference this binding
     * keeps.
     */
    public final LinearLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings() is true from construction until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.recyclerview_tabLayout, 2);
        sViewsWithIds.put(R.id.recyclerview_Filelist, 3);
        sViewsWithIds.put(R.id.relative_nodata, 4);
        sViewsWithIds.put(R.id.img_no_data, 5);
        sViewsWithIds.put(R.id.layout_adsGallery, 6);
        sViewsWithIds.put(R.id.banner_admob_gallery, 7);
        sViewsWithIds.put(R.id.banner_applovin_Gallery, 8);
        sViewsWithIds.put(R.id.banner_Facebook_gallery, 9);
    }

    public GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 10 is the nine mapped IDs plus slot 0 for the root; it has to cover the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.banner_admob_gallery maps to 7, so bindings[7] is cast to AdView and
        // passed first. The parameter order differs from the slot order, so each index must follow
        // the table above.
        super(bindingComponent, root, 0, (AdView) bindings[7], (MaxAdView) bindings[8], (LinearLayout) bindings[9], (ImageView) bindings[1], (TextView) bindings[5], (RelativeLayout) bindings[6], (RecyclerView) bindings[3], (RecyclerView) bindings[2], (RelativeLayout) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
