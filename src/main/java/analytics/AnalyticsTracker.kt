package analytics

import android.content.Context

/**
 * The analytics tracker the component hands to the services, built from the application context.
 * Nothing in the app records an event through it yet.
 */
class AnalyticsTracker(context: Context)
