/*
 * Shows a bottom sheet where the user builds a filter by ticking league, team and player
 * checkboxes. Each ticked box subscribes an observer to the matching LiveData on
 * NewFilterViewModel, and each emission appends a header row and the emitted items to
 * NewFilterAdapter. Unticking a box unsubscribes and removes every row of that FilterType. The
 * adapter's checked callback shows the name field and save button only while its reported list is
 * non-empty. Saving with a non-empty name dismisses the sheet, and onDismiss then opens
 * FilterDialogFragment.
 */
package ae.lanlerex.sport.fragment.dialog.new_filter

import ae.lanlerex.shared.utils.setVisible
import ae.lanlerex.sport.R
import ae.lanlerex.sport.databinding.TwSportDialogFragmentNewFilterBinding
import ae.lanlerex.sport.fragment.dialog.choose_filter.FilterDialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList

class NewFilterDialogFragment : BottomSheetDialogFragment() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so
     * every checkbox reads the same LiveData instances.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(NewFilterViewModel::class.java) }
    /**
     * Assigned in onViewCreated, and the listeners and observers all read it, so none of them may
     * run before the view exists.
     */
    lateinit var bnd: TwSportDialogFragmentNewFilterBinding
    lateinit var adapter: NewFilterAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the view itself, and binding is
        // deferred to onViewCreated.
        return inflater.inflate(R.layout.tw_sport_dialog_fragment_new_filter, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A dismissal from saving, swiping or going back opens FilterDialogFragment on the activity's
     * fragment manager, because this fragment's own manager goes away with it. Nothing is opened
     * when the fragment is detached, the activity is finishing or its state is already saved.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val host = activity ?: return
        if (host.isFinishing || host.supportFragmentManager.isStateSaved) return
        val mAddCardDialogFragment: DialogFragment = FilterDialogFragment()
        mAddCardDialogFragment.show(
            host.supportFragmentManager,
            "add_photo_dialog_fragment"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bnd = TwSportDialogFragmentNewFilterBinding.bind(view)
        adapter = NewFilterAdapter()
        bnd.recycler.layoutManager = LinearLayoutManager(requireContext())
        bnd.recycler.adapter = adapter
        // Both views follow the adapter's reported list, so an empty list hides them and any
        // non-empty list shows them again.
        adapter.setCheckedListener(object : OnCheckedChangeListener {
            override fun onCheckedChange(list: List<NewFilterItem>) {
                bnd.filterName.setVisible(list.isNotEmpty())
                bnd.saveFilter.setVisible(list.isNotEmpty())
            }
        })
        bnd.leagueCheck.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: CompoundButton?, status: Boolean) {
                if (status) {
                    // Observing with viewLifecycleOwner ties the subscription to the view, and if
                    // the LiveData already holds a value it is delivered at once, adding a header
                    // plus its items.
                    viewModel.leagues.observe(viewLifecycleOwner, leaguesObserver)
                } else {
                    viewModel.leagues.removeObserver(leaguesObserver)
                    // Iterating a snapshot keeps the loop independent of what removeItem does to
                    // adapter.items. With a league header and three leagues shown, all four rows
                    // carry FilterType.LEAGUE and are removed, since the header shares the type.
                    val l = ArrayList<NewFilterItem>()
                    l.addAll(adapter.items)
                    l.forEach {
                        if (it.filterType == FilterType.LEAGUE)
                            adapter.removeItem(it)
                    }
                    adapter.notifyDataSetChanged()
                }
            }

        })

        bnd.teamsCheck.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: CompoundButton?, status: Boolean) {
                if (status) {
                    viewModel.teams.observe(viewLifecycleOwner, teamsObserver)
                } else {
                    viewModel.teams.removeObserver(teamsObserver)
                    // Same snapshot and removal as for leagues, limited to FilterType.TEAM rows
                    // including the teams header.
                    val l = ArrayList<NewFilterItem>()
                    l.addAll(adapter.items)
                    l.forEach {
                        if (it.filterType == FilterType.TEAM)
                            adapter.removeItem(it)
                    }
                    adapter.notifyDataSetChanged()
                }
            }

        })

        bnd.playersCheck.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: CompoundButton?, status: Boolean) {
                if (status) {
                    viewModel.players.observe(viewLifecycleOwner, playersObserver)
                } else {
                    viewModel.players.removeObserver(playersObserver)
                    // Same snapshot and removal, limited to FilterType.PLAYER rows including the
                    // players header.
                    val l = ArrayList<NewFilterItem>()
                    l.addAll(adapter.items)
                    l.forEach {
                        if (it.filterType == FilterType.PLAYER)
                            adapter.removeItem(it)
                    }
                    adapter.notifyDataSetChanged()
                }
            }

        })
        bnd.saveFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty name only sets an error on the field and leaves the sheet open.
                if (bnd.filterName.text?.isEmpty()!!) {
                    bnd.filterName.error = getString(R.string.tw_sport_must_be_not_empty)
                } else {
                    Toast.makeText(requireContext(), "save filter and go back", Toast.LENGTH_SHORT)
                        .show()
                    // Dismissing leads to onDismiss, which opens FilterDialogFragment.
                    dismiss()

                }
            }

        })
    }

    /**
     * Each emission appends and never replaces: a header row with itemType 1 and the league title,
     * then the emitted list, so two emissions while checked give two headers.
     */
    private val leaguesObserver = Observer<List<NewFilterItem>> {
        adapter.addItem(
            NewFilterItem(
                1,
                getString(R.string.tw_sport_filter_league),
                "",
                false,
                "",
                FilterType.LEAGUE
            )
        )
        adapter.addAll(it)
        adapter.notifyDataSetChanged()
    }

    /**
     * Appends a teams header with itemType 1, then the emitted teams, on every emission.
     */
    private val teamsObserver = Observer<List<NewFilterItem>> {
        adapter.addItem(
            NewFilterItem(
                1,
                getString(R.string.tw_sport_filter_teams),
                "",
                false,
                "",
                FilterType.TEAM
            )
        )
        adapter.addAll(it)
        adapter.notifyDataSetChanged()
    }
    /**
     * Appends a players header with itemType 1, then the emitted players, on every emission.
     */
    private val playersObserver = Observer<List<NewFilterItem>> {
        adapter.addItem(
            NewFilterItem(
                1,
                getString(R.string.tw_sport_filter_players),
                "",
                false,
                "",
                FilterType.PLAYER
            )
        )
        adapter.addAll(it)
        adapter.notifyDataSetChanged()
    }

}
