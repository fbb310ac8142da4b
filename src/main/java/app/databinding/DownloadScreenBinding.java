/*
 * Binds a screen layout that combines the link download form, ad slots and a stories list with
 * search. A static id table tells mapBindings at which array index to store each view, and the
 * second constructor casts those entries into the superclass constructor, tags the root and marks
 * the binding dirty. The layout declares no variables or observable fields, so a rebind only
 * clears the dirty flag and changes no view.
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
import com.jtv7.rippleswitchlib.RippleSwitch;
import com.galvarix.videoder.R;

import androidx.databinding.DataBindingComponent;

public class DownloadScreenBinding extends BaseSettingsBinding {


    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root and
     * ids 1 to 34 fill the rest, giving the size 35 used below.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.relative, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.imageInfo, 3);
        viewsWithIds.put(R.id.imageAppLogo, 4);
        viewsWithIds.put(R.id.switchFromPrivateAccount, 5);
        viewsWithIds.put(R.id.imgPaste, 6);
        viewsWithIds.put(R.id.inputLink, 7);
        viewsWithIds.put(R.id.rpasteclear, 8);
        viewsWithIds.put(R.id.buttonPasteLink, 9);
        viewsWithIds.put(R.id.imgClose, 10);
        viewsWithIds.put(R.id.buttonDownload, 11);
        viewsWithIds.put(R.id.progressBar, 12);
        viewsWithIds.put(R.id.relativeAds, 13);
        viewsWithIds.put(R.id.Nativeads, 14);
        viewsWithIds.put(R.id.admobNativeAds, 15);
        viewsWithIds.put(R.id.applovinNativeAds, 16);
        viewsWithIds.put(R.id.facebookNativeAds, 17);
        viewsWithIds.put(R.id.layout_adsTiktok, 18);
        viewsWithIds.put(R.id.bannerAdmob, 19);
        viewsWithIds.put(R.id.bannerApplovin, 20);
        viewsWithIds.put(R.id.bannerFacebook, 21);
        viewsWithIds.put(R.id.conditionalLayout, 22);
        viewsWithIds.put(R.id.txtStor, 23);
        viewsWithIds.put(R.id.relativeSearch, 24);
        viewsWithIds.put(R.id.imgStorySearch, 25);
        viewsWithIds.put(R.id.relativeclose, 26);
        viewsWithIds.put(R.id.edtStorySearch, 27);
        viewsWithIds.put(R.id.imgCloseSearch, 28);
        viewsWithIds.put(R.id.storiesRecyclerView, 29);
        viewsWithIds.put(R.id.textNoStoriesFound, 30);
        viewsWithIds.put(R.id.viewline, 31);
        viewsWithIds.put(R.id.storiesItemsRecyclerView, 32);
        viewsWithIds.put(R.id.loadingStoriesProgressBar, 33);
        viewsWithIds.put(R.id.loadingStoriesDataProgressBar, 34);
    }

    public final RelativeLayout rootLayout;

    /**
     * Starts at -1 with every bit set; the constructor sets 1 through invalidateAll, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public DownloadScreenBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns an array of 35 views indexed by the
        // numbers in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, includes, viewsWithIds));
    }

    /**
     * Slot indexes here must agree with viewsWithIds: inputLink was put at 7, so bindings[7] is
     * cast to EditText, and switchFromPrivateAccount at 5 is cast to RippleSwitch; a cast fails at
     * construction if the layout changes that view's type.
     */
    public DownloadScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // null entries are views this layout variant does not contain
        super(bindingComponent, view, 0, (RelativeLayout) bindings[14],(TemplateView) bindings[15],(MaxAdView) bindings[16],(AdView) bindings[19],(MaxAdView) bindings[20],(LinearLayout) bindings[21],(View) bindings[11],(View) bindings[9],(ConstraintLayout) bindings[22],(EditText) bindings[27],(LinearLayout) bindings[17],(ImageView) bindings[4],(ImageView) bindings[2],(ImageView) bindings[3],(TextView) bindings[10],(ImageView) bindings[28],(ImageView) bindings[6],(ImageView) bindings[25],(EditText) bindings[7],(RelativeLayout) bindings[18],null,null,(ProgressBar) bindings[34],(ProgressBar) bindings[33],(ProgressBar) bindings[12],(RelativeLayout) bindings[1],(RelativeLayout) bindings[13],(RelativeLayout) bindings[24],(RelativeLayout) bindings[26],(RelativeLayout) bindings[8],(RecyclerView) bindings[32],(RecyclerView) bindings[29],(RippleSwitch) bindings[5],null,(TextView) bindings[30],(RelativeLayout) bindings[23],(View) bindings[31]);
        // Slot 0 holds the root view; this layout's root must be a RelativeLayout or the cast
        // fails.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag left on the root so that setRootTag can then attach this binding to the
        // view, in that order.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as hasPendingBindings and invalidateAll, so the flag is always read
        // and written under one monitor; with no expressions, executing only records that nothing
        // is pending.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting 1 rather than -1 is enough because hasPendingBindings only tests for non-zero;
     * requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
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
