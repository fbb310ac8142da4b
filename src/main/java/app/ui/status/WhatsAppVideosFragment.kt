package app.ui.status

import adapter.FilesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.RecyclerNoResultBase
import java.io.File
import java.util.ArrayList
import viewmodels.WhatsAppViewModel
import com.galvarix.videoder.R

class WhatsAppVideosFragment : Fragment() {
    private lateinit var viewModel: WhatsAppViewModel
    private lateinit var binding: RecyclerNoResultBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsapp_videos, container, false)

        // Scoped to the activity, so the same WhatsAppViewModel is shared with other fragments of
        // that activity.
        viewModel =
            ViewModelProvider(requireActivity()).get(WhatsAppViewModel::class.java)

        viewModel.loadVideos()

        // Observed for as long as this view lives, so a view made again does not add a second
        // observer.
        viewModel.getVideos().observe(viewLifecycleOwner) {
            observeVideos(it)
        }

        return binding.root
    }

    private fun observeVideos(list: ArrayList<File>) {
        val adapter = FilesAdapter(
            requireContext(),
            list
        )
        // Each update swaps in a fresh adapter.
        binding.recyclerView.adapter = adapter
        // Here titleText serves as the no-result text and shows only when no videos are found.
        binding.titleText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    // Reloads the videos each time the screen comes back to the foreground.
    override fun onResume() {
        super.onResume()
        viewModel.loadVideos()
    }
}
