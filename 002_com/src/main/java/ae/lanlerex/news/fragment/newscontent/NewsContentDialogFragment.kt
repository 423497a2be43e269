/*
 * Shows one news item in a full-screen bottom sheet. When the view is created, it reads the news
 * id from the arguments and passes it, with the repository from the app container, to the view
 * model. It then observes the item's details to fill the title, the subtitle and the web view. The
 * sheet closes on a tap outside it or on the collapse button. Scrolling the page forces the sheet
 * to its expanded state.
 */
package ae.lanlerex.news.fragment.newscontent

import ae.lanlerex.news.R
import ae.lanlerex.news.arch.livedata.LiveDataObserveProtocol
import ae.lanlerex.news.databinding.TwnewsFragmentNewsContentBinding
import ae.lanlerex.news.di.AppContainer
import ae.lanlerex.news.di.LibContainer
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NewsContentDialogFragment : BottomSheetDialogFragment(), LiveDataObserveProtocol {

    internal lateinit var binding: TwnewsFragmentNewsContentBinding
    private lateinit var model: NewsContentViewModel

    /**
     * Forwards to the default implementation from LiveDataObserveProtocol.
     */
    override fun <T> observe(data: LiveData<T>, observer: (T) -> Unit) =
        super<LiveDataObserveProtocol>.observe(data, observer)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.twnews_fragment_news_content, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here rather than in onCreateDialog, so the sheet fills the screen
        // each time the dialog starts.
        dialog?.window?.let {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model = ViewModelProvider(this).get(NewsContentViewModel::class.java)

        // This must run before newsDetails is read at the observe call below, because init is the
        // only place that assigns it.
        arguments?.let {
            val args = NewsContentDialogFragmentArgs.fromBundle(it)
            val appContainer = AppContainer.require() as AppContainer
            val libContainer = appContainer.libContainer.require() as LibContainer
            model.init(libContainer.newsRepository, args.newsId)
        }

        // The binding is set before observing, since the observer can fire at once and it touches
        // the binding.
        binding = TwnewsFragmentNewsContentBinding.bind(view)

        observe(model.newsDetails) {
            // If the details are null, for example when no news item matches the id, the views are
            // left unchanged.
            it?.let {
                binding.tvTitle.text = it.news.title
                binding.tvSubTitle.text = it.news.link

                // The same link is shown as the subtitle text and loaded as the page.
                binding.wvBody.loadUrl(it.news.link)
            }
        }

        binding.ivCollapse.setOnClickListener {
            dismiss()
        }

        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        binding.wvBody.webViewClient = WebViewClient()

        binding.wvBody.settings.javaScriptEnabled = true
        binding.wvBody.settings.domStorageEnabled = true
        binding.wvBody.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvBody.settings.allowFileAccess = false
        binding.wvBody.settings.allowContentAccess = false

        // Expand the bottom sheet fully once the page content is scrolled down
        binding.wvBody.onScrollListener = { scrollX, scrollY ->
            dialog?.let {dialog->
                val sheet: View = dialog.findViewById(R.id.design_bottom_sheet) ?: return@let
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                // At scrollY 0 nothing happens. The first scroll down, for example scrollY 1,
                // expands the sheet once. The state check stops later scroll events from setting
                // it again. With skipCollapsed set, dragging the sheet down then hides it rather
                // than stopping at the collapsed height.
                if (scrollY>0 && bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.skipCollapsed = true
                }
            }
        }
    }


}
