package com.galvarix.videoder.framework.presentation.ui.viewmodel

import app.download.AppPreferences
import app.download.PreferenceHandler
import app.facebook.FacebookRepositoryImpl
import app.feed.DetailState
import app.feed.FeedState
import com.galvarix.videoder.awaitMain
import com.galvarix.videoder.runStartedDownloads
import com.galvarix.videoder.service
import com.galvarix.videoder.signIn
import app.state.ViewState
import com.galvarix.videoder.core.data.networking.FacebookApiService
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SiteServer
import standin.serveFacebook

@RunWith(RobolectricTestRunner::class)
class FacebookViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = SiteServer().start()
    private val clip = ByteArray(4000) { (it * 7).toByte() }
    private val link = server.addMedia("v.mp4", clip)

    init {
        server.serveFacebook(videos = mapOf("777" to link), stories = mapOf("Dana" to listOf(link)))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun viewModel() = FacebookViewModel(
        app, PreferenceHandler(app), FacebookRepositoryImpl(service("https://www.facebook.com/api/graphql/", FacebookApiService::class.java))
    )

    private fun errorOf(viewModel: FacebookViewModel, url: String): String {
        viewModel.download(url)
        awaitMain { viewModel.downloadState().value is ViewState.Error }
        return (viewModel.downloadState().value as ViewState.Error).message
    }

    @Test
    fun aVideoLinkDownloadsIntoTheFacebookFolder() {
        val viewModel = viewModel()
        viewModel.download("https://www.facebook.com/watch/?v=777")
        awaitMain { viewModel.downloadState().value == ViewState.Idle }

        val intent = runStartedDownloads().single()
        val file = File(intent.getStringExtra("file_path"), intent.getStringExtra("file_name")!!)
        assertTrue(file.path.contains("Download/Videoder Video Downloader/Facebook/facebook_"))
        assertArrayEquals(clip, file.readBytes())
    }

    @Test
    fun badLinksShowTheirMessageAndStartNothing() {
        val viewModel = viewModel()
        assertEquals("Empty Url", errorOf(viewModel, ""))
        assertEquals("Enter Valid Url", errorOf(viewModel, "https://www.example.com/watch/?v=777"))
        assertEquals("No data found", errorOf(viewModel, "https://www.facebook.com/watch/?v=1"))
        assertTrue(runStartedDownloads().isEmpty())
    }

    @Test
    fun theStoredSessionListsTheFeedAndAPersonsStoriesUntilLogout() {
        // What FacebookLoginActivity stores from the WebView's cookies.
        val cookies = server.signIn("/login/", "email" to "me@example.org", "pass" to "pw")
        AppPreferences(app).apply { setFbCookie(cookies); setFbKey(cookies.substringAfter("c_user=").substringBefore(';')); setFbLogin(true) }
        val viewModel = viewModel()
        assertTrue(viewModel.isLoggedIn())

        viewModel.loadFeed()
        awaitMain { viewModel.feedState().value is FeedState.Loaded }
        val person = (viewModel.feedState().value as FeedState.Loaded).items!!.single()
        viewModel.loadDetail(person.node.id)
        awaitMain { viewModel.detailState().value is DetailState.Loaded }
        assertEquals(link, (viewModel.detailState().value as DetailState.Loaded).items!!.single().node.items!![0].media.videoUrl)

        viewModel.logout()
        assertFalse(viewModel.isLoggedIn())
        viewModel.loadFeed()
        awaitMain { viewModel.feedState().value is FeedState.Failed }
    }
}
