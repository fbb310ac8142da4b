/*
 * Binds the link-paste layout. A static table gives each view ID a slot, mapBindings fills a
 * 21-slot array from the inflated tree, and the second constructor casts those slots into the
 * parent's parameters. Construction ends with invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings then only clears the flags, because the layout binds no
 * variables and observes no fields. mDirtyFlags, read and written under the object's lock, is the
 * only state the methods share.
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

public class DownloadPasteBindingImpl extends AbstractDownloadPasteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings() is true from construction until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings reserves slot 0 for the root; twenty IDs plus the
        // root give the array size of 21 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.imageInfo, 3);
        sViewsWithIds.put(R.id.imageAppLogo, 4);
        sViewsWithIds.put(R.id.imgPaste, 5);
        sViewsWithIds.put(R.id.inputLink, 6);
        sViewsWithIds.put(R.id.rpasteclear, 7);
        sViewsWithIds.put(R.id.buttonPasteLink, 8);
        sViewsWithIds.put(R.id.imgClose, 9);
        sViewsWithIds.put(R.id.buttonDownload, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.relativeAds, 12);
        sViewsWithIds.put(R.id.Nativeads, 13);
        sViewsWithIds.put(R.id.admobNativeAds, 14);
        sViewsWithIds.put(R.id.applovinNativeAds, 15);
        sViewsWithIds.put(R.id.facebookNativeAds, 16);
        sViewsWithIds.put(R.id.layout_adsTiktok, 17);
        sViewsWithIds.put(R.id.bannerAdmob, 18);
        sViewsWithIds.put(R.id.bannerApplovin, 19);
        sViewsWithIds.put(R.id.bannerFacebook, 20);
    }

    public DownloadPasteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 21 must equal the highest slot in sViewsWithIds plus one; a slot of 21 or
        // more would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public DownloadPasteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its ID was given. For example, R.id.buttonDownload maps to 10,
        // so bindings[10] becomes the buttonDownload argument and ends up in pasteLayout. The 0
        // tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[13], (TemplateView) bindings[14], (MaxAdView) bindings[15], (AdView) bindings[18], (MaxAdView) bindings[19], (LinearLayout) bindings[20], (RelativeLayout) bindings[10], (TextView) bindings[8], (LinearLayout) bindings[16], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[9], (ImageView) bindings[5], (EditText) bindings[6], (RelativeLayout) bindings[17], (ProgressBar) bindings[11], (RelativeLayout) bindings[1], (RelativeLayout) bindings[12], (RelativeLayout) bindings[7]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so that the data binding library can find it from
        // that view later.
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
            // The flag is set under the lock, and requestRebind() is called outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable IDs belong to this layout, so every call reports the variable as not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
