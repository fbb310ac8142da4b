/*
 * Builds a new AnalyticsTracker from the given context on every call, with no caching. The private
 * constructor leaves only the static method.
 */
package di;

import android.content.Context;
import analytics.AnalyticsTracker;

/**
 * Provides the AnalyticsTracker for the given context.
 */
public final class AnalyticsTrackerModule_ProvideAnalyticsTrackerFactory {
    private AnalyticsTrackerModule_ProvideAnalyticsTrackerFactory() {}

    public static AnalyticsTracker provideAnalyticsTracker(Context context) {
        return new AnalyticsTracker(context);
    }
}
