/*
 * Binds a RelativeLayout screen that combines the link input and download controls, ad slots, a
 * story search box, two recycler views and their loading indicators, and a private-account toggle.
 * mapBindings places views into 35 slots through sViewIdMap. The long constructor casts every slot
 * and passes 34 views to StoriesSearchBindingBase. No variables are bound, so the dirty flag is
 * the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.galvarix.videoder.R;
import com.zcw.togglebutton.ToggleButton;

public class StoriesSearchBinding extends StoriesSearchBindingBase{
    /**
     * Null: no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot, 1 to 34, with slot 0 for the root RelativeLayout.
     */
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.relative, 1);
        sViewIdMap.put(R.id.imageBack, 2);
        sViewIdMap.put(R.id.imageInfo, 3);
        sViewIdMap.put(R.id.imageAppLogo, 4);
        sViewIdMap.put(R.id.switchFromPrivateAccount, 5);
        sViewIdMap.put(R.id.imgPaste, 6);
        sViewIdMap.put(R.id.inputLink, 7);
        sViewIdMap.put(R.id.rpasteclear, 8);
        sViewIdMap.put(R.id.buttonPasteLink, 9);
        sViewIdMap.put(R.id.imgClose, 10);
        sViewIdMap.put(R.id.buttonDownload, 11);
        sViewIdMap.put(R.id.progressBar, 12);
        sViewIdMap.put(R.id.relativeAds, 13);
        sViewIdMap.put(R.id.Nativeads, 14);
        // Ad slot numbers here run facebook 15, applovin 16, admob 17. These are not the same
        // positions the ads home bindings use, so copied casts must be checked against this map.
        sViewIdMap.put(R.id.facebookNativeAds, 15);
        sViewIdMap.put(R.id.applovinNativeAds, 16);
        sViewIdMap.put(R.id.admobNativeAds, 17);
        sViewIdMap.put(R.id.layout_adsTiktok, 18);
        sViewIdMap.put(R.id.bannerAdmob, 19);
        sViewIdMap.put(R.id.bannerApplovin, 20);
        sViewIdMap.put(R.id.bannerFacebook, 21);
        // Slots 22 onward hold the story search area, the recycler views and their progress bars.
        sViewIdMap.put(R.id.conditionalLayout, 22);
        sViewIdMap.put(R.id.txtStor, 23);
        sViewIdMap.put(R.id.relativeSearch, 24);
        sViewIdMap.put(R.id.imgStorySearch, 25);
        sViewIdMap.put(R.id.relativeclose, 26);
        sViewIdMap.put(R.id.edtStorySearch, 27);
        sViewIdMap.put(R.id.imgCloseSearch, 28);
        sViewIdMap.put(R.id.storiesRecyclerView, 29);
        sViewIdMap.put(R.id.textNoStoriesFound, 30);
        sViewIdMap.put(R.id.viewline, 31);
        sViewIdMap.put(R.id.storiesItemsRecyclerView, 32);
        sViewIdMap.put(R.id.loadingStoriesProgressBar, 33);
        sViewIdMap.put(R.id.loadingStoriesDataProgressBar, 34);
    }
    public StoriesSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 35 slots: the root plus 34 ids. Adding an id at slot 35 needs this count raised.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, StoriesSearchBinding.sIncludes, StoriesSearchBinding.sViewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables, so execution only resets the pending state.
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
     * Any nonzero flag makes hasPendingBindings() return true. The write is locked, and requestRebind() is called after the
     * lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public StoriesSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Passes 34 views in an order unlike the slot order. Slot 5 must be a ToggleButton, slot
        // 31 can be any View, and slots 32 and 29 are RecyclerViews. A mismatched cast throws
        // ClassCastException.
        super(bindingComponent, view, 0, (RelativeLayout) array[14], (TemplateView) array[17], (MaxAdView) array[16], (AdView) array[19], (MaxAdView) array[20], (LinearLayout) array[21], (RelativeLayout) array[11], (TextView) array[9], (ConstraintLayout) array[22], (EditText) array[27], (LinearLayout) array[15], (ImageView) array[4], (ImageView) array[2], (ImageView) array[3], (TextView) array[10], (ImageView) array[28], (ImageView) array[6], (ImageView) array[25], (EditText) array[7], (RelativeLayout) array[18], (ProgressBar) array[34], (ProgressBar) array[33], (ProgressBar) array[12], (RelativeLayout) array[1], (RelativeLayout) array[13], (RelativeLayout) array[24], (RelativeLayout) array[26], (RelativeLayout) array[8], (RecyclerView) array[32], (RecyclerView) array[29], (ToggleButton) array[5], (TextView) array[30], (RelativeLayout) array[23], (View) array[31]);
        // -1 is overwritten with 1 by invalidateAll. Both are nonzero, so hasPendingBindings() stays true
        // until executeBindings() clears it. mapBindings has already read the root before its tag is cleared.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout) array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never mark this dirty.
        return false;
    }
}
