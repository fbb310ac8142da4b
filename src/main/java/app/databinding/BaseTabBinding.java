/*
 * Holds final references to a header's logo and back ImageViews, a TabLayout and a ViewPager2. A
 * subclass constructor sets them once, after the ViewDataBinding base is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabBinding extends ViewDataBinding {
    public final ImageView imageAppLogo;

    public final ImageView imageBackButton;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * The two ImageView parameters come first and share a type, so only their order decides which
     * view becomes the logo and which the back button.
     */
    public BaseTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageAppLogo, ImageView imageBackButton, ConstraintLayout layoutHeader,
            TabLayout tabLayout, TextView textAppName, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAppLogo = imageAppLogo;
        this.imageBackButton = imageBackButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
