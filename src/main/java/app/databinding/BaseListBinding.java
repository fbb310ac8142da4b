/*
 * Holds final references to one RecyclerView and one TextView. A subclass constructor hands them
 * in after the ViewDataBinding base is initialised, and they are fixed from then on.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {
    public final TextView emptyTextView;

    public final RecyclerView recyclerView;

    public BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView emptyTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyTextView = emptyTextView;
    }
}
