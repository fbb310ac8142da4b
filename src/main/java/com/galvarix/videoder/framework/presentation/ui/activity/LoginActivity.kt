package com.galvarix.videoder.framework.presentation.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractWebViewBinding
import app.di.RemoteHosts
import app.download.PreferenceHandler
import com.galvarix.videoder.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Instagram's sign-in page in a WebView. Once a loaded page leaves the session cookies in the
 * WebView, they are stored in PreferenceHandler and the screen finishes with RESULT_OK.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    lateinit var preferenceHandler: PreferenceHandler
    private lateinit var binding: AbstractWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.swipeRefresh.isRefreshing = false
                onPageLoaded(url)
            }
        }
        binding.swipeRefresh.setOnRefreshListener { binding.webView.reload() }
        binding.webView.loadUrl(RemoteHosts.resolve("https://www.instagram.com/accounts/login/"))
    }

    /** Reads the cookies the WebView holds for [url], whichever host served it; without a session it keeps waiting. */
    fun onPageLoaded(url: String) {
        val cookies = CookieManager.getInstance().getCookie(url) ?: return
        val values = cookies.split(';').map { it.trim() }.filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val session = values["sessionid"]?.takeIf { it.isNotEmpty() } ?: return
        preferenceHandler.putString("cookies", cookies)
        preferenceHandler.putString("user_id", values["ds_user_id"].orEmpty())
        preferenceHandler.putString("csrf", values["csrftoken"].orEmpty())
        preferenceHandler.putString("session_id", session)
        preferenceHandler.putBoolean("is_insta_logged_in", true)
        setResult(RESULT_OK)
        finish()
    }
}
