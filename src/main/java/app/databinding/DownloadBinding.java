/*
 * Binds a layout with no binding variables by locating its views and passing them to
 * AbstractDownloadPasteFourthBinding. The static table gives each view id an array slot, and
 * mapBindings fills a 21-slot array from the inflated root. The three-argument constructor then
 * casts each slot to its view type and hands it to the superclass by position. Binding state is
 * the single dirtyFlags word, read and written under this object's monitor: invalidateAll() sets
 * it and requests a rebind, and executeBindings() clears it. Because setVariable() and
 * onFieldChange() return false for every input, no variable or observable change marks it dirty.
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

import androidx.databinding.DataBindingComponent;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.galvarix.videoder.R;

public class DownloadBinding extends AbstractDownloadPasteFourthBinding {

    public static final IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings() reports true before the first executeBindings(). The constructor's invalidateAll()
     * then narrows it to 1L.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    static {
        // No included layouts carry their own bindings, so mapBindings receives null for them.
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots count up from 1 because mapBindings puts the root view in slot 0.
        viewsWithIds.put(R.id.relative, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.imageInfo, 3);
        viewsWithIds.put(R.id.imageAppLogo, 4);
        viewsWithIds.put(R.id.imgPaste, 5);
        viewsWithIds.put(R.id.inputLink, 6);
        viewsWithIds.put(R.id.rpasteclear, 7);
        viewsWithIds.put(R.id.buttonPasteLink, 8);
        viewsWithIds.put(R.id.imgClose, 9);
        viewsWithIds.put(R.id.buttonDownload, 10);
        viewsWithIds.put(R.id.progressBar, 11);
        viewsWithIds.put(R.id.relativeAds, 12);
        viewsWithIds.put(R.id.Nativeads, 13);
        viewsWithIds.put(R.id.admobNativeAds, 14);
        viewsWithIds.put(R.id.applovinNativeAds, 15);
        viewsWithIds.put(R.id.facebookNativeAds, 16);
        viewsWithIds.put(R.id.layout_adsTiktok, 17);
        viewsWithIds.put(R.id.bannerAdmob, 18);
        viewsWithIds.put(R.id.bannerApplovin, 19);
        viewsWithIds.put(R.id.bannerFacebook, 20);
    }

    public DownloadBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is one past the highest slot, 20 for R.id.bannerFacebook, so the array also holds the
        // root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    // Resets the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Marks the binding as dirty.
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the lock is released, so requestRebind() is never entered while this binding's monitor is
        // held.
        requestRebind();
    }

    public DownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the superclass's parameter order, not id order. For example,
        // slot 11, R.id.progressBar, is cast to ProgressBar and slot 8, R.id.buttonPasteLink, to
        // TextView, so a view of another type under that id throws ClassCastException here.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[13]
                , (TemplateView) bindings[14]
                , (MaxAdView) bindings[15]
                , (AdView) bindings[18]
                , (MaxAdView) bindings[19]
                , (LinearLayout) bindings[20]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[9]
                , (ImageView) bindings[5]
                , (EditText) bindings[6]
                , (RelativeLayout) bindings[17]
                , (ProgressBar) bindings[11]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        // Runs last, so every field is assigned before requestRebind() is reached.
        invalidateAll();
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
