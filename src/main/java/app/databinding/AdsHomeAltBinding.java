/*
 * Binds a RelativeLayout screen that has a link input, paste and download controls, a progress bar
 * and several ad slots, and exposes each view as a field. The first constructor has
 * ViewDataBinding.mapBindings fill a 21-slot array keyed by sViewIdMap. The second constructor
 * casts those slots into the superclass fields. No binding variables exist, so the dirty flag is
 * the only state. The constructor sets it, invalidateAll requests a rebind, and executeBindings
 * clears it.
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

import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.galvarix.videoder.R;

public class AdsHomeAltBinding extends AdsHomeAltBindingBase{
    /**
     * Null tells mapBindings that the layout has no included layouts to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not in the map
     * and holds the root, which is read back as array[0].
     */
    public static final SparseIntArray sViewIdMap;
    /**
     * Zero means no binding is pending. Every read and write happens under the instance lock.
     */
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.relative, 1);
        sViewIdMap.put(R.id.imageBack, 2);
        sViewIdMap.put(R.id.imageInfo, 3);
        sViewIdMap.put(R.id.imageAppLogo, 4);
        sViewIdMap.put(R.id.imgPaste, 5);
        sViewIdMap.put(R.id.inputLink, 6);
        sViewIdMap.put(R.id.rpasteclear, 7);
        sViewIdMap.put(R.id.buttonPasteLink, 8);
        sViewIdMap.put(R.id.imgClose, 9);
        sViewIdMap.put(R.id.buttonDownload, 10);
        sViewIdMap.put(R.id.progressBar, 11);
        sViewIdMap.put(R.id.relativeAds, 12);
        sViewIdMap.put(R.id.Nativeads, 13);
        sViewIdMap.put(R.id.admobNativeAds, 14);
        sViewIdMap.put(R.id.applovinNativeAds, 15);
        sViewIdMap.put(R.id.facebookNativeAds, 16);
        sViewIdMap.put(R.id.layout_adsTiktok, 17);
        sViewIdMap.put(R.id.bannerAdmob, 18);
        sViewIdMap.put(R.id.bannerApplovin, 19);
        sViewIdMap.put(R.id.bannerFacebook, 20);
    }
    public AdsHomeAltBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // The slot count 21 must exceed the highest slot in sViewIdMap, which is 20. Mapping a new
        // id to slot 21 without raising the count would put it outside the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, AdsHomeAltBinding.sIncludes, AdsHomeAltBinding.sViewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so this only clears the pending state, and
            // hasPendingBindings() then returns false.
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
     * Sets a nonzero flag under the lock that executeBindings() and hasPendingBindings() share, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public AdsHomeAltBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Each cast must match the view type in the layout or construction throws
        // ClassCastException. For example, slot 13 (R.id.Nativeads) must be a RelativeLayout.
        super(bindingComponent, view, 0, (RelativeLayout) array[13], (TemplateView) array[14], (MaxAdView) array[15], (AdView) array[18], (MaxAdView) array[19], (LinearLayout) array[20], (RelativeLayout) array[10], (TextView) array[8], (LinearLayout) array[16], (ImageView) array[4], (ImageView) array[2], (ImageView) array[3], (TextView) array[9], (ImageView) array[5], (EditText) array[6], (RelativeLayout) array[17], (ProgressBar) array[11], (RelativeLayout) array[1], (RelativeLayout) array[12], (RelativeLayout) array[7]);
        // -1 is replaced by 1 in invalidateAll. hasPendingBindings() reports true until executeBindings() resets it.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout) array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields, so no observed change ever marks this binding
        // dirty.
        return false;
    }
}
