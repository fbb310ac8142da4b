/*
 * Holds final references to a RecyclerView and a TextView for list layouts; subclasses pass both
 * views, taken from their mapBindings array, to the constructor, which stores them unchecked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerNoResultBase extends ViewDataBinding {


    public final RecyclerView recyclerView;
    public final TextView titleText;



    public RecyclerNoResultBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
