package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.galvarix.videoder.R;

public class PhotoViewBindingImpl extends AbstractPhotoViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so l() stays true until g() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
    }

    public PhotoViewBindingImpl(z0.e_2 bindingComponent, View root) {
        // 3 is the root plus imageView (1) and imageBack (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PhotoViewBindingImpl(z0.e_2 bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes first because the parent takes imageBack before imageView; swapping the
        // two would cast the imageBack view to PhotoView.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (PhotoView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.markDirty();
    }

    // No variables are bound here, so only the dirty flags are cleared.
    @Override
    public void g() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // True while bindings are still pending.
    @Override
    public boolean l() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Set under the lock, and s() runs after it is released.
            mDirtyFlags = 1L;
        }
        s();
    }
}
