/*
 * Binds a home layout with the same twenty ids as the other home binding but stores the views
 * through DownloadScreenBase. mapBindings returns a 21-slot array using viewsWithIds, the
 * constructor casts each slot to its view type, and invalidateAll marks the binding dirty. With no
 * layout variables or observed fields, executeBindings only clears the flag and never changes a
 * view.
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

import androidx.databinding.DataBindingComponent;

public class HomeScreenBinding extends DownloadScreenBase {


    /**
     * No included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Each number is the slot mapBindings fills for that id; for example progressBar goes to
        // 11 and is later read as bindings[11] and cast to ProgressBar.
        viewsWithIds = new SparseIntArray();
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

    public final RelativeLayout rootLayout;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public HomeScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, includes, viewsWithIds));
    }

    public HomeScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Positions follow DownloadScreenBase's parameters; slot 17 for layout_adsTiktok and slot
        // 1 for relative are both passed as RelativeLayout.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[13],(TemplateView) bindings[14],(MaxAdView) bindings[15],(AdView) bindings[18],(MaxAdView) bindings[19],(LinearLayout) bindings[20],(RelativeLayout) bindings[10],(TextView) bindings[8],(LinearLayout) bindings[16],(ImageView) bindings[4],(ImageView) bindings[2],(ImageView) bindings[3],(TextView) bindings[9],(ImageView) bindings[5],(EditText) bindings[6],(RelativeLayout) bindings[17],(ProgressBar) bindings[11],(RelativeLayout) bindings[1],(RelativeLayout) bindings[12],(RelativeLayout) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root tag, then setRootTag associates this binding with the root.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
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
