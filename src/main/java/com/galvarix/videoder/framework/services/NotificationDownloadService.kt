/*
 * Android service holding a Hilt-injected notification builder, analytics tracker and preference
 * handler; since onBind returns null it cannot be bound, only started.
 */
package com.galvarix.videoder.framework.services

import dagger.hilt.android.AndroidEntryPoint
import analytics.AnalyticsTracker
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.download.PreferenceHandler
import javax.inject.Inject

@AndroidEntryPoint
class NotificationDownloadService : Hilt_NotificationDownloadService() {

    /**
     * Set by Hilt when the service is created; reading any of these fields before then throws.
     */
    @Inject
    lateinit var notificationBuilder: NotificationCompat.Builder

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var preferenceHandler: PreferenceHandler

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        init {
            // Created once when the service class is loaded
        }
    }
}
