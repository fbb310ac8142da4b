/*
 * Abstract base that every layout variant of the Facebook screen calls through super, so the
 * activity reads the same twelve fields whichever variant was inflated. The constructor receives
 * seventeen views in a fixed order, forwards component, root and local field count to
 * ViewDataBinding, and keeps a subset under the activity's names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base of the Facebook screen's bindings (portrait and landscape). Parameters keep the layout's
 * id names in the order HomeDownloadBinding passes them; fields carry the names FacebookActivity
 * reads.
 */
public abstract class FacebookActivityBinding extends ViewDataBinding {
    public final MaterialButton downloadButton;
    public final MaterialButton pasteButton;
    public final ImageView appLogoImage;
    public final ImageView backButton;
    public final ImageView helpButton;
    public final EditText urlEditText;
    public final ProgressBar loadingStoriesDataProgressBar;
    public final ProgressBar loadingStoriesProgressBar;
    public final ProgressBar progressBar;
    public final RecyclerView storiesItemsRecyclerView;
    public final RecyclerView nodesRecyclerView;
    public final SwitchMaterial privateAccountSwitch;

    /**
     * Three ProgressBars and two RecyclerViews sit next to each other, so swapping two of them in
     * a subclass's super call compiles yet shows loading on the wrong bar or fills the wrong list;
     * keep this exact order.
     */
    public FacebookActivityBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton buttonDownload, MaterialButton buttonPasteLink,
            ConstraintLayout conditionalLayout, ImageView imageAppLogo, ImageView imageBack,
            ImageView imageInfo, EditText inputLink, ConstraintLayout layoutHeader,
            LinearLayout layoutSwitch, ProgressBar loadingStoriesDataProgressBar,
            ProgressBar loadingStoriesProgressBar, ProgressBar progressBar,
            RecyclerView storiesItemsRecyclerView, RecyclerView storiesRecyclerView,
            SwitchMaterial switchFromPrivateAccount, TextView textAppName,
            TextView textNoStoriesFound) {
        super(bindingComponent, root, localFieldCount);
        this.downloadButton = buttonDownload;
        this.pasteButton = buttonPasteLink;
        this.appLogoImage = imageAppLogo;
        this.backButton = imageBack;
        // imageInfo is exposed as helpButton and inputLink as urlEditText.
        this.helpButton = imageInfo;
        this.urlEditText = inputLink;
        this.loadingStoriesDataProgressBar = loadingStoriesDataProgressBar;
        this.loadingStoriesProgressBar = loadingStoriesProgressBar;
        this.progressBar = progressBar;
        this.storiesItemsRecyclerView = storiesItemsRecyclerView;
        // The list from storiesRecyclerView is exposed as nodesRecyclerView, while
        // storiesItemsRecyclerView keeps its own name.
        this.nodesRecyclerView = storiesRecyclerView;
        this.privateAccountSwitch = switchFromPrivateAccount;
    }
}
