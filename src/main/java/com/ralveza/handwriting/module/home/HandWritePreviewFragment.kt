/*
 * Shows the user's text laid out as pages of a handwriting template, and turns those pages into
 * JPG images or a PDF that can be shared or saved as a history record. On creation, the page size
 * is fixed and onModelTypeChanged runs; paginateText then splits the template text into lines and
 * pages and hands them to TextModelPagerAdapter. Font, paper, text and login screens change the
 * template held by the view model, and each change leads back to paginateText. An export goes from
 * the download dialog through a login check, a permission request and generate, to exportPdf or
 * exportPages. Those coroutines capture every attached page off the main thread and collect file
 * paths in savedPaths or photoPaths. The fields pageMap, pdfPath, fileType and progressDialog are
 * shared between these steps, so the share dialog can later send whichever output was made last.
 */
package com.ralveza.handwriting.module.home

import android.app.Activity.RESULT_OK
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.permission.PermissionHelper
import com.alibaba.fastjson.JSON
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.bean.FontTypeModel
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.bean.ShareBean
import com.ralveza.handwriting.data.constant.Constants
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.databinding.FragmentHandWritePreviewBinding
import com.ralveza.handwriting.module.adapter.TextModelPagerAdapter
import com.ralveza.handwriting.module.base.MYBaseFragment
import com.ralveza.handwriting.module.dialog.DownLoadDialog
import com.ralveza.handwriting.module.dialog.ProgressDialog
import com.ralveza.handwriting.module.dialog.SelectPagerDialog
import com.ralveza.handwriting.module.dialog.SelectWayDialog
import com.ralveza.handwriting.module.dialog.SetFontDialog
import com.ralveza.handwriting.module.dialog.SetParamDialog
import com.ralveza.handwriting.module.dialog.ShareDialog
import com.ralveza.handwriting.module.dialog.TwoBtnDialog
import com.ralveza.handwriting.module.mine.VipFragment
import com.ralveza.handwriting.utils.DisplayUtils
import com.ralveza.handwriting.utils.FileUtils
import com.ralveza.handwriting.utils.ImageUtils
import com.ralveza.handwriting.utils.PdfUtils
import com.ralveza.handwriting.utils.ShareUtils
import com.ralveza.handwriting.utils.StringUtils
import com.ralveza.handwriting.utils.StringUtils2
import com.ralveza.handwriting.utils.DateUtils
import com.ralveza.handwriting.utils.download.DownloadListener
import download.FileDownloader
import log.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import toast.ToastUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ViewModelAction so the view model can call back into onModelTypeChanged and
 * onLocalFileSaved; onActivityCreated registers this fragment with the view model before the first
 * layout.
 */
