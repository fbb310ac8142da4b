/*
 * Abstract base whose constructor forwards component, root and field count to ViewDataBinding and
 * keeps two of its views in final fields, fixed once the subclass calls super.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps the play button and the rounded thumbnail. PlayerThumbnailBinding fills them from slots 2
 * and 1.
 */
public abstract class SavedItemsLayoutBinding extends ViewDataBinding{
    public final ImageView playButtonImage;
    public final RoundedImageView thumbnailImage;
    /**
     * n is the local field count ViewDataBinding tracks.
     */
    public SavedItemsLayoutBinding(final Object data, final View view, final int n, final ImageView playButtonImage, final RoundedImageView thumbnailImage, final ImageView shareImage) {
        super(data, view, n);
        this.playButtonImage = playButtonImage;
        this.thumbnailImage = thumbnailImage;
    }
}
