package com.galvarix.videoder.framework.presentation.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractWebViewBinding
import app.di.RemoteHosts
import app.download.AppPreferences
import app.download.PreferenceHandler
import com.galvarix.videoder.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Facebook's sign-in page in a WebView. Once a loaded page leaves the session cookies (c_user, xs)
 * in the WebView, they are stored in AppPreferences, the Facebook session's one store, and the
 * screen finishes with RESULT_OK.
 */
@AndroidEntryPoint
class FacebookLoginActivity : Hilt_FacebookLoginActivity() {
    /** Injected by the component; the Facebook session itself is kept in AppPreferences. */
    lateinit var preferenceHandler: PreferenceHandler
    private lateinit var binding: AbstractWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fblogin)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.swipeRefresh.isRefreshing = false
                onPageLoaded(url)
            }
        }
        binding.swipeRefresh.setOnRefreshListener { binding.webView.reload() }
        binding.webView.loadUrl(RemoteHosts.resolve("https://www.facebook.com/login/"))
    }

    /** Reads the cookies the WebView holds for [url], whichever host served it; without a session it keeps waiting. */
    fun onPageLoaded(url: String) {
        val cookies = CookieManager.getInstance().getCookie(url) ?: return
        val values = cookies.split(';').map { it.trim() }.filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val userId = values["c_user"]?.takeIf { values["xs"].orEmpty().isNotEmpty() } ?: return
        val preferences = AppPreferences(this)
        preferences.setFbCookie(cookies)
        preferences.setFbKey(userId)
        preferences.setFbLogin(true)
        setResult(RESULT_OK)
        finish()
    }
}
