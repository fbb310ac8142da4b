/*
 * Returns the Tracker from NetworkModule's singleton, taking no inputs. A null return throws a
 * NullPointerException.
 */
package di;

import app.di.NetworkModule;
import app.tracker.Tracker;
import dagger.internal.Preconditions;

/**
 * Provides the Tracker that NetworkModule.provideTracker builds.
 */
public final class TrackerModule_ProvideTrackerFactory {
    private TrackerModule_ProvideTrackerFactory() {}

    public static Tracker provideTracker() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTracker());
    }
}
