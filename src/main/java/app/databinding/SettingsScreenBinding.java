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

import com.jtv7.rippleswitchlib.RippleSwitch;
import com.galvarix.videoder.R;

import component.BindingComponent;

/**
 * Binding for the settings layout. It shares BaseSettingsBinding with the download screen but
 * fills only the slots its layout has. It declares no variables, so a rebind only clears
 * dirtyFlags.
 */
public class SettingsScreenBinding extends BaseSettingsBinding {


    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, so 17 ids make the size 18 passed to mapBindings. Each number must match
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
    }

    public final ScrollView rootLayout;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public SettingsScreenBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, includes, viewsWithIds));
    }

    /**
     * Casts must match the layout's view types. Positions follow BaseSettingsBinding's parameter
     * order.
     */
    public SettingsScreenBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        // null entries are views this layout variant does not contain
        super(bindingComponent, view, 0, null,null,null,null,null,null,(View) bindings[9],(View) bindings[10],(ConstraintLayout) bindings[12],null,null,(ImageView) bindings[4],(ImageView) bindings[1],(ImageView) bindings[2],null,null,null,null,(EditText) bindings[8],null,(ConstraintLayout) bindings[3],(LinearLayout) bindings[5],(ProgressBar) bindings[17],(ProgressBar) bindings[16],(ProgressBar) bindings[11],null,null,null,null,null,(RecyclerView) bindings[15],(RecyclerView) bindings[13],(RippleSwitch) bindings[6],(TextView) bindings[7],(TextView) bindings[14],null,null);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // Last step, so rootLayout is set before a rebind is requested.
        this.markDirty();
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

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
