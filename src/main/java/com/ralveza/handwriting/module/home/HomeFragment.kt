/*
 * Builds the home grid. The Koin-provided view model's modelTypes LiveData is observed and copied
 * into a two-column CommonAdapter. The fragment registers itself as the view model's action
 * callback before loading starts, so both the observer and onSuccess can refresh the list. Item
 * clicks go to openHistory for the add tile and to openInput for any other paper.
 */
package com.ralveza.handwriting.module.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ralveza.handwriting.BR
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.constant.Constants
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.databinding.FragmentHomeModelBinding
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The Home tab: the papers to write on, built-in ones and the user's saved ones. A paper opens the
 * text input for it; the add tile (the last built-in entry) picks a saved work to open in the preview.
 */
class HomeFragment : MYBaseFragment<FragmentHomeModelBinding, HomeViewModel>(), HomeViewModel.ViewModelAction {

    /**
     * Resolved through Koin on first access, so it is ready before getViewModel() is first called.
     */
    private val mViewModel by viewModel<HomeViewModel>()

    override fun getViewModel(): HomeViewModel = mViewModel

    /**
     * The two BR ids name the item variables the adapter sets on each row binding: the bean and
     * the click listener.
     */
    private val adapter = object : CommonAdapter<ModelTypeBean>(
        ListHelper.getSimpleItemCallback(),
        BR.viewModel,
        BR.onItemClickListener,
        onItemClickListener = object : OnItemClickListener<ModelTypeBean> {
            override fun onItemClick(itemView: View, view: View, t: ModelTypeBean, position: Int) {
                // The add tile is recognised only by its typeId equalling the add-pager image id.
                if (t.typeId == R.mipmap.bitmap_add_pager) openHistory() else openInput(t)
            }
        },
    ) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_home_model
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets LiveData used in the page layout update the views while this fragment is alive.
        getBinding().lifecycleOwner = this
        getBinding().page = this
        getBinding().viewModel = getViewModel()
        getBinding().recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        getBinding().recyclerView.adapter = adapter
        // Saved papers are added into the shown list object, so the list is resubmitted as a copy.
        getViewModel().modelTypes.observe(viewLifecycleOwner) { adapter.submitList(ArrayList(it)) }
        // Registered before loadModelTypes so a quick result still reaches onSuccess.
        getViewModel().setViewModelAction(this)
        getViewModel().loadModelTypes()
    }

    override fun onSuccess() {
        // Submits a fresh copy of the current list; when the LiveData holds null, null is
        // submitted.
        adapter.submitList(getViewModel().modelTypes.value?.let { ArrayList(it) })
    }

    /**
     * Errors leave the shown list as it was.
     */
    override fun onError() {
    }

    private fun openInput(modelTypeBean: ModelTypeBean) {
        val bundle = Bundle()
        // The flag and the chosen paper bean travel to InputTextFragment in the bundle.
        bundle.putBoolean(IntentConstants.INTENT_HOME_OPEN_INPUT, true)
        bundle.putSerializable(IntentConstants.INTENT_SELECT_TEMPLATE_INFO, modelTypeBean)
        InputTextFragment.navigate(this, bundle = bundle)
    }

    private fun openHistory() {
        val bundle = Bundle()
        bundle.putInt(IntentConstants.INTENT_SELECT_HISTORY_MODEL_TYPE, Constants.Home_Select_History_Model_Type)
        // The request code passed with the bundle identifies this pick when HistoryUploadFragment
        // answers it.
        HistoryUploadFragment.start(this, bundle, IntentConstants.INTENT_HOME_SELECT_HISTORY_MODEL_CODE)
    }
}
