/*
 * Shows the image named by the "imageUri" extra full screen, with a back button that closes the
 * screen.
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractPhotoViewBinding
import com.bumptech.glide.Glide
import com.galvarix.videoder.R

/**
 * Shows one image full screen: "imageUri" is a file path, content URI or link.
 */
class FullImageViewActivity : AppCompatActivity() {
    private lateinit var binding: AbstractPhotoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_view)
        // Glide loads off the main thread and takes the path, content URI or link string just as
        // given.
        Glide.with(this).load(intent.getStringExtra("imageUri")).into(binding.imageView)
        binding.imageBack.setOnClickListener { finish() }
    }
}
