/*
 * Shows the WhatsApp status saver's two pages in a ViewPager supplied by MainPagerAdapter, with a
 * tab bar that TabLayoutMediator keeps in step with the pages.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import adapter.MainPagerAdapter
import app.databinding.BaseTabBinding
import com.galvarix.videoder.R
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The WhatsApp status saver: image statuses in the first tab, video statuses in the second.
 */
@AndroidEntryPoint
class WhatsAppActivity : Hilt_WhatsAppActivity() {
    private lateinit var binding: BaseTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp)
        binding.imageBackButton.setOnClickListener { onBackPressed() }
        binding.viewPager.adapter = MainPagerAdapter(this)
        // Position 0 is titled Images and every other position Videos. attach() comes after the
        // adapter is set because the mediator reads the adapter to create the tabs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.images else R.string.videos)
        }.attach()
    }
}
