/*
 * Shows the user's saved works as a single-column list with no load-more paging, and lets each row
 * be edited again, saved to the gallery or deleted. Loading does not start on its own:
 * onActivityCreated first registers the fragment with the view model and fills in the bindings,
 * then calls refresh. Row actions arrive in onItemChildClick, chosen by the id of the tapped child
 * view. The save branch is guarded by the downloading flag, which is set before the coroutine
 * starts and cleared on the main dispatcher after every path is handled. A delete needs
 * confirmation in a dialog and then refreshes the list.
 */
package com.ralveza.handwriting.module.works

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createCommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.IntentStarter
import com.ralveza.handwriting.BR
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.databinding.FragmentWorksHistoryBinding
import com.ralveza.handwriting.module.base.MYBaseListFragment
import com.ralveza.handwriting.module.dialog.TwoBtnDialog
import com.ralveza.handwriting.module.home.HandWritePreviewFragment
import com.ralveza.handwriting.utils.StringUtils2
import list.config.ListConfig
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil
import java.io.File

class WorksHistoryFragment : MYBaseListFragment<FragmentWorksHistoryBinding, WorksHistoryViewModel, ModelTypeBean>(), WorksHistoryViewModel.ViewModelAction {

    /**
     * Stops saves from overlapping: it is true from the tap that starts a save until the
     * main-thread block resets it, and a tap in between only shows a toast.
     */
    private var downloading: Boolean = false

    /**
     * Returns false so the list waits for the explicit refresh in onActivityCreated, which runs
     * after the view model action and bindings are set.
     */
    override fun isLoadOnCreate(): Boolean {
        return false
    }

    override fun createListConfig(): ListConfig = super.createListConfig().apply {
        // This layout is shown when the history holds no works.
        setEmptyLayout(R.layout.layout_list_empty)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    private val mViewModel: WorksHistoryViewModel by viewModel()

    /**
     * Each row is inflated from item_works_history; the two BR ids name the binding variables for
     * the item and for the click listener.
     */
    private val adapter: CommonAdapter<ModelTypeBean> = createCommonAdapter(BR.viewModel, R.layout.item_works_history, BR.onItemClickListener)

    override fun getAdapter(): CommonAdapter<ModelTypeBean> = adapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparent(activity)
        StatusBarUtil.setLightMode(activity)
        getBinding().lifecycleOwner = this
        // This must come before the refresh at the end of this method, so the view model already
        // holds its action.
        viewModel.setViewModelAction(this)
        getBinding().page = this
        getBinding().viewModel = viewModel
        getBinding().headerLayout.setOnLeftImageViewClickListener {
            activity?.finish()
        }

        // 触发刷新
        viewModel.refresh()
    }

    override fun getViewModel(): WorksHistoryViewModel = mViewModel

    override fun onItemChildClick(
        itemView: View,
        view: View,
        t: ModelTypeBean,
        position: Int
    ) {


        when (view.id) {

            R.id.componentEditImage -> { //重新编辑

                val bundle = Bundle()
                // An empty edit_cont is filled with the default text on the list item itself, so
                // the same object carries that text into the bundle.
                if (StringUtils2.isEmpty(t.edit_cont))
                    t.edit_cont = getString(R.string.text_default_contents)
                bundle.putSerializable(
                    IntentConstants.INTENT_SELECT_TEMPLATE_INFO,
                    t
                )
                HandWritePreviewFragment.start(this, bundle)

                // This screen is finished after the preview starts, so going back from the preview
                // does not return to the history.
                activity?.finish()
            }

            R.id.componentDownImage -> { //下载

                if (!downloading) {
                    downloading = true
                    launch {
                        // Waits half a second before touching any file.
                        delay(500)

                        // temp_photos holds comma-separated file paths. A path whose file is
                        // missing is skipped; with none left the save is reported failed.
                        var saved = false
                        for (path in t.temp_photos.split(",")) {
                            val file = File(path)
                            if (file.exists()) {
                                saved = true
                                // 保存图片
                                val title = "view_" + System.currentTimeMillis()
                                // On Q and newer, insertImage adds the file to MediaStore; on
                                // older versions a media-scan broadcast asks the system to index
                                // the file where it already is.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    MediaStore.Images.Media.insertImage(activity?.contentResolver, file.absolutePath, title, null)
                                } else {
                                    val uri = Uri.fromFile(file)
                                    activity?.sendBroadcast(
                                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                                    )
                                }
                            }
                        }
                        // The flag reset and the toast run on the main dispatcher; the flag is
                        // cleared only here, after the loop.
                        launch(Dispatchers.Main) {
                            downloading = false
                            ToastUtil.show(this@WorksHistoryFragment, if (saved) "保存成功" else "保存失败")
                        }
                    }
                } else {
                    ToastUtil.show(this@WorksHistoryFragment, "正在下载中...")
                }
            }

            R.id.componentDeleteImage -> { //删除
                val dialog = TwoBtnDialog.newInstanceWithCancel("删除作品记录", "删除后无法恢复，确认删除吗？", "是", "否")
                dialog.setMargin(45)
                    .setOutCancel(false)
                    .show(childFragmentManager, TwoBtnDialog::class.java.name)
                // The listener is attached after show(); onSure deletes the record and refreshes
                // the view model so the row disappears, and cancel does nothing.
                dialog.setButtonListener(object : TwoBtnDialog.ButtonClickListener {
                    override fun onSure() {
                        FileBeanHelper().deleteFileBean(t)
                        getViewModel().refresh()
                    }

                    override fun cancel() {}
                })
            }

        }
    }

    companion object {
        fun start(any: Any) {
            // Any object that IntentStarter.create accepts can serve as the launch source.
            IntentStarter.create(any).startFragment(WorksHistoryFragment::class.java)
        }
    }
}
