// Stand-in for the zcw toggle button (not served): a plain view in the layouts that declare it.
package com.zcw.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {
    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
