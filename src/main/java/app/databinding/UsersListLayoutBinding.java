/*
 * Abstract binding for a user list row: final references to a ConstraintLayout root, a
 * CircleImageView for the profile picture and a title TextView, stored as given by a subclass
 * constructor without null checks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UsersListLayoutBinding extends ViewDataBinding {


    public final CircleImageView profileImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;



    public UsersListLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, CircleImageView profileImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.profileImage = profileImage;
        this.titleText = titleText;
    }

}
