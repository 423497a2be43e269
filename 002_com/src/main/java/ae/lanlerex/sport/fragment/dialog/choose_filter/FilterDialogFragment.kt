/*
 * Bottom sheet that lists filters and lets the user apply, delete or add one. onViewCreated binds
 * the view, attaches an adapter that calls back into this fragment, and feeds it from the view
 * model's LiveData. Applying marks the row as selected. Removing posts a shortened copy of the
 * list to the view model, and the observer then pushes it back into the adapter. The new-filter
 * button opens another dialog and closes this one.
 */
package ae.lanlerex.sport.fragment.dialog.choose_filter

import ae.lanlerex.sport.R
import ae.lanlerex.sport.data.model.FilterItem
import ae.lanlerex.sport.databinding.TwSportDialogFragmentFilterBinding
import ae.lanlerex.sport.fragment.dialog.new_filter.NewFilterDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterDialogFragment constructor(

) : BottomSheetDialogFragment(), FilterAction {

    /**
     * Set in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var bnd: TwSportDialogFragmentFilterBinding

    /**
     * Scoped to this fragment, so the list survives configuration changes while the fragment
     * lives.
     */
    private val viewModel: FilterDialogViewModel by lazy {
        ViewModelProvider(this).get(FilterDialogViewModel::class.java)
    }

    private lateinit var adapter: FilterDialogAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; the binding is attached in onViewCreated.
        return inflater.inflate(R.layout.tw_sport_dialog_fragment_filter, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFilterApply(filter: FilterItem) {
        // The adapter's setter does not refresh rows, hence the explicit notify.
        adapter.setSelectedID(filter.id)
        adapter.notifyDataSetChanged()

        Toast.makeText(requireContext(), "apply", Toast.LENGTH_SHORT).show()
    }

    override fun onRemoveFilter(filter: FilterItem) {
        // Builds a copy so the list the adapter holds is not changed in place. remove drops the
        // first element equal to filter; if none matches, the same contents are posted again.
        val dynamic = ArrayList<FilterItem>()
        dynamic.addAll(adapter.items)
        dynamic.remove(filter)
        viewModel.filterList.postValue(dynamic)
    }

    /**
     * Set data in UI after initialization.
     *
     * @param view Root view for find id components.
     * @param savedInstanceState Parameters for restored data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bnd = TwSportDialogFragmentFilterBinding.bind(view)

        bnd.recycler.layoutManager = LinearLayoutManager(requireContext())
        adapter = FilterDialogAdapter(this)
        bnd.recycler.adapter = adapter

        viewModel.filterList.observe(viewLifecycleOwner, {
            adapter.items = it
        })

        bnd.newFilter.setOnClickListener {
            // Uses the activity's manager so the new dialog outlives this sheet's dismissal.
            NewFilterDialogFragment()
                .show(requireActivity().supportFragmentManager, "new_filter_dialog_fragment")
            this.dismiss()
        }
    }
}
