/*
 * Holds one item layout's button, icon image and rounded photo image. Its constructor passes the
 * binding component, root and field count to ViewDataBinding, then stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class WhatsappItemsLayoutBinding extends ViewDataBinding{
    public final Button actionButton;
    public final ImageView iconImage;
    public final RoundedImageView photoImage;
    public WhatsappItemsLayoutBinding(final Object data, final View view, final int n, final Button actionButton, final ImageView iconImage, final RoundedImageView photoImage) {
        super(data, view, n);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
    }
}
