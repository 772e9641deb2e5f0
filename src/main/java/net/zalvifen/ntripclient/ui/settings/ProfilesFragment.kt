/*
 * Lists saved connection profiles and applies one to the current NTRIP settings. The adapter is
 * created once per view with click and long-click listeners. The activity-scoped ntrips LiveData
 * then feeds it, replacing the whole list on each change. A tap copies the profile's embeddedNtrip
 * into ntripSettings and leaves the screen. A long press opens a confirmation dialog whose result
 * is handled by an NtripsCallback built for that profile.
 */
package net.zalvifen.ntripclient.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.ClickHandler
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListScreenBinding
import app.ui2.SimpleConfirmDialogFragment
import app.settings.ui.ProfilesRecyclerViewAdapter
import app.settings.Ntrips
import net.zalvifen.ntripclient.R
import app.viewmodel.AppDataViewModel
import app.viewmodel.NtripStatusViewModel

class ProfilesFragment : Fragment() {
    lateinit var appDataViewModel: AppDataViewModel
    private lateinit var mainViewModel: NtripStatusViewModel
    private var _binding: ListScreenBinding? = null

    /**
     * Valid only while the view exists; it throws before onCreateView and after onDestroyView.
     */
    val binding get() = _binding!!
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appDataViewModel = ViewModelProvider(requireActivity())[AppDataViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[NtripStatusViewModel::class.java]
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * Nothing in this class changes columns from 1, so the list always gets a LinearLayoutManager.
     */
    private var columns = 1
    /**
     * The lint check is suppressed because every update replaces the whole list and redraws all
     * rows with notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unlike the NTRIP and receiver screens, this one sets the flag only when its view is
        // created and has no pause or resume handling.
        mainViewModel.autoReconnect.value = false

        val listView = binding.list
        when {
            columns <= 1 -> listView.layoutManager = LinearLayoutManager(context)
            else -> listView.layoutManager = GridLayoutManager(context, columns)
        }

        binding.settingsAddProfile.setOnClickListener {
            // The save row asks for a name and saves the current connection under it.
            ClickHandler(this, 8).onClick(it)
        }

        val adapter = ProfilesRecyclerViewAdapter().apply {
            // Set up the item click listener
            setOnItemClickListener(object : ProfilesRecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(profile: Ntrips) {
                    // Only embeddedNtrip is replaced, so other fields such as sendGga keep their
                    // values. With no settings loaded, the tap does nothing and the list stays
                    // open.
                    appDataViewModel.ntripSettings.value?.let {
                        appDataViewModel.updateNtripSettings(
                            it.copy(
                                embeddedNtrip = profile.embeddedNtrip
                            )
                        )
                        // Pops this screen so the user returns to the one that opened the list.
                        findNavController().popBackStack()
                    }
                }
            })
            // Set up the item long-click listener
            setOnItemLongClickListener(object : ProfilesRecyclerViewAdapter.OnItemLongClickListener {
                override fun onItemLongClick(profile: Ntrips) {
                    SimpleConfirmDialogFragment().apply {
                        // The callback gets this fragment and the pressed profile; what happens on
                        // confirm is left to it.
                        listener = NtripsCallback(this@ProfilesFragment, profile)
                    }.show(childFragmentManager, null)
                }
            })
        }

        binding.list.adapter = adapter

        appDataViewModel.ntrips.observe(viewLifecycleOwner) { profiles ->
            val profilesAdapter = binding.list.adapter as ProfilesRecyclerViewAdapter
            profilesAdapter.profiles = profiles
            profilesAdapter.notifyDataSetChanged()
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