class HandWritePreviewFragment : MYBaseFragment<FragmentHandWritePreviewBinding, HandWritePreviewViewModel>(),
    HandWritePreviewViewModel.ViewModelAction {
    /**
     * Koin builds the view model lazily on first access and passes the fragment's arguments bundle
     * as its parameter.
     */
    private val mViewModel: HandWritePreviewViewModel by viewModel {
        parametersOf(arguments)
    }
    override fun getViewModel() = mViewModel

    /**
     * Storage read and write permissions, requested before applying a font, choosing a template
     * image, exporting and saving a record.
     */
    private val permissions = listOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * Created once by paginateText and reused for every later pagination; onNextPage reads its
     * count.
     */
    private var pagerAdapter: TextModelPagerAdapter? = null
    /**
     * Page index mapped to that page's lines, built by StringUtils2.paginate; exportPages treats
     * the key equal to size - 1 as the last page, so keys are expected to run from 0 to size - 1.
     */
    private var pageMap: HashMap<Int, List<String>>? = null

    /**
     * Created on first use in saveRecordAndFinish.
     */
    private var fileBeanHelper: FileBeanHelper? = null

    /**
     * Path of the PDF written most recently by exportPdf; share2App sends this file.
     */
    private var pdfPath: String = ""
    /**
     * Images captured for the PDF (saveViewAsImage with isNotification false); cleared at the
     * start of every exportPdf.
     */
    private var savedPaths = arrayListOf<String>()
    /**
     * Images from an image export or a record save; joined into the record by saveRecordAndFinish
     * and sent by shareMorePics; cleared at the start of every exportPages.
     */
    private var photoPaths = arrayListOf<String>()

    /**
     * Created on the first onLocalFileSaved and reused after that.
     */
    private var shareDialog: ShareDialog? = null

    // 按行切分后的文本
    private val lineTexts: ArrayList<String> = ArrayList()

    // 当前页数，从1开始
    private var currentPage = 1
    private var fileType = 1//1是pdf，2是图片

    /**
     * Holds either the font download dialog or the generating dialog; each new task replaces the
     * reference, and refreshPager, dismissDialog and generate close whichever one is current.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * pageWidthLive holds the page width (screen width minus 30dp) and pageHeightLive the page
     * height (466dp); the pager is sized to match, and paginateText reads both back.
     */
    private fun initLayoutSize() {
        viewModel.basePageWidth =
            DisplayUtils.dpToPx(requireActivity(), 345f)
        viewModel.basePageHeight =
            DisplayUtils.dpToPx(requireActivity(), 514f)
        viewModel.pageWidthLive.value = DisplayUtils.screenWidth(requireActivity()) -
                DisplayUtils.dpToPx(requireActivity(), 30f)
        viewModel.pageHeightLive.value =
            DisplayUtils.dpToPx(requireActivity(), 466f)
        // Both values were assigned just above, so the non-null assertions hold here.
        val width = viewModel.pageWidthLive.value!!.toInt()
        val height = viewModel.pageHeightLive.value!!.toInt()
        val layoutParams = FrameLayout.LayoutParams(
            width,
            height
        )
        binding.viewPager.layoutParams = layoutParams

        // Seeds inputText from the template so that showSaveDialog and the input screen start from
        // the stored text.
        val modelType = viewModel.templateInfo.value
        val textContent = modelType?.edit_cont
        viewModel.inputText.value = textContent

        // Lays out the pages only when the template already has text; otherwise the pager stays
        // empty.
        onModelTypeChanged()
    }

    /**
     * Converts the template's text size, spacing and padding into pixels, works out how many
     * characters fit on a line and how many lines fit on a page, then feeds the pages to the
     * pager. It needs a template with text size, letter spacing, line spacing and page sizes; any
     * of these missing makes one of the non-null assertions throw. Each call rebuilds lineTexts
     * and pageMap from scratch.
     */
    private fun paginateText() {
        val modelType = viewModel.templateInfo.value
        val textContent = StringUtils.orEmpty(modelType?.edit_cont)
        val textSize = modelType?.textSize?.toFloat()
        val letterSpacing = modelType?.letterSpacing
        val lineSpacing = modelType?.lineSpacing


        // Null unless both letter spacing and text size are set, which makes the later division
        // fail.
        val charWidth = if (letterSpacing != null && textSize != null) {
            DisplayUtils.dpToPx(
                requireActivity(),
                textSize + letterSpacing
            )//(字号+字符间距)换算成像素
        } else
            null
        val lineHeight = if (lineSpacing != null && textSize != null) {
            DisplayUtils.dpToPx(
                requireActivity(),
                textSize + lineSpacing
            )//(字号+行间距)换算成像素
        } else
            null
        val pageWidth: Float? = viewModel.pageWidthLive.value
        val pageHeight: Float? = viewModel.pageHeightLive.value

        // Left plus right padding in dp, converted to pixels as one value.
        val horizontalPadding: Float? = if (modelType != null) {
            DisplayUtils.dpToPx(
                requireActivity(),
                modelType.paddingLeft + (modelType.paddingRight).toFloat()
            )
        } else
            null

        // Null when either the padding or the page width is unknown.
        val contentWidth = if (horizontalPadding == null)
            null
        else if (pageWidth != null)
            pageWidth - horizontalPadding
        else
            null

        // Truncates toward zero: a content width of 950px with a character width of 60px gives 15
        // characters per line.
        val charsPerLine = (contentWidth!! / charWidth!!).toInt()

        //将所有的文本按行切分到lineTexts中
        lineTexts.clear()

        // Passed to sliceLine together with every slice; it is false only when the text is empty.
        val splitTag = StringUtils.isNotEmpty(textContent)
        var lastStr: String? = textContent
        // The loop body runs at least once, so even empty text yields one line. Each pass cuts one
        // line off the front of the remaining text and drops exactly that many characters, until
        // nothing is left.
        do {
            // The limit given to sliceLine is twice the computed characters per line, e.g. 30 for
            // 15.
            val singleStr = StringUtils.sliceLine(lastStr, charsPerLine * 2, splitTag)
            lineTexts.add(singleStr)
            lastStr = lastStr?.subSequence(singleStr.length, lastStr.length) as String
        } while (lastStr.isNotEmpty())
        val countLineNum = lineTexts.size
        // Top plus bottom padding; modelType is asserted non-null here, so a missing template
        // throws at this point.
        val paddingHeight =
            DisplayUtils.dpToPx(
                requireActivity(),
                modelType!!.paddingTop + modelType.paddingBottom.toFloat()
            )
        val contentHeight = if (pageHeight == null)
            null
        else
            pageHeight - paddingHeight
        // Lines per page, truncated: 1300px of content height and 90px line height give 14 rows. A
        // row count of 0 would make the modulo below throw.
        val countRowNum: Int? =
            if (contentHeight == null) null else (contentHeight / lineHeight!!).toInt()

        // This is ceiling division: 25 lines at 10 rows per page give 25 % 10 = 5, so 25 / 10 + 1
        // = 3 pages, while 30 lines give exactly 3.
        val countPageNum: Int = if (countLineNum % countRowNum!! == 0) {
            //总行数能被每页的行数整除
            countLineNum / countRowNum
        } else {
            //总行数不能被每页的行数整除
            countLineNum / countRowNum + 1
        }
        // The page counter restarts at the first page for the rebuilt content.
        currentPage = 1
        if (pagerAdapter == null) {
            pagerAdapter = TextModelPagerAdapter(requireActivity())
        }
        // Splits lineTexts into countPageNum groups of up to countRowNum lines each.
        pageMap = StringUtils2.paginate(lineTexts, countPageNum, countRowNum)
        // When pagination yields no pages, the adapter is not set again and the pager keeps its
        // previous pages.
        if (StringUtils2.isNotEmpty(pageMap) && pageMap!!.size > 0) {
            pagerAdapter!!.setPageContents(pageMap)
            pagerAdapter!!.setModelType(modelType)
            // Setting the adapter again makes the pager rebuild every page from the new contents
            // and template.
            binding.viewPager.adapter = pagerAdapter
            // The limit equals the page count so every page view stays attached; saveViewAsImage
            // finds pages by their position tag, which only works while all of them are children
            // of the pager.
            binding.viewPager.offscreenPageLimit = pageMap!!.size
        }
        // The arrows show only when there are at least two pages, so the arrow handlers never run
        // before an adapter exists.
        val visibility =
            if (StringUtils2.isNotEmpty(pageMap) && pageMap!!.size > 1) View.VISIBLE else View.GONE
        binding.ivArrowLeft.visibility = visibility
        binding.ivArrowRight.visibility = visibility
    }

    /**
     * Bound from the layout through binding.page. currentPage counts from 1 while the pager item
     * counts from 0, so page 1 maps to item 0, and the counter stops at the first page.
     */
    fun onPrevPage(view: View) {
        if (currentPage > 1) {
            currentPage--
        }
        binding.viewPager.currentItem = currentPage - 1
    }

    /**
     * Stops at the adapter's page count; with 3 pages, pressing on page 3 keeps item 2.
     */
    fun onNextPage(view: View) {
        val count = pagerAdapter!!.count
        if (currentPage < count) {
            currentPage++
        }
        binding.viewPager.currentItem = currentPage - 1
    }

    /**
     * Header back arrow: leads to the same save-or-leave dialog as the system back button.
     */
    private fun onHeaderLeftClick() {
        showSaveDialog()
    }

    /**
     * With no text yet, the user is sent to the input screen, and the reply comes back in
     * onActivityResult under INTENT_SELECT_TEXT_MODEL_CODE. Otherwise the download dialog opens;
     * both its option clicks and its confirm button lead to checkPermissionAndGenerate.
     */
    private fun onHeaderRightClick() {
        val modelType = viewModel.templateInfo.value
        if (StringUtils2.isEmpty(modelType?.edit_cont)) {
            ToastUtil.showToast(this, "请先输入文本信息~")
            val bundle = Bundle()
            bundle.putString(IntentConstants.INTENT_INPUT_TEXT, viewModel.inputText.value)
            InputTextFragment.navigate(this, IntentConstants.INTENT_SELECT_TEXT_MODEL_CODE, bundle)
        } else {
            val dialog = DownLoadDialog.newInstance()
            dialog.setMargin(20).setOutCancel(false).showDialog(childFragmentManager)
            dialog.setOnViewClickListener { v: View -> onDownloadOptionClick(dialog, v) }
            dialog.setDownloadListener {
                onDownloadConfirm(dialog)
            }
        }
    }

    /**
     * The number chosen here is passed on as the watermark type, not the file type: tv_down_pic
     * gives 1, which hides the watermark, and tv_down_pdf gives 2. The file type comes from the
     * dialog's selected tab. Clicks on any other view are ignored.
     */
    private fun onDownloadOptionClick(dialog: DownLoadDialog, v: View) {
        val type = when (v.id) {
            R.id.tv_down_pic -> {
                1
            }
            R.id.tv_down_pdf -> {
                2
            }
            else -> return
        }
        checkPermissionAndGenerate(dialog, type)
    }

    /**
     * The confirm button always asks for watermark type 1.
     */
    private fun onDownloadConfirm(dialog: DownLoadDialog) {
        checkPermissionAndGenerate(dialog, 1)
    }

    /**
     * The chosen font goes through the permission request before applyFont runs.
     */
    fun onFontClick(view: View) {
        val valueModel: ModelTypeBean? = viewModel.templateInfo.value
        val dialog = SetFontDialog.newInstance(valueModel)
        dialog.setShowBottom(true).setOutCancel(true).showDialog(childFragmentManager)
        dialog.setFontSelectListener { selected ->
            requestFontPermission(selected)
        }
    }

    /**
     * Picking a paper leads, after permission, to the camera/gallery/history chooser.
     */
    fun onPagerClick(view: View) {
        val modelType = viewModel.templateInfo.value
        val dialog = SelectPagerDialog.newInstance(modelType)
        dialog.setShowBottom(true).setOutCancel(true).showDialog(childFragmentManager)
        dialog.setSelectListener {
            requestTemplatePermission()
        }
    }

    /**
     * Opens the parameter dialog on the current template; no listener is attached here.
     */
    fun onParamClick(view: View) {
        val modelType = viewModel.templateInfo.value
        SetParamDialog.newInstance(modelType).setShowBottom(true).setOutCancel(true)
            .showDialog(childFragmentManager)
    }

    /**
     * The input screen receives the current text and replies under INTENT_SELECT_TEXT_MODEL_CODE.
     */
    fun onInputTextClick(view: View) {
        val bundle = Bundle()
        bundle.putString(IntentConstants.INTENT_INPUT_TEXT, viewModel.inputText.value)
        InputTextFragment.navigate(this, IntentConstants.INTENT_SELECT_TEXT_MODEL_CODE, bundle)
    }

    /**
     * The first lambda runs on refusal and only warns; the trailing lambda runs once permission is
     * held.
     */
    private fun requestFontPermission(selected: FontTypeModel) {
        PermissionHelper.request(
            this, permissions,
            "设置当前字体，需要访问你的文件读写权限",
            "拒绝权限后，如需使用需要再次申请",
            {
                ToastUtil.showWarning(this@HandWritePreviewFragment, "操作失败，需要同意权限才能进行功能操作~")
            }
        ) {
            applyFont(selected)
        }
    }

    /**
     * Same permission flow as requestFontPermission, ending at the capture-method chooser.
     */
    private fun requestTemplatePermission() {
        PermissionHelper.request(
            this, permissions,
            "选择模板，需要访问你的文件读写权限",
            "拒绝权限后，如需使用需要再次申请",
            {
                ToastUtil.showWarning(this@HandWritePreviewFragment, "操作失败，需要同意权限才能进行功能操作~")
            }
        ) {
            showSelectWayDialog()
        }
    }

    /**
     * Pagination runs in a coroutine launched from the base fragment's scope, and only when the
     * template has text; with empty text the current pages are left as they are.
     */
    override fun onModelTypeChanged() {
        //设置分页信息
        launch {
            val modelType = viewModel.templateInfo.value
            if (StringUtils2.isNotEmpty(modelType?.edit_cont)) {
                paginateText()
            }
        }
    }

    // 保存到本地地址后弹出的dialog
    override fun onLocalFileSaved() {
        // The dialog instance is kept across saves; its share listener is set again each time it
        // is shown.
        if (shareDialog == null)
            shareDialog = ShareDialog()
        shareDialog!!.setMargin(0).setShowBottom(true).setAnimStyle(2131887264).setOutCancel(false)
            .showDialog(childFragmentManager)
        shareDialog!!.setShareListener {
            onShareSelected(it)
        }
    }

    /**
     * Closes the share dialog first, then checks that the target app's package is installed. It
     * sends the PDF when the last export was a PDF (fileType 1) and the images when it was images
     * (fileType 2); any other value sends nothing.
     */
    private fun onShareSelected(shareBean: ShareBean) {
        shareDialog?.dismiss()
        if (StringUtils2.isAppInstalled(activity, shareBean.packName)) {
            if (fileType == 1)
                share2App(shareBean)
            else if (fileType == 2)
                shareMorePics(shareBean)
        } else {
            ToastUtil.showWarning(this, "未安装" + shareBean.shareName + "客户端,请先安装~")
        }
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots and non-secure displays. The view model
     * action is registered before initLayoutSize so that callbacks from the first layout reach
     * this fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        StatusBarUtil.setLightStatusBar(activity)
        viewModel.setViewModelAction(this)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        binding.headerLayout.setOnLeftImageViewClickListener {
            onHeaderLeftClick()
        }
        binding.headerLayout.setOnRightImageViewClickListener {
            onHeaderRightClick()
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the 1-based counter in step with swipes, so the arrow buttons move on from the
            // page actually shown.
            override fun onPageSelected(position: Int) {
                currentPage = position + 1
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        initLayoutSize()
    }

    /**
     * Handles the replies from the text input, login, camera (1), gallery (2) and history screens;
     * any other request code or a cancelled result is ignored, except for login, which shows a
     * cancel toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IntentConstants.INTENT_SELECT_TEXT_MODEL_CODE && resultCode == RESULT_OK) {
            val inputTextStr = data?.getStringExtra("intent_text_model")
            // Empty text only shows a toast; the template's text is left unchanged.
            if (StringUtils2.isEmpty(inputTextStr)) {
                ToastUtil.showToast(this, "请输入文本内容~")
            } else {
                viewModel.inputText.value = inputTextStr
                Logger.log("inputTextStr:{$inputTextStr}")
                val modelType = viewModel.templateInfo.value
                // The text is written into the template itself, which paginateText reads.
                modelType?.edit_cont = inputTextStr
                paginateText()
            }
            // This runs for both outcomes, so an empty reply also empties inputText, and
            // showSaveDialog then leaves without asking.
            viewModel.inputText.value = inputTextStr
        } else if (requestCode == WeChatLoginActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                activity?.let { viewModel.userInfo.value = AhzyLib.getUserInfo(it) }
                val user = viewModel.userInfo.value
                if (user != null && !user.mStatus) {
                    VipFragment.start(this)
                }
            } else {
                ToastUtil.showToast(this, "已取消登录~")
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            val modelType = viewModel.templateInfo.value
            // photoFilePath is the file prepared in onTakePhoto before the camera was launched.
            modelType?.photoPath = photoFilePath
            // Clearing isLongClick and assigning templateInfo again notifies observers of the new
            // photo before pagination runs.
            val templateInfo = viewModel.templateInfo.value
            templateInfo?.isLongClick = false
            viewModel.templateInfo.value = templateInfo
            onModelTypeChanged()
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            handlePickedImage(data)
        } else if (requestCode == IntentConstants.INTENT_SELECT_HISTORY_MODEL_CODE && resultCode == RESULT_OK) {
            val model: ModelTypeBean? =
                data?.getSerializableExtra("model") as ModelTypeBean?
            val modelType: ModelTypeBean? = viewModel.templateInfo.value
            modelType?.typeId = 0
            modelType?.photoPath = model?.photoPath
            viewModel.templateInfo.value = modelType
            onModelTypeChanged()
        }
    }

    // 上传和自拍的Dialog
    private var photoFilePath: String = ""
    /**
     * Offers three ways to get a template image: the camera with request 1, the gallery with
     * request 2, or a past upload. Each reply is handled in onActivityResult.
     */
    private fun showSelectWayDialog() {
        val dialog = SelectWayDialog.newInstance()
        dialog.setShowBottom(true).setOutCancel(false).showDialog(childFragmentManager)
        dialog.setSelectListener(object : SelectWayDialog.WaySelectListener {
            override fun onTakePhoto() {
                try {
                    // Each capture gets a fresh file named by the current time in the photo
                    // directory; any existing file of that name is deleted and an empty one is
                    // created, for the camera to write into.
                    val filePath = ShareUtils.photoDir(activity) + File.separator +
                            System.currentTimeMillis() + ".png"
                    photoFilePath = filePath
                    val file = File(photoFilePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()
                    photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            requireActivity(), "com.ralveza.handwriting.provider", file
                        )
                    } else Uri.fromFile(file)
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // When the file cannot be created, the IOException is only printed and the
                    // camera does not open.
                    startActivityForResult(intent, 1)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onPickFromHistory() {
                //从历史上传中选择
                val bundle = Bundle()
                // Tells the history screen which kind of records to list; the selected model comes
                // back under INTENT_SELECT_HISTORY_MODEL_CODE.
                bundle.putInt(IntentConstants.INTENT_SELECT_HISTORY_MODEL_TYPE, Constants.Select_History_Model_Type)
                HistoryUploadFragment.start(this@HandWritePreviewFragment, bundle, IntentConstants.INTENT_SELECT_HISTORY_MODEL_CODE)
            }

            override fun onPickFromGallery() {
                // ACTION_GET_CONTENT with an image MIME type lets any picker app return an image
                // URI.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                startActivityForResult(intent, 2)
            }
        })
    }

    private var photoUri: Uri? = null

    /**
     * Turns the picked URI into a file path by its kind. Media documents are looked up by row id,
     * download documents by their id form, other content URIs by a query, and file URIs by their
     * path. A URI matching no branch leaves the path null. The result then becomes the template's
     * photo and triggers a new layout.
     */
    private fun handlePickedImage(data: Intent) {
        var imagePath: String? = null
        val uri = data.data
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            //如果是document类型的uri，则通过document id处理
            val docId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri!!.authority) {
                // A media document id has the form "image:1234"; the part after the colon is the
                // row id used in the selection.
                val id = docId!!.split(":").toTypedArray()[1] //解析出数字格式的id
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath = ImageUtils.getPath(
                    activity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    selection
                )
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val contentUri = Uri.parse("content://downloads/public_downloads")
                // Older versions give a download number; recent ones give "raw:" and the file path,
                // or "msf:" and the media row id.
                imagePath = if (docId!!.startsWith("raw:"))
                    docId.substring(4)
                else if (docId.startsWith("msf:"))
                    ImageUtils.getPath(activity, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), docId.substring(4).toLong()), null)
                else
                    ImageUtils.getPath(activity, ContentUris.withAppendedId(contentUri, docId.toLong()), null)
            }
        } else if ("content".equals(uri!!.scheme, ignoreCase = true)) {
            //如果是content类型的Uri
            imagePath = ImageUtils.getPath(activity, uri, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            //如果是file类型的Uri,直接获取图片路径即可
            imagePath = uri.path
        }
        // Same template update as the camera reply: set the photo, clear isLongClick, notify
        // observers, then lay the pages out again.
        val modelType = viewModel.templateInfo.value
        modelType?.photoPath = imagePath
        val templateInfo = viewModel.templateInfo.value
        templateInfo?.isLongClick = false
        viewModel.templateInfo.value = templateInfo
        onModelTypeChanged()
    }

    /**
     * 添加新的记录
     */
    private fun saveRecordAndFinish(waterMarkType: Int, showToast: Boolean) {
        // The callback runs only after the last page is saved, inside the IO coroutine started by
        // exportPages, so the record insert and finish happen there. If a page fails, the export
        // is cancelled and the callback never runs.
        exportPages(waterMarkType, showToast) {
            if (fileBeanHelper == null)
                fileBeanHelper = FileBeanHelper()
            val fileBean = viewModel.templateInfo.value
            var fileStr = ""
            // Joins the image paths with commas and no trailing comma: ["a.jpg", "b.jpg"] becomes
            // "a.jpg,b.jpg".
            photoPaths.forEachIndexed { index, s ->
                fileStr += s + if (index == photoPaths.size - 1) "" else ","
            }
            fileBean?.temp_photos = fileStr
            fileBean?.type = Constants.FILE_SAVE_TYPE_HISTORY
            fileBean?.time = DateUtils.getFormatTime(System.currentTimeMillis())// 获取当地时间
            fileBeanHelper?.insertFileBean(fileBean)
            activity?.finish()
        }
    }

    /**
     * Without a logged-in user, the login screen opens and nothing is generated; its reply arrives
     * in onActivityResult. Once permission is held, the generating dialog is posted to the main
     * thread and the dialog's selected tab is used as the file type. A null watermark type skips
     * generation.
     */
    private fun checkPermissionAndGenerate(downLoadDialog: DownLoadDialog, watermarkType: Int?) {
        if (viewModel.userInfo.value == null) {
            WeChatLoginActivity.start(this)
            return
        }
        PermissionHelper.request(
            this, permissions,
            "生成手写功能，需要访问你的文件读写权限",
            "拒绝权限后，如需使用需要再次申请",
            {
                ToastUtil.showWarning(this@HandWritePreviewFragment, "操作失败，需要同意权限才能进行功能操作~")
            }
        ) {
            launch(Dispatchers.Main) {
                showGeneratingProgress(downLoadDialog)
            }
            watermarkType?.let { it ->
                generate(downLoadDialog.getSelectedTab(), it)
            }
        }
    }

    private fun generate(fileType: Int, waterMarkType: Int) {
        // Watermark type 1 hides the watermark (see updateWaterMarkVisibility). A logged-in
        // non-VIP user asking for it gets the progress dialog dismissed and the VIP page instead
        // of an export.
        if (waterMarkType == 1) {
            val user = viewModel.userInfo.value
            if (user != null && !user.mStatus) {
                try {
                    launch(Dispatchers.Main) {
                        if (progressDialog != null) {
                            progressDialog?.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                VipFragment.start(this)
                return
            }
        }
        // Stored so that a later share sends the matching output.
        this.fileType = fileType
        // Tab 1 exports a PDF, and every other tab exports images. A user whose mStatus is true
        // always gets watermark type 1. Without a user, nothing is exported.
        if (fileType == 1) {
            val user = viewModel.userInfo.value
            if (user != null) {
                if (user.mStatus)
                    exportPdf(1)
                else
                    exportPdf(waterMarkType)
            }
        } else {
            val user = viewModel.userInfo.value
            if (user != null) {
                if (user.mStatus)
                    exportPages(1, true)
                else
                    exportPages(waterMarkType, true)
            }
        }
    }

    /**
     * The font value is either an http URL or a relative path. Either way, the file is looked for
     * under the font directory by its last path segment, and a non-empty local copy is applied
     * without downloading. A missing or empty value does nothing.
     */
    private fun applyFont(fontTypeModel: FontTypeModel) {
        val downloadUrl = fontTypeModel.value as String?
        val modelType = viewModel.templateInfo.value
        if (!StringUtils2.isNotEmpty(downloadUrl)) {
            return
        }
        var fontPath: String
        var fileName: String
        if (downloadUrl != null && downloadUrl.startsWith("http")) {
            if (!FileUtils.isDirReady(ShareUtils.fontDir(requireActivity())))
                return
            // For URLs the name starts after the last slash: ".../fonts/a.ttf" gives "a.ttf", so
            // the path is the font directory followed by "a.ttf".
            val start = downloadUrl.lastIndexOf('/') + 1
            if (start == -1)
                return
            fileName = downloadUrl.substring(start)
            fontPath = ShareUtils.fontDir(requireActivity()) + fileName
            val file = File(fontPath)
            // A cached URL font is applied again even if it is already the current one; the path
            // branch below returns early in that case.
            if (file.exists() && file.length() > 0) {
                modelType?.textFamilyVal = fontPath
                viewModel.templateInfo.value = modelType
                onModelTypeChanged()
                return
            }
        } else {
            if (!FileUtils.isDirReady(ShareUtils.fontDir(requireActivity())))
                return
            // Here the file name keeps its leading slash, e.g. "fonts/a.ttf" gives "/a.ttf", and
            // the full path is stored in textFamilyVal.
            val start = downloadUrl!!.lastIndexOf('/')
            if (start == -1)
                return
            fileName = downloadUrl.substring(start)
            fontPath = ShareUtils.fontDir(requireActivity()) + fileName
            val file = File(fontPath)
            if (file.exists() && file.length() > 0) {
                if (modelType?.textFamilyVal == fontPath)
                    return
                modelType?.textFamilyVal = fontPath
                viewModel.templateInfo.value = modelType
                onModelTypeChanged()
                return
            }
        }
        // Reached only when no usable local copy exists; the value is then downloaded as given.
        downloadFont(fontTypeModel.value as String)
    }

    /**
     * Shows a loading dialog once the download starts and updates it with progress. When the
     * download finishes, the file path becomes the template's font. A missing path shows an error
     * toast, and a failure shows the listener's message.
     */
    private fun downloadFont(downloadUrl: String) {
        progressDialog = ProgressDialog.newInstance("加载中")
        FileDownloader(activity).download(downloadUrl, object : DownloadListener {
            override fun onFailure(message: String?) {
                Logger.log("onFailure：$message")
                try {
                    // Dismissed even before it shows: a quick answer can arrive before the dialog is up.
                    progressDialog?.dismiss()
                    requireActivity().runOnUiThread {
                        if (message != null)
                            ToastUtil.showWarning(this@HandWritePreviewFragment, message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onProgress(progress: Int) {
                Logger.log("onProgress：$progress")
                try {
                    progressDialog?.let {
                        requireActivity().runOnUiThread {
                            progressDialog?.updateProgress(progress)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFinish(filePath: String?) {
                Logger.log("onFinish：$filePath")
                try {
                    progressDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val modelType = viewModel.templateInfo.value
                if (StringUtils2.isNotEmpty(filePath)) {
                    modelType?.textFamilyVal = filePath
                    // postValue is used so the update works from whichever thread delivers the
                    // callback; pagination is then posted to the main thread.
                    viewModel.templateInfo.postValue(modelType)
                    launch(Dispatchers.Main) {
                        onModelTypeChanged()
                    }
                } else
                    ToastUtil.showToast(this@HandWritePreviewFragment, "文件保存错误，请重新尝试!~")
            }

            override fun onStart() {
                Logger.log("onStart")
                try {
                    progressDialog?.setMargin(60)?.setOutCancel(false)?.showDialog(childFragmentManager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 方法描述：显示生成中动画
     */
    private fun showGeneratingProgress(downLoadDialog: DownLoadDialog) {
        downLoadDialog.dismiss()
        progressDialog = ProgressDialog.newInstance("生成中")
        progressDialog?.setMargin(60)?.setOutCancel(false)?.showDialog(childFragmentManager)
    }

    /**
     * 方法描述：按水印类型显示或隐藏页面上的水印
     */
    private suspend fun updateWaterMarkVisibility(waterMarkType: Int, view: View?) {
        withContext(Dispatchers.Main) {
            val waterMarkLayout: View? = view?.findViewById(R.id.iv_water_mark)
            waterMarkLayout?.visibility = if (waterMarkType == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Turns the watermark on in every page, then captures each page from an IO coroutine in
     * pageMap's key order. It writes the images into a PDF named by the current time and turns the
     * watermark off again. The success toast and dialog close come only when the PDF was written;
     * if the export directory is not ready, no PDF is made.
     */
    private fun exportPdf(waterMarkType: Int) {
        savedPaths.clear()
        pagerAdapter?.let {
            // The watermark is switched on before capture; refreshPager switches it off again
            // once the PDF is written.
            it.setShowWatermark(true)
            it.notifyDataSetChanged()
        }
        launch(Dispatchers.IO) {
            pageMap?.keys?.forEach { key ->
                saveViewAsImage(key, waterMarkType, false, false)
            }
            if (FileUtils.isDirReady(ShareUtils.exportDir(activity))) {
                pdfPath =
                    ShareUtils.exportDir(activity) + File.separator + System.currentTimeMillis() + ".pdf"
                val saved = PdfUtils.savePdfFileToLocal(activity, savedPaths, pdfPath)
                refreshPager()
                if (saved)
                    dismissDialog()//关闭动画
            }
        }
    }

    /**
     * Like exportPdf, but the captured images stay as separate files in photoPaths. A saving toast
     * and a pager refresh are asked for only on the last page, when showToast is set, and the
     * optional callback runs right after that page.
     */
    private fun exportPages(waterMarkType: Int, showToast: Boolean, callback: (() -> Unit)? = null) {
        photoPaths.clear()
        pagerAdapter?.let {
            it.setShowWatermark(true)
            it.notifyDataSetChanged()
        }
        launch(Dispatchers.IO) {
            pageMap?.forEach { (index, _) ->
                val isLast = pageMap?.let { index == it.size - 1 } ?: false
                if (showToast)
                    saveViewAsImage(index, waterMarkType, true, isLast)
                else
                    saveViewAsImage(index, waterMarkType, true, false)
                if (isLast)
                    callback?.invoke()
            }
        }
    }

    /**
     * Writes one page as view_<time>.jpg in the export directory. The page is added to photoPaths
     * when isNotification is set, which ImageUtils.saveBitmap also receives, and to savedPaths
     * otherwise.
     */
    private suspend fun saveViewAsImage(position: Int, waterMarkType: Int, isNotification: Boolean, showToast: Boolean) {
        try {
            // This relies on every page being attached (see offscreenPageLimit in paginateText);
            // the page is found by the position its adapter tags it with, since the child order
            // follows the page shown when the pages were built. A missing page yields null and is
            // skipped. The pages are read and drawn on the main thread, as views must be.
            val view: View? = withContext(Dispatchers.Main) { binding.viewPager.findViewWithTag<View>(position) }
            updateWaterMarkVisibility(waterMarkType, view)
            val bitmap = withContext(Dispatchers.Main) { captureView(view) }
            bitmap?.let {
                if (FileUtils.isDirReady(ShareUtils.exportDir(activity))) {
                    val fileName = "view_" + System.currentTimeMillis()
                    val imagePath: String =
                        ShareUtils.exportDir(activity) + File.separator + fileName + ".jpg"
                    // A failed write is turned into an exception so the catch below handles it
                    // like any other failure.
                    if (!ImageUtils.saveBitmap(activity, it, imagePath, fileName, isNotification, showToast))
                        throw IOException("$imagePath not written")
                    // The bitmap is recycled once its file exists, since nothing else holds it.
                    it.recycle()
                    if (isNotification)
                        photoPaths.add(imagePath)
                    else
                        savedPaths.add(imagePath)
                    // Only the last image of an image export passes showToast, so the watermark is
                    // switched off and the dialog closed once, after all pages.
                    if (showToast)
                        refreshPager()
                }
            }
        } catch (e: Throwable) {
            // A page that is not saved ends the export, so no PDF or record is made without it.
            refreshPager()
            ToastUtil.showToast(this@HandWritePreviewFragment, "生成失败，请重新尝试~")
            throw CancellationException("page $position not saved")
        }
    }

    /**
     * 方法描述：关闭生成中动画
     */
    private suspend fun dismissDialog() {
        withContext(Dispatchers.Main) {
            progressDialog?.let {
                if (it.isVisible)
                    it.dismiss()
            }
            ToastUtil.showToast(this@HandWritePreviewFragment, "PDF文件生成成功~")
        }
    }

    /**
     * 刷新
     */
    private suspend fun refreshPager() {
        withContext(Dispatchers.Main) {
            progressDialog?.dismiss()
            pagerAdapter?.let {
                it.setShowWatermark(false)
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Draws the view into its drawing cache and copies it with createBitmap, so the result still
     * holds after destroyDrawingCache. It returns null for a missing view or an empty cache.
     */
    private fun captureView(view: View?): Bitmap? {//截图
        if (view == null) return null
        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        var bitmap = view.drawingCache
        bitmap?.let {
            if (!it.isRecycled) {
                bitmap = Bitmap.createBitmap(it)
                bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Adds each exported image to the system gallery so the target app gets content URIs; before
     * Android N a file URI is used instead. Images that are not found are skipped, and with none
     * left nothing is sent. The intent is addressed to the chosen app's component as a multi-image
     * send.
     */
    private fun shareMorePics(shareBean: ShareBean) {
        val imageUris = ArrayList<Uri>()
        //把图片插入到系统图库
        for (i in 0 until photoPaths.size) {
            try {
                val path = photoPaths[i]
                val imageUri: Uri = if (requireActivity().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.N &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ) {
                    Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            requireActivity().contentResolver,
                            File(path).absolutePath, File(path).name + System.currentTimeMillis(), null
                        )
                    )
                } else {
                    //低版本直接使用file类型的Uri
                    Uri.fromFile(File(path))
                }
                imageUris.add(imageUri)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        if (imageUris.size == 0) {
            return
        }
        val intent = Intent()
        val comp = ComponentName(shareBean.packName, shareBean.className)
        intent.component = comp
        intent.type = "image/*"
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        requireActivity().startActivity(intent)
    }

    /**
     * Sends the last PDF to one specific app through a FileProvider URI whose authority is the
     * package name plus ".provider".
     */
    private fun share2App(shareBean: ShareBean) {
        //本地化分享文件到其它应用
        val shareIntent = Intent(Intent.ACTION_SEND)
        //FileProvider创建出来的是content类型的uri
        val uri = FileProvider.getUriForFile(
            requireActivity(),
            requireActivity().packageName + ".provider",
            File(pdfPath)
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        //分享文件时需要指定文件的MIME类型
        val shareFile = MimeTypeMap.getFileExtensionFromUrl(uri.path)
        val mime = if ("" == shareFile) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(shareFile)
        shareIntent.type = mime

        // 分享到指定应用
        val comp = ComponentName(shareBean.packName, shareBean.className)
        shareIntent.component = comp
        requireActivity().startActivity(shareIntent)
    }

    /**
     * With no text, the page closes at once. Otherwise saving needs a logged-in user and storage
     * permission, and it exports images with watermark type 0, which keeps the watermark, before
     * storing the record and finishing. Cancel closes the activity without saving.
     */
    private fun showSaveDialog() {
        if (viewModel.inputText.value.isNullOrEmpty()) {
            super.goBack()
        } else {
            val dialog = TwoBtnDialog.newInstanceWithCancel("温馨提示", "是否保存当前的内容信息", "保存", "取消")
            dialog.setMargin(45).setOutCancel(false).show(childFragmentManager, TwoBtnDialog::class.java.name)
            dialog.setButtonListener(object : TwoBtnDialog.ButtonClickListener {
                override fun onSure() {
                    Logger.log(JSON.toJSONString(viewModel.templateInfo.value))
                    if (viewModel.userInfo.value == null) {
                        WeChatLoginActivity.start(this@HandWritePreviewFragment)
                        return
                    }
                    PermissionHelper.request(
                        this@HandWritePreviewFragment,
                        permissions,
                        "保存当前的内容信息，需要访问你的文件读写权限",
                        "拒绝权限后，如需使用需要再次申请",
                        {
                            ToastUtil.showWarning(
                                this@HandWritePreviewFragment,
                                "操作失败，需要同意权限才能进行功能操作~"
                            )
                        }
                    ) {
                        saveRecordAndFinish(0, true)
                    }
                }

                override fun cancel() {
                    activity?.finish()
                }
            })
        }
    }

    /**
     * The base title bar is turned off; the header layout in the binding takes its place.
     */
    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    /**
     * Overriding consumes the back press; the save dialog decides whether the page closes.
     */
    override fun onBackPressed() {//是否需要重写返回事件
        showSaveDialog()
    }

    companion object {
        /**
         * Opens this fragment through IntentStarter with the given bundle as its data.
         */
        fun start(any: Any, bundle: Bundle?) {
            IntentStarter.create(any).withData(bundle).startFragment(HandWritePreviewFragment::class.java)
        }
    }
}
