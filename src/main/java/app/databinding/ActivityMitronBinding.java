/*
 * Gives MitronActivity typed access to activity_mitron's views. A static table assigns slots 1 to
 * 14 to the view ids. The short constructor lets mapBindings fill a 15-slot array from the root's
 * view tree, root first, and the long one casts each slot into the matching field. No variables or
 * expressions exist, so the only state is a dirty flag that executeBindings resets.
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
import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.galvarix.videoder.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

/**
 * Binding of activity_mitron: the download screen's views under the names MitronActivity reads.
 */
public class ActivityMitronBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ImageView backButton;
    public final ImageView infoButton;
    public final ImageView logoImage;
    public final EditText inputLink;
    public final TextView pasteButton;
    public final TextView clearButton;
    public final RelativeLayout downloadButton;
    public final ProgressBar progressBar;
    public final TemplateView admobNativeAds;
    public final MaxAdView applovinNativeAds;
    public final AdView bannerAdmob;
    public final MaxAdView bannerApplovin;
    public final LinearLayout bannerFacebook;
    public final LinearLayout facebookNativeAds;
    /**
     * -1L sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // These slot numbers pair with the casts below: slot 8 is read as a ProgressBar into
        // progressBar, so an id naming a view of another type throws ClassCastException when the
        // binding is constructed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.imageInfo, 2);
        sViewsWithIds.put(R.id.imageAppLogo, 3);
        sViewsWithIds.put(R.id.inputLink, 4);
        sViewsWithIds.put(R.id.buttonPasteLink, 5);
        // Field names don't always follow the ids: imgClose becomes clearButton, buttonPasteLink
        // becomes pasteButton, imageAppLogo becomes logoImage.
        sViewsWithIds.put(R.id.imgClose, 6);
        sViewsWithIds.put(R.id.buttonDownload, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.admobNativeAds, 9);
        sViewsWithIds.put(R.id.applovinNativeAds, 10);
        sViewsWithIds.put(R.id.bannerAdmob, 11);
        sViewsWithIds.put(R.id.bannerApplovin, 12);
        sViewsWithIds.put(R.id.bannerFacebook, 13);
        sViewsWithIds.put(R.id.facebookNativeAds, 14);
    }

    public ActivityMitronBinding(DataBindingComponent bindingComponent, View root) {
        // The 15 counts the root's slot plus the 14 mapped ids and has to grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityMitronBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.infoButton = (ImageView) bindings[2];
        this.logoImage = (ImageView) bindings[3];
        this.inputLink = (EditText) bindings[4];
        this.pasteButton = (TextView) bindings[5];
        this.clearButton = (TextView) bindings[6];
        this.downloadButton = (RelativeLayout) bindings[7];
        this.progressBar = (ProgressBar) bindings[8];
        this.admobNativeAds = (TemplateView) bindings[9];
        this.applovinNativeAds = (MaxAdView) bindings[10];
        this.bannerAdmob = (AdView) bindings[11];
        this.bannerApplovin = (MaxAdView) bindings[12];
        this.bannerFacebook = (LinearLayout) bindings[13];
        this.facebookNativeAds = (LinearLayout) bindings[14];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, keeping hasPendingBindings true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to copy into views, executing only resets the flag.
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
        // The rebind runs on a later frame, not inside this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in the layout, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change ever asks for a rebind.
        return false;
    }
}
