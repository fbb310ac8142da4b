package com.galvarix.videoder.framework.presentation.ui.viewmodel

import app.download.PreferenceHandler
import app.media.MediaRepositoryImpl
import com.galvarix.videoder.awaitMain
import com.galvarix.videoder.runStartedDownloads
import com.galvarix.videoder.service
import com.galvarix.videoder.signIn
import app.result.Outcome
import app.result.Result2
import app.state.ViewState
import com.galvarix.videoder.core.data.networking.ApiService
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
import standin.serveInstagram

@RunWith(RobolectricTestRunner::class)
class InstagramViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = SiteServer().start()
    private val photo = byteArrayOf(1, 2, 3)
    private val clip = ByteArray(5000) { it.toByte() }
    private val preferences = PreferenceHandler(app)

    init {
        val links = listOf(server.addMedia("p.jpg", photo), server.addMedia("c.mp4", clip))
        server.serveInstagram(posts = mapOf("POST" to links), stories = mapOf("anna" to links.reversed()))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun viewModel() =
        InstagramViewModel(app, preferences, MediaRepositoryImpl(service("https://www.instagram.com/", ApiService::class.java)))

    // What LoginActivity stores from the WebView's cookies.
    private fun logIn() {
        preferences.putString("cookies", server.signIn("/accounts/login/", "username" to "me", "password" to "pw"))
        preferences.putBoolean("is_insta_logged_in", true)
    }

    @Test
    fun aSignedInPostLinkDownloadsEachOfItsMediaIntoTheInstagramFolder() {
        logIn()
        val viewModel = viewModel()
        viewModel.downloadPost("https://www.instagram.com/p/POST/")
        awaitMain { viewModel.downloadState().value == ViewState.Idle }

        val files = runStartedDownloads().map { File(it.getStringExtra("file_path"), it.getStringExtra("file_name")!!) }
        assertTrue(files.all { it.parent!!.endsWith("Download/Videoder Video Downloader/Instagram") })
        assertEquals(listOf(".png", ".mp4"), files.map { it.name.takeLast(4) })
        assertArrayEquals(photo, files[0].readBytes())
        assertArrayEquals(clip, files[1].readBytes())
    }

    @Test
    fun loginListsTheTrayAndAPersonsStoriesAndLogoutClearsTheSession() {
        val viewModel = viewModel()
        assertFalse(viewModel.isLoggedIn())
        logIn()
        viewModel.refreshLoginStatus()
        viewModel.fetchStories()
        awaitMain { viewModel.storiesResult().value is Result2.Loaded }
        assertEquals(true, viewModel.loginState().value)
        val person = (viewModel.storiesResult().value as Result2.Loaded).items!!.single()

        viewModel.fetchUserStories(person.user.id)
        assertEquals(Outcome.Pending, viewModel.userStoriesResult().value)
        awaitMain { viewModel.userStoriesResult().value is Outcome.Loaded }
        assertEquals(2, (viewModel.userStoriesResult().value as Outcome.Loaded).items!!.size)

        viewModel.logout()
        assertEquals(false, viewModel.loginState().value)
        assertEquals("", preferences.getString("cookies"))
    }

    @Test
    fun withoutASessionThePostIsRefusedAndNothingDownloads() {
        val viewModel = viewModel()
        viewModel.downloadPost("https://www.instagram.com/p/POST/")
        awaitMain { viewModel.downloadState().value is ViewState.Error }
        assertEquals("Login required", (viewModel.downloadState().value as ViewState.Error).message)
        assertTrue(runStartedDownloads().isEmpty())
    }
}
