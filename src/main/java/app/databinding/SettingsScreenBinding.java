/*
 * Binds the settings layout, a ScrollView holding a header with logo and app name, a private
 * account switch, the link form, stories lists with search, progress bars and ad views. A 30-entry
 * id table drives mapBindings into a 31-slot array, and the second constructor casts the slots
 * into the superclass constructor, passing null where this layout has no matching view. The
 * binding declares no variables and observes no fields, so its dirty flag is its only binding
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

public class SettingsScreenBinding extends BaseSettingsBinding {


    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, so 30 ids make the size 31 passed to mapBindings. Each number must match
     * an index used in the super call.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageBack, 1);
        viewsWithIds.put(R.id.imageInfo, 2);
        viewsWithIds.put(R.id.layoutHeader, 3);
        viewsWithIds.put(R.id.imageAppLogo, 4);
        viewsWithIds.put(R.id.layoutSwitch, 5);
        viewsWithIds.put(R.id.switchFromPrivateAccount, 6);
        viewsWithIds.put(R.id.textAppName, 7);
        viewsWithIds.put(R.id.inputLink, 8);
        viewsWithIds.put(R.id.buttonDownload, 9);
        viewsWithIds.put(R.id.buttonPasteLink, 10);
        viewsWithIds.put(R.id.progressBar, 11);
        viewsWithIds.put(R.id.conditionalLayout, 12);
        viewsWithIds.put(R.id.storiesRecyclerView, 13);
        viewsWithIds.put(R.id.textNoStoriesFound, 14);
        viewsWithIds.put(R.id.storiesItemsRecyclerView, 15);
        viewsWithIds.put(R.id.loadingStoriesProgressBar, 16);
        viewsWithIds.put(R.id.loadingStoriesDataProgressBar, 17);
        // The ads, the clear button and the stories search, which the screen reads in either
        // orientation.
        viewsWithIds.put(R.id.admobNativeAds, 18);
        viewsWithIds.put(R.id.applovinNativeAds, 19);
        viewsWithIds.put(R.id.bannerAdmob, 20);
        viewsWithIds.put(R.id.bannerApplovin, 21);
        viewsWithIds.put(R.id.bannerFacebook, 22);
        viewsWithIds.put(R.id.facebookNativeAds, 23);
        viewsWithIds.put(R.id.imgClose, 24);
        viewsWithIds.put(R.id.edtStorySearch, 25);
        viewsWithIds.put(R.id.imgStorySearch, 26);
        viewsWithIds.put(R.id.imgCloseSearch, 27);
        viewsWithIds.put(R.id.relativeSearch, 28);
        viewsWithIds.put(R.id.relativeclose, 29);
        viewsWithIds.put(R.id.relativeAds, 30);
    }

    /**
     * Typed as ScrollView because slot 0 is cast to that type; the cast fails if the layout root
     * becomes another kind of view.
     */
    public final ScrollView rootLayout;

    /**
     * All bits set at first; invalidateAll lowers it to 1 and executeBindings to 0.
     */
    public long dirtyFlags = -1;

    public SettingsScreenBinding(DataBindingComponent bindingComponent, View view) {
        // Builds the array by walking the inflated tree once and storing each view whose id
        // appears in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, includes, viewsWithIds));
    }

    /**
     * Argument positions are the superclass parameter order, not slot order: slot 25,
     * edtStorySearch, goes in as one EditText while slot 8, inputLink, is a separate EditText
     * argument, and slot 6 is cast to RippleSwitch; any cast fails if the layout changes that
     * view's type.
     */
    public SettingsScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // null entries are views this layout variant does not contain
        super(bindingComponent, view, 0, null,(TemplateView) bindings[18],(MaxAdView) bindings[19],(AdView) bindings[20],(MaxAdView) bindings[21],(LinearLayout) bindings[22],(View) bindings[9],(View) bindings[10],(ConstraintLayout) bindings[12],(EditText) bindings[25],(LinearLayout) bindings[23],(ImageView) bindings[4],(ImageView) bindings[1],(ImageView) bindings[2],(TextView) bindings[24],(ImageView) bindings[27],null,(ImageView) bindings[26],(EditText) bindings[8],null,(ConstraintLayout) bindings[3],(LinearLayout) bindings[5],(ProgressBar) bindings[17],(ProgressBar) bindings[16],(ProgressBar) bindings[11],null,(RelativeLayout) bindings[30],(RelativeLayout) bindings[28],(RelativeLayout) bindings[29],null,(RecyclerView) bindings[15],(RecyclerView) bindings[13],(RippleSwitch) bindings[6],(TextView) bindings[7],(TextView) bindings[14],null,null);
        // Slot 0 holds the root view passed to mapBindings.
        this.rootLayout = (ScrollView) bindings[0];
        // Removes the tag left on the root, then setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Sets the dirty flag right after construction, so the binding is not reported clean
        // before its first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing to zero under the lock is all executeBindings does, since nothing in the layout
        // is bound to data.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
