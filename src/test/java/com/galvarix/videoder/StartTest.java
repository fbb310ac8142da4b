package com.galvarix.videoder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.galvarix.videoder.framework.presentation.ui.activity.HomeActivity;
import com.galvarix.videoder.framework.workers.ChingariWorker;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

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
    public void workerClassNameGetsItsWorkerFromTheInjectedFactory() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null, null, null);
        ListenableWorker worker = app.getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, ChingariWorker.class.getName(), parameters);
        assertTrue(worker instanceof ChingariWorker);
        assertNotNull(app.dataStore);
    }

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
        assertTrue(activity.findViewById(R.id.imgGift).isShown());
        controller.pause().stop().destroy();
    }
}
