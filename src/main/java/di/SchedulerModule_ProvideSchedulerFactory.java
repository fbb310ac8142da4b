/*
 * Takes no inputs and returns NetworkModule's Scheduler. A null return fails Dagger's not-null
 * check with a NullPointerException.
 */
package di;

import app.di.NetworkModule;
import app.scheduler.Scheduler;
import dagger.internal.Preconditions;

/**
 * Provides the Scheduler that NetworkModule.provideScheduler builds.
 */
public final class SchedulerModule_ProvideSchedulerFactory {
    private SchedulerModule_ProvideSchedulerFactory() {}

    public static Scheduler provideScheduler() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideScheduler());
    }
}
