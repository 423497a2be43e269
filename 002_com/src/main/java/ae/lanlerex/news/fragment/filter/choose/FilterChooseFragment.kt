/*
 * Bottom sheet that lists the saved filters and lets the user pick one, delete one or open the new
 * filter screen. In onViewCreated it gets a FilterChooseViewModel scoped to this fragment, gives
 * it the filter repository and prefs, and then binds the list. It observes filterList to fill the
 * adapter and filterDeleted to report failed deletes. Row taps go through clickListener to the
 * model: a delete leaves the sheet open, while a selection updates the model and then dismisses.
 */
package ae.lanlerex.news.fragment.filter.choose

import ae.lanlerex.news.R
import ae.lanlerex.news.arch.livedata.LiveDataObserveProtocol
import ae.lanlerex.news.core.LibSnackbar
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.utils.findNavController

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterChooseFragment : BottomSheetDialogFragment(), LiveDataObserveProtocol
{
	val layoutId: Int = R.layout.twnews_fragment_filter_choose

	private lateinit var binding: ae.lanlerex.news.databinding.TwnewsFragmentFilterChooseBinding
	internal lateinit var model: FilterChooseViewModel
	// Holds the first option that is selected and not disabled, or null if there is none, and is
	// recomputed on every list emission.
	internal var _activeFilter: FilterChooseOptionModelView? = null
	private val clickListener = object  : FilterChooseClickListener {
		override fun removeFilterOption(filterChooseOption: FilterChooseOptionModelView) {
			model.deleteFilter(filterChooseOption)
		}

		override fun selectFilterOption(filterChooseOption: FilterChooseOptionModelView?) {
			model.selectFilter(filterChooseOption)
			dismiss()
		}
	}
	internal val adapter = FilterChooseAdapter(clickListener)

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// The style must be set here, before the dialog is created in onCreateDialog.
		setStyle(STYLE_NO_FRAME, R.style.TwNewsBottomSheetDialog)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.setCanceledOnTouchOutside(true)
		return dialog
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View?
	{
		// The view is inflated with TwNewsTheme so its attributes resolve against that theme and
		// not the dialog style.
		val themedContext = ContextThemeWrapper(context, R.style.TwNewsTheme)
		val themedInflater = inflater.cloneInContext(themedContext)
		return themedInflater.inflate(layoutId, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onStart() {
		super.onStart()
		// The window exists only once the dialog has started, so this is the point where the sheet
		// is stretched to fill the screen.
		dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		val libContainer = AppContainer.requireLibContainer()
		model = ViewModelProvider(this).get(FilterChooseViewModel::class.java)
		// init runs on every view creation, including when the view is rebuilt over a retained
		// model.
		model.init(AppContainer.requireLibContainer().filterRepository, libContainer.prefs)
		binding = ae.lanlerex.news.databinding.TwnewsFragmentFilterChooseBinding.bind(view)
		binding.filterRecycleView.adapter = adapter
		binding.filterRecycleView.layoutManager = LinearLayoutManager(context)
		binding.newFilterTextView.setOnClickListener{
			// The sheet is dismissed first so it does not stay over the new filter screen.
			dismiss()
			findNavController().navigate(R.id.twnews_filternewfragment)}
		observe(model.filterDeleted){ filterDeleted ->
			showErrorSnackBar(!filterDeleted)
		}
		initFilter()
	}

	private fun initFilter() {
		model.filterList.observe(viewLifecycleOwner) { filterlist ->
			run {
				// For example, with [A selected but disabled, B selected], B becomes the active
				// filter.
				_activeFilter = filterlist.firstOrNull { it.isSelected && !it.isFilterDisable }
				adapter.submitList(filterlist)
			}
		}
	}

	internal fun showErrorSnackBar(show: Boolean) {
		if (show) LibSnackbar.cannotDeleteFilter(binding.root ?: throw IllegalStateException()).show()
	}

}
