package com.galvarix.videoder.framework.services

import dagger.hilt.android.AndroidEntryPoint
import gallery.ActivityGalleryBinding
import homescreen.ActivityHomeScreenBinding
import notification.NotificationHelper
import app.download.PreferenceHandler
import javax.inject.Inject

@AndroidEntryPoint
class NotificationDownloadService : Hilt_NotificationDownloadService() {

    @Inject
    lateinit var notificationBuilder: NotificationHelper.Builder

    @Inject
    lateinit var downloadRepository: ActivityGalleryBinding

    @Inject
    lateinit var downloadManager: PreferenceHandler
    companion object {
        init {
            // Created once when the service class is loaded
            ActivityHomeScreenBinding<Any>()
        }
    }
}
