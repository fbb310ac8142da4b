/*
 * Exposes a back ImageView and a zoomable PhotoView for an image viewer screen; the constructor
 * sets both once, from views that a subclass looks up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class AbstractPhotoViewBinding extends ViewDataBinding {
  public final ImageView imageBack;

  public final PhotoView imageView;

  public AbstractPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, PhotoView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageView = imageView;
  }
}
