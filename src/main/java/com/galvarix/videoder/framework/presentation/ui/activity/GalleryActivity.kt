/*
 * Lists downloaded files by platform. A tab row (when the layout has one) and a spinner both pick
 * a name from tabs and ask GalleryViewModel to load it. The view model's permission and videos
 * LiveData decide what is shown. The permission state swaps the grid for a request button and
 * text, and each new list replaces the grid's adapter and toggles the no-files views. Granting
 * storage access in the dialog tells the view model and reloads "All".
 */
package com.galvarix.videoder.framework.presentation.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.SavedItemsAdapter
import adapter.TabAdapter
import app.databinding.BaseSpinnerBinding
import app.sync.SavedPhotos
import com.galvarix.videoder.R
import com.galvarix.videoder.framework.presentation.ui.viewmodel.GalleryViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The downloads as images and videos, one platform at a time (tabs, or the spinner in landscape),
 * through GalleryViewModel. Without storage access it shows the permission button instead.
 */
@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity(), TabAdapter.OnTabClickListener {
    private lateinit var binding: BaseSpinnerBinding
    private lateinit var viewModel: GalleryViewModel
    /**
     * Stays false until the spinner's first selection callback, which comes from layout, not from
     * the user.
     */
    private var spinnerReady = false

    /** The names GalleryViewModel.loadVideos knows; "All" lists the whole download folder. */
    private val tabs = arrayListOf(
        "All", "Instagram", "Twitter", "TikTok", "Chingari", "Josh", "Likee", "Mitron", "Moj",
        "MxTakaTak", "Roposo", "ShareChat"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery)
        viewModel = ViewModelProvider(this).get(GalleryViewModel::class.java)

        binding.imageBack.setOnClickListener { onBackPressed() }
        // Saved items are shown in two columns.
        binding.savedItemsRecyclerView.layoutManager = GridLayoutManager(this, 2)
        // The tab row, the permission views and the empty views are missing from some layouts, so
        // each is reached through a nullable binding.
        binding.tabRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // This activity is both the context and the tab click listener.
            it.adapter = TabAdapter(tabs, this, this)
        }
        binding.appsSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, tabs)
        binding.appsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first call is the spinner laying out on "All", which the view model loads.
                if (spinnerReady) viewModel.loadVideos(tabs[position]) else spinnerReady = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.buttonAcceptPermissions?.setOnClickListener {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                STORAGE_REQUEST
            )
        }

        // With this activity as owner, updates arrive only while it is started and stop when it is
        // destroyed.
        viewModel.permission.observe(this) { granted -> showPermission(granted) }
        viewModel.videos.observe(this) { items -> showItems(items) }
    }

    /**
     * A tab click loads that platform at once, with no first-call guard like the spinner's.
     */
    override fun onItemClick(tab: String) {
        viewModel.loadVideos(tab)
    }

    private fun showPermission(granted: Boolean) {
        // The request button and its text are shown exactly when the grid is hidden.
        val request = if (granted) View.GONE else View.VISIBLE
        binding.buttonAcceptPermissions?.visibility = request
        binding.textView?.visibility = request
        binding.savedItemsRecyclerView.visibility = if (granted) View.VISIBLE else View.GONE
    }

    private fun showItems(items: List<SavedPhotos>) {
        // Each list gets a new adapter, so the grid starts over on every load.
        binding.savedItemsRecyclerView.adapter = SavedItemsAdapter(this, items)
        // The no-files text and image appear only for an empty list.
        val empty = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.textNoData?.visibility = empty
        binding.imageNoFileFound?.visibility = empty
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is the read permission listed first. A cancelled
        // dialog gives empty results and changes nothing.
        if (requestCode == STORAGE_REQUEST && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.grantPermission()
            // Loads "All", whatever tab or spinner item was selected before.
            viewModel.loadVideos("All")
        }
    }

    companion object {
        /**
         * Ties the permission answer in onRequestPermissionsResult to this screen's request.
         */
        private const val STORAGE_REQUEST = 2
    }
}
