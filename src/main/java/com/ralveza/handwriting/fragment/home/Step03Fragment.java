/*
 * Splits a template's edit text into fixed-width lines and fixed-height pages, shows the pages in
 * a ViewPager with arrow and counter navigation, and exports them as JPEG images or one PDF by
 * capturing each page view. Each text load runs through loadViewPager, which rebuilds the line
 * list and the page map; the export methods read that page map, so a load must come first. Event
 * 1001 replaces the template, first downloading its font when the font value is an http address,
 * and event 2001 opens a share dialog. Sharing sends the files from the last export, picked by the
 * value given to setFileType.
 */
package com.ralveza.handwriting.fragment.home;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.welsalia.common.base.BaseFragment;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.util.DisplayUtil;
import toast.ToastUtil;
import com.welsalia.common.util.Utils;
import com.alibaba.fastjson.JSON;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.TextModelPagerAdapter;
import com.ralveza.handwriting.module.dialog.ProgressDialog;
import com.ralveza.handwriting.dialog.SetAdjustFontDialog;
import com.ralveza.handwriting.dialog.SetFontDialog;
import com.ralveza.handwriting.dialog.ShareDialog;
import com.ralveza.handwriting.data.bean.FontTypeModel;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.data.bean.ShareBean;
import com.ralveza.handwriting.data.constant.Constants;
import com.ralveza.handwriting.utils.ShareUtils;
import com.ralveza.handwriting.utils.DbcSbcUtils;
import com.ralveza.handwriting.utils.ImageUtils;
import com.ralveza.handwriting.utils.LogUtils;
import com.ralveza.handwriting.utils.PdfUtils;
import com.ralveza.handwriting.utils.StringUtils2;
import com.ralveza.handwriting.utils.download.DownloadListener;
import download.FileDownloader;
import com.ralveza.handwriting.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Step03Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Template being shown; set by the constructor, setPageInfo or event 1001, and read by both
     * settings dialogs and the font download callback.
     */
    private ModelTypeBean mCurrModelType = null;

    private RelativeLayout layout_set_font, layout_set_adjustment;
    private ViewPager mViewPager;
    private TextModelPagerAdapter pagerAdapter;
    private ImageView iv_arrow_left, iv_arrow_right;
    private TextView tv_viewpager_count;

    /**
     * Design page size in pixels (335 x 471 dp); the drawn size is compared with it in onCreate to
     * give the width and height ratios.
     */
    private float mPageWidth = 0;
    private float mPageHeight = 0;
    private float mDrawWidth = 0;
    private float mDrawHeight = 0;
    private float mWidthRatio = 0;
    private float mHeightRatio = 0;

    /**
     * One entry per display line, in text order; cleared and refilled on every loadViewPager.
     */
    private List<String> mEditContList = new ArrayList<>();
    /**
     * Page index (0-based) to that page's lines; null until the first loadViewPager, and
     * downloadPhoto and downloadPdf take their page count from its size.
     */
    private HashMap<Integer, List<String>> data = null;

    /**
     * Page shown, counted from 1 for the counter text, while the ViewPager itself counts from 0;
     * reset to 1 on every reload.
     */
    private int viewPagerIndex = 1;

    /**
     * With this constructor no template is set, so initData shows nothing until setPageInfo or
     * event 1001 supplies one.
     */
    public Step03Fragment() {
    }

    public Step03Fragment(ModelTypeBean modelTypeBean) {
        mCurrModelType = modelTypeBean;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_step_03;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireActivity needs the fragment attached, which holds by onCreate; every size here is
        // in pixels.
        mPageWidth = DisplayUtil.dp2px(requireActivity(), 335);
        mPageHeight = DisplayUtil.dp2px(requireActivity(), 471);

        // Drawn width is the screen width less 40 dp; drawn height is 58.01% of the screen height.
        mDrawWidth = DisplayUtil.getWidthPx(requireActivity()) - DisplayUtil.dp2px(requireActivity(), 40);
        mWidthRatio = mDrawWidth / mPageWidth;

        mDrawHeight = DisplayUtil.getHeightPx(requireActivity()) * 0.5801f;
        mHeightRatio = mDrawHeight / mPageHeight;

        mDrawHeight = mHeightRatio * mPageHeight;
    }

    @Override
    protected void initView() {
        layout_set_font = fvbi(R.id.layout_set_font);
        layout_set_adjustment = fvbi(R.id.layout_set_adjustment);
        mViewPager = fvbi(R.id.viewPager);
        iv_arrow_left = fvbi(R.id.iv_arrow_left);
        iv_arrow_right = fvbi(R.id.iv_arrow_right);
        tv_viewpager_count = fvbi(R.id.tv_viewpager_count);

        // The ViewPager is sized to the drawn area, with float pixels truncated to whole pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) mDrawWidth, (int) mDrawHeight);
        mViewPager.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        // Loads only when a template was passed in; otherwise the pager stays empty until a later
        // template arrives.
        if (Utils.isNotEmpty(mCurrModelType)) {
            loadViewPager(mCurrModelType);
        }
    }

    /**
     * Builds pages in three steps: normalize the text, cut it into lines of at most twice
     * lineTextNum units, then group lines into pages of as many lines as fit in the drawn height.
     */
    private void loadViewPager(ModelTypeBean modelTypeBean) {
        Log.e("TAG", JSON.toJSONString(modelTypeBean.getEdit_cont()));
        // CRLF becomes LF so each line break is one character when the text is cut.
        String text = modelTypeBean.getEdit_cont().replaceAll("\r\n", "\n");
        text = DbcSbcUtils.halfToFull(text);

        // Each character advances by text size plus letter spacing and each line by text size plus
        // line spacing, both converted from dp to pixels.
        float textSpace = DisplayUtil.dp2px(mContext, modelTypeBean.getTextSize() + modelTypeBean.getLetterSpacing());
        float lineSpace = DisplayUtil.dp2px(mContext, modelTypeBean.getTextSize() + modelTypeBean.getLineSpacing());
        float marginPadding = DisplayUtil.dp2px(mContext, modelTypeBean.getPaddingLeft() + modelTypeBean.getPaddingRight());
        // Characters that fit on one line. For example, with a 960 px draw width, 60 px of side
        // padding and a 54 px text space, 900 / 54 = 16.6, giving 16. getPartStr is passed twice
        // this value.
        int lineTextNum = (int) ((mDrawWidth - marginPadding) / textSpace);
        LogUtils.e("TAG", "lineTextNum:" + lineTextNum);

        // Cleared so lines from a previous template do not carry into the new page map.
        mEditContList.clear();

        boolean isEnglish = DbcSbcUtils.isEnglish(text);

        Log.e("TAG", "isEnglish:" + isEnglish);

        // Always runs at least once, so even empty text yields one line and one page. Each pass
        // relies on getPartStr returning a non-empty prefix of text no longer than text; an empty
        // result never shortens text and the loop does not end.
        do {
            // isEnglish is passed to getPartStr, and its result is stored as one display line.
            String patStr = DbcSbcUtils.getPartStr(text, lineTextNum * 2, isEnglish);
            mEditContList.add(patStr);

            text = text.subSequence(patStr.length(), text.length()).toString();
        } while (text.length() > 0);

        int countLineNum = mEditContList.size();
        Log.e("TAG", "countLineNum:" + countLineNum);

        int listGroupNum = 0;
        float marginPaddingTop = DisplayUtil.dp2px(mContext, modelTypeBean.getPaddingTop() + modelTypeBean.getPaddingBottom());
        // Lines per page: drawn height less top and bottom padding, divided by the line height and
        // truncated. If one line does not fit this is 0 and the modulo below throws
        // ArithmeticException.
        listGroupNum = (int) ((mDrawHeight - marginPaddingTop) / lineSpace);

        int countPageNum = 0;
        // Ceiling division: 37 lines at 16 per page gives 37 % 16 = 5, so 37 / 16 + 1 = 3 pages;
        // 32 lines gives exactly 2.
        if (countLineNum % listGroupNum == 0) {
            countPageNum = countLineNum / listGroupNum;
        } else {
            countPageNum = countLineNum / listGroupNum + 1;
        }

        viewPagerIndex = 1;

        // The adapter is created once and reused; later loads only replace its data and template.
        if (pagerAdapter == null) {
            pagerAdapter = new TextModelPagerAdapter(requireActivity());
        }

        data = getViewPageData(countPageNum, listGroupNum);

        // With an empty page map the adapter is not rebound.
        if (Utils.isNotEmpty(data) && data.size() > 0) {
            pagerAdapter.setData(data);
            pagerAdapter.setModelTypeBean(modelTypeBean);
            mViewPager.setAdapter(pagerAdapter);

            // Keeping every page alive means all page views stay attached, which savePhotoFile
            // relies on when it finds page views by their position tag.
            mViewPager.setOffscreenPageLimit(data.size());
        }

        // Arrows appear only when there is more than one page.
        if (Utils.isNotEmpty(data) && data.size() > 1) {
            iv_arrow_left.setVisibility(View.VISIBLE);
            iv_arrow_right.setVisibility(View.VISIBLE);
        } else {
            iv_arrow_left.setVisibility(View.GONE);
            iv_arrow_right.setVisibility(View.GONE);
        }

        // Counter reads current/total, with the current number drawn in colour.
        tv_viewpager_count.setText(Html.fromHtml("<font color='#8273FB'>" + viewPagerIndex + "</font>/" + pagerAdapter.getCount()));
    }

    private HashMap<Integer, List<String>> getViewPageData(int countPageNum, int listGroupNum) {
        HashMap<Integer, List<String>> dataList = new HashMap<>();
        List<String> childDataList;

        for (int j = 0; j < countPageNum; j++) {
            childDataList = new ArrayList<>();
            int k = 0;
            for (int i = j * listGroupNum; i < mEditContList.size(); i++) {
                childDataList.add(mEditContList.get(i));

                k = i + 1;
                if (k % listGroupNum == 0) {
                    dataList.put(j, childDataList);
                    break;
                } else if (i == mEditContList.size() - 1) {
                    if (childDataList.size() > 0) {
                        dataList.put(j, childDataList);
                    }
                }
            }
        }

        return dataList;
    }

    /**
     * Public way to swap the template and rebuild the pages; the views from initView must already
     * exist.
     */
    public void setPageInfo(ModelTypeBean modelTypeBean) {
        mCurrModelType = modelTypeBean;
        loadViewPager(modelTypeBean);
    }

    @Override
    protected void initClick() {
        layout_set_font.setOnClickListener(this);
        layout_set_adjustment.setOnClickListener(this);
        iv_arrow_left.setOnClickListener(this);
        iv_arrow_right.setOnClickListener(this);

        // Keeps viewPagerIndex and the counter in step when the user swipes rather than taps the
        // arrows.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPagerIndex = position + 1;
                tv_viewpager_count.setText(Html.fromHtml("<font color='#8273FB'>" + viewPagerIndex + "</font>/" + pagerAdapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_set_font) {
            // The font dialog opens only once the permissions in Constants.MANIFEST_PERMISSIONS
            // are held; if asked for and denied, a toast asks the user to grant them.
            if (PermissionsUtil.hasPermission(mContext, Constants.MANIFEST_PERMISSIONS)) {
                showSelectFontDialog();
            } else {
                PermissionsUtil.requestPermission(requireActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        showSelectFontDialog();
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtil.show(requireActivity(), "请同意相关权限，否则无法正常使用该功能!~");
                    }
                }, Constants.MANIFEST_PERMISSIONS, false, null);
            }
        } else if (v.getId() == R.id.layout_set_adjustment) {
            // The adjustment dialog opens with no permission check and gets the current template.
            SetAdjustFontDialog setFontDialog = SetAdjustFontDialog.buildDialog(mCurrModelType);
            setFontDialog.setAnimStyle(R.style.dialogAnimation).setShowBottom(true).setOutCancel(true).showDialog(getChildFragmentManager());
        } else if (v.getId() == R.id.iv_arrow_left) {
            // Left arrow steps back but stops at page 1; the ViewPager is then set to the matching
            // 0-based position.
            if (viewPagerIndex > 1) {
                viewPagerIndex--;
            }
            mViewPager.setCurrentItem(viewPagerIndex - 1);
            tv_viewpager_count.setText(Html.fromHtml("<font color='#8273FB'>" + viewPagerIndex + "</font>/" + pagerAdapter.getCount()));
        } else if (v.getId() == R.id.iv_arrow_right) {
            // Right arrow steps forward but stops at the adapter's page count.
            if (pagerAdapter.getCount() > viewPagerIndex) {
                viewPagerIndex++;
            }
            mViewPager.setCurrentItem(viewPagerIndex - 1);
            tv_viewpager_count.setText(Html.fromHtml("<font color='#8273FB'>" + viewPagerIndex + "</font>/" + pagerAdapter.getCount()));
        }
    }

    private void showSelectFontDialog() {
        SetFontDialog setFontDialog = SetFontDialog.buildDialog(mCurrModelType);

        // Screen width and 40% of the screen height are converted from pixels to dp before being
        // passed to setSize.
        int w = DisplayUtil.getWidthPx(requireActivity());
        int h = DisplayUtil.getHeightPx(requireActivity());
        setFontDialog.setSize(DisplayUtil.px2dip(mContext, w), DisplayUtil.px2dip(mContext, h * 0.4f));
        setFontDialog.setFontTypeInterface(new SetFontDialog.SelectFontTypeInterface() {
            @Override
            public void onSure(FontTypeModel fontTypeModel) {
            }
        });
        setFontDialog.setAnimStyle(R.style.dialogAnimation).setShowBottom(true).setOutCancel(true).showDialog(getChildFragmentManager());
    }

    // 分享弹窗
    ShareDialog shareDialog = null;
    // 1：pdf文件   2：图片
    private int fileType = 0;

    /**
     * 1 makes a share send the PDF from the last downloadPdf, 2 sends the images from the last
     * downloadPhoto; any other value sends nothing. Must be set before a share target is picked.
     */
    public void setFileType(int type) {
        fileType = type;
    }

    @Override
    public void receiveEvent(BaseEvent event) {
        // The event data must be a ModelTypeBean. A cached font file is found by the URL's last
        // path segment, slash included, so ".../fonts/a.ttf" gives "/a.ttf" appended directly to
        // the font folder.
        if (event.getType() == 1001) { // 切换字体
            mCurrModelType  = (ModelTypeBean) event.getData();

            String textFamilyVal = mCurrModelType.getTextFamilyVal();

            if (Utils.isNotEmpty(textFamilyVal) && textFamilyVal.startsWith("http")) {
                if (FileUtils.isDirReady(ShareUtils.fontDir(mContext))) {
                    int index = textFamilyVal.lastIndexOf('/');
                    // When the font folder is not ready or the URL has no slash, the pages are not
                    // reloaded.
                    if (index != -1) {
                        String fileName = textFamilyVal.substring(index);
                        String filePath = ShareUtils.fontDir(mContext) + fileName;
                        File file = new File(filePath);
                        if (file.exists()) {
                            mCurrModelType.setTextFamilyVal(filePath);
                            loadViewPager(mCurrModelType);
                        } else {
                            // Reload happens later, in the download's onFinish, once the local
                            // path replaces the URL.
                            downloadTextFamily(mCurrModelType.getTextFamilyVal());
                        }
                    }
                }
            } else {
                // Values that are not http addresses are used as they are.
                loadViewPager(mCurrModelType);
            }
        } else if (event.getType() == 2001) { // 分享
            // The share dialog is built once and reused; each 2001 event shows it again and
            // replaces its click listener.
            if (shareDialog == null) {
                shareDialog = new ShareDialog();
            }

            shareDialog.setMargin(0).setShowBottom(true).setAnimStyle(R.style.dialogAnimation).setOutCancel(false).showDialog(getChildFragmentManager());
            shareDialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {
                @Override
                public void onItemClick(ShareBean shareBean) {
                    // 点击之后关闭弹窗
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }

                    // The target app's package must be installed before its component is targeted
                    // directly.
                    if (StringUtils2.isAppInstalled(mContext, shareBean.getPackName())) {
                        if (fileType == 1) {
                            sharePdfFile(shareBean);
                        } else if (fileType == 2) {
                            sharePhotos(shareBean);
                        }
                    } else {
                        ToastUtil.show(mContext, "未安装" + shareBean.getShareName() + "客户端,请先安装~");
                    }
                }
            });
        }
    }

    // 分享图片
    private void sharePhotos(ShareBean shareBean) {
        // Builds one Uri per image from the last downloadPhoto.
        ArrayList<Uri> uris = new ArrayList<>();

        // 根据目标版本和系统版本选择图片Uri
        for (int i = 0; i < photoImagPath.size(); i++) {
            try {
                String filePath = photoImagPath.get(i);
                Uri uri;
                if (mContext.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(new File(filePath));
                } else {
                    String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), new File(filePath).getAbsolutePath(), new File(filePath).getName() + System.currentTimeMillis(), null);
                    uri = Uri.parse(path);
                }

                uris.add(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // If no image could be turned into a Uri, nothing is sent.
        if (uris.size() == 0) {
            return;
        }

        // Explicit intent to the chosen app's component, sending every Uri at once with
        // ACTION_SEND_MULTIPLE.
        Intent imageIntent = new Intent();
        ComponentName comp = new ComponentName(shareBean.getPackName(), shareBean.getClassName());

        imageIntent.setComponent(comp);
        imageIntent.setType("image/*");
        imageIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        imageIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        mContext.startActivity(imageIntent);
    }

    // 分享pdf文件
    private void sharePdfFile(ShareBean shareBean) {
        // Sends the PDF from the last downloadPdf; pdfFilePath is empty until then.
        Intent intent = new Intent(Intent.ACTION_SEND);

        // The FileProvider authority is the package name plus ".provider" and must match the
        // provider declared for the app.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(pdfFilePath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // MIME type comes from the file extension, so ".pdf" maps to application/pdf; a path with
        // no extension leaves the type null.
        String mime = MimeTypeMap.getFileExtensionFromUrl(uri.getPath());
        String type = "".equals(mime) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(mime);
        intent.setType(type);
        ComponentName comp = new ComponentName(shareBean.getPackName(), shareBean.getClassName());
        intent.setComponent(comp);
        mContext.startActivity(intent);
    }

    private ProgressDialog mProgressDialog = null;
    /**
     * JPEG paths from the last downloadPhoto, used by sharePhotos; pdfImagPath holds the page
     * images that make up the PDF.
     */
    private List<String> photoImagPath = new ArrayList<>();
    private List<String> pdfImagPath = new ArrayList<>();

    private String pdfFilePath = "";

    /**
     * Saves each page as a JPEG. If called on the UI thread, runOnUiThread runs at once, so the
     * progress dialog exists before the loop; only the last page is flagged to finish, which
     * dismisses the dialog and restores watermarks.
     */
    public void downloadPhoto(int watermarkOption) {
        photoImagPath.clear();
        requireActivity().runOnUiThread(() -> (mProgressDialog = ProgressDialog.newInstance("下载中...")).setMargin(60).setOutCancel(false).showDialog(getChildFragmentManager()));

        // 保存图片
        for (int i = 0; i < data.size(); i++) {
            boolean isFinish = i == data.size() - 1;
            savePhotoFile(true, isFinish, i, watermarkOption);
        }
    }

    /**
     * Renders the view through its drawing cache and copies it with createBitmap, so the result is
     * still valid after the cache is destroyed below. Returns null for a null view or when no
     * cache bitmap is produced.
     */
    public Bitmap getBitmapFromView(View view) {
        if (null == view) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = view.getDrawingCache();
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap = Bitmap.createBitmap(bitmap);
            bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Captures one page. A watermarkOption of 1 hides the watermark background in the capture; any
     * other value shows it.
     */
    private void savePhotoFile(boolean isPhotoFile, boolean isFinish, int pos, int watermarkOption) {
        // The page is found by its position tag, so this depends on every page being attached
        // (see the offscreen limit in loadViewPager).
        View view = mViewPager.findViewWithTag(pos);

        // 为1时隐藏水印背景，否则显示
        if (watermarkOption == 1) {
            view.findViewById(R.id.iv_watermark_bg).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.iv_watermark_bg).setVisibility(View.VISIBLE);
        }

        // No bitmap means nothing is saved for this page.
        Bitmap bitmap = getBitmapFromView(view);
        if (bitmap == null) {
            return;
        }

        if (FileUtils.isDirReady(ShareUtils.exportDir(mContext))) {
            // File names use the current time in milliseconds, under the export folder.
            String fileName = "view_" + System.currentTimeMillis();
            String imagePath = ShareUtils.exportDir(mContext) + File.separator + fileName + ".jpg";

            ImageUtils.saveBitmap(mContext, bitmap, imagePath, fileName, isPhotoFile, isFinish);
            // The bitmap is recycled right after saveBitmap returns, so saveBitmap must be
            // finished with it by then.
            bitmap.recycle();

            if (isPhotoFile) {
                photoImagPath.add(imagePath);
            } else {
                pdfImagPath.add(imagePath);
            }

            // Only the last page of a JPEG export finishes here; PDF export passes false and
            // dismisses the dialog in savePdfFile.
            if (isFinish) {
                setWaterMarkShow(true);

                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Sets the adapter's watermark flag and calls notifyDataSetChanged so pages redraw; after any
     * export this turns the watermark back on whatever option was used for the capture.
     */
    private void setWaterMarkShow(boolean isShow) {
        if (pagerAdapter != null) {
            pagerAdapter.setWaterMarkFlag(isShow);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Captures every page into pdfImagPath without finishing, then builds the PDF from those
     * images in page order, which also dismisses the progress dialog.
     */
    public void downloadPdf(int watermarkOption) {
        pdfImagPath.clear();
        requireActivity().runOnUiThread(() -> (mProgressDialog = ProgressDialog.newInstance("下载中...")).setMargin(60).setOutCancel(false).showDialog(getChildFragmentManager()));
        // 保存图片
        for (int i = 0; i < data.size(); i++) {
            savePhotoFile(false, false, i, watermarkOption);
        }

        savePdfFile(pdfImagPath);
        setWaterMarkShow(true);
    }

    private void savePdfFile(List<String> imgPaths) {
        if (FileUtils.isDirReady(ShareUtils.exportDir(mContext))) {
            // The PDF is named by the current time in milliseconds, and its path is kept for
            // sharePdfFile.
            pdfFilePath = ShareUtils.exportDir(mContext) + File.separator + System.currentTimeMillis() + ".pdf";
            PdfUtils.savePdfFileToLocal(mContext, imgPaths, pdfFilePath);

            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Fetches a font given by URL. The progress dialog is created now but shown only when the
     * download reports onStart; progress and results go back to the UI thread through
     * runOnUiThread.
     */
    private void downloadTextFamily(String url) {
        mProgressDialog = ProgressDialog.newInstance("加载中");

        FileDownloader downloadUtil = new FileDownloader(requireActivity());

        downloadUtil.download(url, new DownloadListener() {
            @Override
            public void onStart() {
                LogUtils.e("TAG", "onStart");
                if (mProgressDialog != null) {
                    mProgressDialog.setMargin(60).setOutCancel(false).showDialog(getChildFragmentManager());
                }
            }

            @Override
            public void onProgress(int currentLength) {
                if (mProgressDialog != null) {
                    requireActivity().runOnUiThread(() -> mProgressDialog.updateProgress(currentLength));
                }
            }

            @Override
            public void onFinish(String path) {
                LogUtils.e("TAG", "onFinish  filePath：" + path);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                // On success the template's font becomes the local path, so later loads read the
                // file; an empty path shows an error toast instead.
                if (Utils.isNotEmpty(path)) {
                    mCurrModelType.setTextFamilyVal(path);
                    requireActivity().runOnUiThread(() -> loadViewPager(mCurrModelType));
                } else {
                    requireActivity().runOnUiThread(() -> ToastUtil.show(getActivity(), "文件保存错误，请重新尝试!~"));
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e("TAG", "onFailure：" + msg);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                requireActivity().runOnUiThread(() -> ToastUtil.show(getActivity(), msg));
            }
        });
    }

}
