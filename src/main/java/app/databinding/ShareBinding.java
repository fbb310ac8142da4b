/*
 * Binds a screen to BaseShareBinding: share, gift, rate, more-apps and downloaded-video entries, a
 * link input with paste, close and download controls, a progress bar and a set of per-app rows.
 * The static table assigns 42 view ids to slots 1 to 42, and mapBindings fills a 43-slot array
 * from the inflated root. The three-argument constructor casts each slot to its view type and
 * hands it to the superclass by position. The layout declares no variables, so binding state is a
 * single dirtyFlags word under this object's monitor, set by invalidateAll() and cleared by
 * executeBindings().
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

public class ShareBinding extends BaseShareBinding {

    public static final IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public final RelativeLayout rootLayout;

    /**
     * All bits set at start, so hasPendingBindings() is true until executeBindings() clears it. The constructor's invalidateAll() sets it to
     * 1L.
     */
    public long dirtyFlags = -1L;

    static {
        // No included layouts are bound, so mapBindings gets null for them.
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root view, so numbering starts at 1.
        viewsWithIds.put(com.galvarix.videoder.R.id.layoutShare, 1);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgGift, 2);
        viewsWithIds.put(com.galvarix.videoder.R.id.layoutMoreApp, 3);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgMoreApps, 4);
        viewsWithIds.put(com.galvarix.videoder.R.id.downloadedVIdeoLinear, 5);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgDownloadedVideo, 6);
        viewsWithIds.put(com.galvarix.videoder.R.id.layoutRate, 7);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgrateus, 8);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgPaste, 9);
        viewsWithIds.put(com.galvarix.videoder.R.id.inputLink, 10);
        viewsWithIds.put(com.galvarix.videoder.R.id.rpasteclear, 11);
        viewsWithIds.put(com.galvarix.videoder.R.id.btnPaste, 12);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgClose, 13);
        viewsWithIds.put(com.galvarix.videoder.R.id.btnDownload, 14);
        viewsWithIds.put(com.galvarix.videoder.R.id.progressBar, 15);
        // From here ids come in pairs of row layout and icon, such as instagramLinear at 16 with
        // imgInstagram at 17, up to imgMitron at 41; slot 42 is the last.
        viewsWithIds.put(com.galvarix.videoder.R.id.instagramLinear, 16);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgInstagram, 17);
        viewsWithIds.put(com.galvarix.videoder.R.id.whatsappLinear, 18);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgWhatsapp, 19);
        viewsWithIds.put(com.galvarix.videoder.R.id.tiktokLinear, 20);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgTiktok, 21);
        viewsWithIds.put(com.galvarix.videoder.R.id.facebookLinear, 22);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgFacebook, 23);
        viewsWithIds.put(com.galvarix.videoder.R.id.twitterLinear, 24);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgTwitter, 25);
        viewsWithIds.put(com.galvarix.videoder.R.id.mojLinear, 26);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgMoj, 27);
        viewsWithIds.put(com.galvarix.videoder.R.id.sharechatLinear, 28);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgSharechat, 29);
        viewsWithIds.put(com.galvarix.videoder.R.id.roposoLinear, 30);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgRoposo, 31);
        viewsWithIds.put(com.galvarix.videoder.R.id.joshLinear, 32);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgJosh, 33);
        viewsWithIds.put(com.galvarix.videoder.R.id.likeeLinear, 34);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgLikee, 35);
        viewsWithIds.put(com.galvarix.videoder.R.id.mxtakatakLinear, 36);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgMxTakatak, 37);
        viewsWithIds.put(com.galvarix.videoder.R.id.chingariLinear, 38);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgChingari, 39);
        viewsWithIds.put(com.galvarix.videoder.R.id.mitronLinear, 40);
        viewsWithIds.put(com.galvarix.videoder.R.id.imgMitron, 41);
        viewsWithIds.put(com.galvarix.videoder.R.id.linear, 42);
    }

    public ShareBinding(DataBindingComponent bindingComponent, View root) {
        // 43 is one past slot 42, R.id.linear, the highest id in the table, so the array also
        // holds the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, includes, viewsWithIds));
    }

    public ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseShareBinding's parameter order, not slot order. The casts fix each
        // view's type: slot 1, R.id.layoutShare, must be an ImageView and slot 13, R.id.imgClose,
        // a TextView, or this call throws ClassCastException. With over forty same-typed
        // neighbours, a misplaced index still compiles, so check each one against the id table
        // above.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[22]
                , (ImageView) bindings[39]
                , (TextView) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[23]
                , (ImageView) bindings[2]
                , (ImageView) bindings[17]
                , (ImageView) bindings[33]
                , (ImageView) bindings[35]
                , (ImageView) bindings[41]
                , (ImageView) bindings[27]
                , (ImageView) bindings[4]
                , (ImageView) bindings[37]
                , (ImageView) bindings[9]
                , (ImageView) bindings[31]
                , (ImageView) bindings[29]
                , (ImageView) bindings[21]
                , (ImageView) bindings[25]
                , (ImageView) bindings[19]
                , (ImageView) bindings[8]
                , (EditText) bindings[10]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[36]
                , (ProgressBar) bindings[15]
                , (LinearLayout) bindings[30]
                , (RelativeLayout) bindings[11]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[18]);
        // Slot 0 holds the root view mapBindings located; clearing its tag here comes before
        // setRootTag() puts this binding there.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After this, DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // Runs last, so every field and the root tag are set before requestRebind() is reached.
        invalidateAll();
    }

    // Resets the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view; the pass only marks the binding clean, so
            // hasPendingBindings() turns false.
            dirtyFlags = 0L;
        }
    }

    // Marks the binding as dirty.
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the monitor is released, so requestRebind() does not run under this binding's lock.
        requestRebind();
    }

    // Reports whether any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both the starting -1L and the 1L from invalidateAll()
            // report pending work.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no binding variables; the value is
        // not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, and because a local field count of 0 is passed to the
        // superclass, no observable is registered to report one.
        return false;
    }
}
