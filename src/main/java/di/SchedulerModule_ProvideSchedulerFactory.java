package di;

import app.di.NetworkModule;
import app.scheduler.Scheduler;
import inject.Preconditions;

/**
 * Provides the Scheduler that NetworkModule.provideScheduler builds.
 */
public final class SchedulerModule_ProvideSchedulerFactory {
    private SchedulerModule_ProvideSchedulerFactory() {}

    public static Scheduler provideScheduler() {
        return Preconditions.checkNonNullResult(NetworkModule.INSTANCE.provideScheduler());
    }
}
