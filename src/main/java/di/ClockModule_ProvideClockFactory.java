/*
 * Delegates to NetworkModule's singleton with no arguments. A null result fails at once with a
 * NullPointerException instead of being injected.
 */
package di;

import app.clock.Clock;
import app.di.NetworkModule;
import dagger.internal.Preconditions;

/**
 * Provides the Clock that NetworkModule.provideClock builds.
 */
public final class ClockModule_ProvideClockFactory {
    private ClockModule_ProvideClockFactory() {}

    public static Clock provideClock() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClock());
    }
}
