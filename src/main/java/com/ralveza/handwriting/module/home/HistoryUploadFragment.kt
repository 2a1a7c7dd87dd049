/*
 * Lists saved history entries in a three-column grid with no pull-to-refresh or paging, loading
 * them once through the view model's refresh when the activity is created. A tap either returns
 * the entry to the caller as an activity result or opens it in the handwriting preview, depending
 * on the mode integer in the fragment arguments. A long press opens a confirmation dialog that
 * deletes the entry from local storage and reloads the list from storage. start launches the
 * screen with a request code so the caller can match the result.
 */
package com.ralveza.handwriting.module.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createCommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.IntentStarter
import com.ralveza.handwriting.BR
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.constant.Constants
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.databinding.FragmentHistoryUploadBinding
import com.ralveza.handwriting.module.base.MYBaseListFragment
import com.ralveza.handwriting.module.dialog.DeletedPhotoDialog
import com.ralveza.handwriting.utils.StringUtils2
import org.koin.core.parameter.parametersOf
import list.config.ListConfig
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class HistoryUploadFragment :
    MYBaseListFragment<FragmentHistoryUploadBinding, HistoryUploadViewModel, ModelTypeBean>() {

    /**
     * The fragment's arguments go to the view model constructor through Koin, and they carry the
     * selection mode used in onItemClick.
     */
    private val mViewModel: HistoryUploadViewModel by viewModel(parameters = { parametersOf(arguments) })

    override fun getViewModel(): HistoryUploadViewModel {
        return mViewModel
    }

    override fun isPullToRefreshEnabled(): Boolean {
        return false
    }

    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    override fun createListConfig(): ListConfig {
        return super.createListConfig().apply {
            setEmptyLayout(R.layout.layout_empty_list)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(activity, 3)
    }

    /**
     * Each cell binds the bean as viewModel and this fragment as onItemClickListener in
     * item_history_upload_model.
     */
    private val adapter: CommonAdapter<ModelTypeBean> = createCommonAdapter(BR.viewModel, R.layout.item_history_upload_model, BR.onItemClickListener)

    override fun getAdapter(): CommonAdapter<ModelTypeBean> {
        return adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(activity)
        getBinding().setLifecycleOwner(this)
        getBinding().setPage(this)
        getBinding().setViewModel(mViewModel)
        getBinding().headerLayout.setOnLeftImageViewClickListener { finishActivity() }
        // An explicit load is needed because pull-to-refresh is disabled and nothing else triggers
        // the first fetch.
        mViewModel.refresh()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Only the two mode constants act, so any other mode value makes a tap do nothing, and in both
     * handled modes the hosting activity finishes.
     */
    override fun onItemClick(
        itemView: View,
        view: View,
        t: ModelTypeBean,
        position: Int
    ) {
        // Hand the chosen item back to the caller
        if (mViewModel.getSelectedModelType().value == Constants.Select_History_Model_Type) {
            val intent = Intent()
            // The caller reads the chosen bean from the "model" extra of a RESULT_OK result.
            intent.putExtra("model", t)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            return
        }

        // Open the chosen item in the handwriting preview
        if (mViewModel.getSelectedModelType().value == Constants.Home_Select_History_Model_Type) {
            val bundle = Bundle()
            // An entry with no stored text gets the input_tip placeholder before launch, and the
            // bean is changed in place.
            if (StringUtils2.isEmpty(t.edit_cont)) {
                t.edit_cont = getString(R.string.input_tip)
            }
            bundle.putSerializable("intent_select_template_info", t)
            HandWritePreviewFragment.start(this, bundle)
            // Finishing here means back from the preview does not return to this list.
            activity?.finish()
            return
        }
    }

    override fun onItemLongClick(
        itemView: View,
        view: View,
        t: ModelTypeBean,
        position: Int
    ): Boolean {
        val dialog = DeletedPhotoDialog.newInstance()
        // The dialog can be cancelled from outside and is not pinned to the bottom.
        dialog.setOutCancel(true).setShowBottom(false).showDialog(childFragmentManager)
        dialog.setOnViewClickListener { v ->
            onDeleteDialogClick(t, this, dialog, v)
        }
        // Returns true to report the long press as handled.
        return true
    }

    private fun onDeleteDialogClick(
        t: ModelTypeBean,
        upload: HistoryUploadFragment,
        dialog: DeletedPhotoDialog,
        v: View
    ) {
        // Only delete_keep deletes, and any other click in the dialog just dismisses it. The list
        // is reloaded from storage rather than having the row removed from the adapter.
        if (v.id == R.id.delete_keep) {
            FileBeanHelper().deleteFileBean(t)
            upload.mViewModel.refresh()
        }
        dialog.dismiss()
    }

    companion object {

        /**
         * The request code lets the caller match the RESULT_OK intent set in onItemClick.
         */
        fun start(any: Any, bundle: Bundle, requestCode: Int) {
            IntentStarter.create(any)
                .withRequestCode(requestCode)
                .withData(bundle)
                .startFragment(HistoryUploadFragment::class.java)
        }
    }
}
