/*
 * Holds final references to one screen's views: an app Spinner, back and no-file images, a
 * permissions MaterialButton, an indicator view, a tab list and a saved-items RecyclerView, and
 * two TextViews. A subclass constructor sets each of them once. A subclass may pass null for views
 * its layout lacks, as SpinnerListBinding does for most of them, so callers should expect null
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseSpinnerBinding extends ViewDataBinding {
    public final Spinner appsSpinner;

    public final MaterialButton buttonAcceptPermissions;

    public final ImageView imageBack;

    public final ImageView imageNoFileFound;

    public final View indicator;

    public final RecyclerView savedItemsRecyclerView;

    public final RecyclerView tabRecyclerView;

    public final TextView textNoData;

    public final TextView textView;

    /**
     * Arguments bind by position, and ImageView, RecyclerView and TextView each appear twice, so
     * swapping two of the same type compiles but fills the wrong fields.
     */
    public BaseSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Spinner appsSpinner, MaterialButton buttonAcceptPermissions, ImageView imageBack,
            ImageView imageNoFileFound, View indicator, RelativeLayout relativeTop,
            RecyclerView savedItemsRecyclerView, TabLayout tabLayout, RecyclerView tabRecyclerview,
            TextView textNoData, TextView textView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsSpinner = appsSpinner;
        this.buttonAcceptPermissions = buttonAcceptPermissions;
        this.imageBack = imageBack;
        this.imageNoFileFound = imageNoFileFound;
        this.indicator = indicator;
        this.savedItemsRecyclerView = savedItemsRecyclerView;
        this.tabRecyclerView = tabRecyclerview;
        this.textNoData = textNoData;
        this.textView = textView;
    }
}
