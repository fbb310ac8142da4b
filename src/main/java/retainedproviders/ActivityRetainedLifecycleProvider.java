package retainedproviders;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

/**
 * Provides the lifecycle of an activity-retained component; the Hilt runtime clears it with the
 * retained component.
 */
public final class ActivityRetainedLifecycleProvider {
    private ActivityRetainedLifecycleProvider() {}

    public static ActivityRetainedLifecycle provideLifecycle() {
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
}
