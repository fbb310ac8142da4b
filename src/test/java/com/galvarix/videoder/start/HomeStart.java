package com.galvarix.videoder.start;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvarix.videoder.framework.presentation.ui.activity.HomeActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start with Robolectric as its host (the README's start command): Android's part is
 * played by Robolectric, which creates BaseApplication from the manifest and launches HomeActivity
 * with the launcher intent; the example prints what the home screen shows, then closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(HomeStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        // Robolectric starts no content providers: the manifest's Firebase one, as Android would.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.galvarix.videoder.firebaseinitprovider");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Screen: " + controller.get().getClass().getName());
        print(controller.get().getWindow().getDecorView(), "");
        controller.pause().stop().destroy();
    }

    /** Prints each shown view that holds a text, a hint or a description, and each clickable one. */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String label = null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            label = text.getText().length() > 0 ? "\"" + text.getText() + "\"" : text.getHint() != null ? "hint \"" + text.getHint() + "\"" : null;
        }
        if (label == null && view.getContentDescription() != null) {
            label = "\"" + view.getContentDescription() + "\"";
        }
        if (label != null || view.isClickable()) {
            String id = view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + (label != null ? " " + label : "")
                    + (view.isClickable() ? " [clickable]" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
