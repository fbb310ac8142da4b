package com.galvarix.videoder;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.galvarix.videoder.framework.presentation.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsOnHomeActivityWithItsHiltViewModel() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        // Robolectric starts no content providers: the manifest's Firebase one, as Android would.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.galvarix.videoder.firebaseinitprovider");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity activity = controller.get();
        // The view model comes from the Hilt factory: the default factory could not build
        // HomeViewModel (its constructor takes the repositories), and the screen would not start.
        assertTrue(activity.findViewById(R.id.inputLink).isShown());
        ImageView language = activity.findViewById(R.id.imgGift);
        assertTrue(language.isShown() && language.getDrawable() != null);
        controller.pause().stop().destroy();
    }
}
