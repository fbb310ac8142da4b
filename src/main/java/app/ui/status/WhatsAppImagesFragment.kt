package app.ui.status

import adapter.FilesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.BaseListBinding
import java.io.File
import java.util.ArrayList
import viewmodels.WhatsAppViewModel
import com.galvarix.videoder.R

class WhatsAppImagesFragment : Fragment() {
    private lateinit var viewModel: WhatsAppViewModel
    private lateinit var binding: BaseListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsapp_images, container, false)
        // Scoped to the activity, so this fragment shares one WhatsAppViewModel with other
        // fragments of that activity.
        viewModel =
            ViewModelProvider(requireActivity()).get(WhatsAppViewModel::class.java)

        viewModel.loadImages()

        // Observed for as long as this view lives, so a view made again does not add a second
        // observer.
        viewModel.getImages().observe(viewLifecycleOwner) {
            observeImages(it)
        }
        return binding.root
    }

    private fun observeImages(list: ArrayList<File>) {
        // A new adapter replaces the list on every update.
        val adapter = FilesAdapter(requireContext(), list)
        binding.recyclerView.adapter = adapter
        // Empty text shows only for zero files.
        binding.emptyTextView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    // Reloads the images each time the screen comes back to the foreground.
    override fun onResume() {
        super.onResume()
        viewModel.loadImages()
    }

}
