/*
 * Supplies a notification builder on ClipTextObserverService's channel that shows the app logo and
 * name, runs at low priority and opens HomeActivity when tapped.
 */
package app.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.activity.HomeActivity
import com.galvarix.videoder.framework.services.ClipTextObserverService
import dagger.Module
import dagger.Provides

@Module
object NotificationModule {

    /**
     * This provider has no scope, so each injection gets a new builder and one caller's changes do
     * not reach another. FLAG_IMMUTABLE is required when targeting Android 12 or later.
     */
    @Provides
    fun provideForegroundNotification(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, ClipTextObserverService.CHANNEL_ID)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(context.resources.getString(R.string.app_name))
            .setContentIntent(
                PendingIntent.getActivity(
                    context, 12313,
                    Intent(context, HomeActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setPriority(NotificationCompat.PRIORITY_LOW)
    }
}
