/*
 * Custom template tab: lists photos the user has added, stored through FileBeanHelper under
 * FILE_SAVE_TYPE_HISTORY, in a two-column grid, with one null entry appended last. A photo comes
 * either from the camera (request 1, written to a new file under ShareUtils.photoDir) or from a
 * picker (request 2, whose URI is resolved to a file path). Either way a record is inserted and
 * loadData rebuilds the list from the database. A tap selects an item and broadcasts event 1004,
 * like the built-in tab. A long press marks an item, and the adapter's callbacks cancel that mark
 * or delete the record.
 */
package com.ralveza.handwriting.fragment.home;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import toast.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.CustomModelTypeListAdapter;
import com.ralveza.handwriting.data.db.FileBeanHelper;
import com.ralveza.handwriting.module.dialog.SelectWayDialog;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.data.constant.Constants;
import com.ralveza.handwriting.utils.ShareUtils;
import com.ralveza.handwriting.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description  自定义样式
 */
public class Step02RightFragment extends BasePaperFragment {

    private RecyclerView mRecyclerView;
    private CustomModelTypeListAdapter mListAdapter;
    /**
     * Database rows plus the trailing null added by loadData. Every loop over it in this class
     * skips null entries.
     */
    private List<ModelTypeBean> mModelTypeData = new ArrayList<>();

    /**
     * Set by both tap and long press, so a long-pressed photo also becomes the template the host
     * reads.
     */
    private ModelTypeBean mCurrentModelType = null;

    FileBeanHelper helper = new FileBeanHelper();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {

        mRecyclerView = fvbi(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        // The adapter is kept across view recreation and created only once.
        if (mListAdapter == null) {
            mListAdapter = new CustomModelTypeListAdapter();
        }

        mRecyclerView.setAdapter(mListAdapter);
    }

    /**
     * 取消已经处于长按状态的itemView
     */
    private void cancelHandleView() {

        // Clears only the long-press marks; select flags and mCurrentModelType are left as they
        // are.
        for (int i = 0; i < mModelTypeData.size(); i++) {
            if (mModelTypeData.get(i) != null) {
                mModelTypeData.get(i).setLongClick(false);
            }
        }

        mListAdapter.notifyDataSetChanged();
    }

    /**
     * 选择照片方式的弹框
     */
    private void showSelectPhotoDialog() {
        SelectWayDialog dialog = SelectWayDialog.newInstance();
        dialog.setSelectListener(new SelectWayDialog.WaySelectListener() {
            @Override
            public void onTakePhoto() {

                try {
                    // The path is kept in a field because the camera result carries no path; the
                    // request 1 branch of onActivityResult reads it back. A timestamped name gives
                    // each capture its own file, and any file with that name is replaced by an
                    // empty one.
                    mPhotoPath = ShareUtils.photoDir(mContext)
                            + File.separator + System.currentTimeMillis() + ".png";
                    File outputImage = new File(mPhotoPath);
                    if (outputImage.exists()) {
                        outputImage.delete();
                    }
                    outputImage.createNewFile();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //Android 7.0及以上，需要使用FileProvider 对图片路径Uri封装
                        imageUri = FileProvider.getUriForFile(mContext, "com.ralveza.handwriting.provider", outputImage);
                    } else {
                        imageUri = Uri.fromFile(outputImage);
                    }
                    // 启动相机程序
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT tells the camera app to write the full image into that file
                    // instead of returning it in the result intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Request code 1 selects the camera branch of onActivityResult.
                    startActivityForResult(intent, 1);
                } catch (IOException e) {
                    // If the file cannot be created, the error is only logged and no camera is
                    // started.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPickFromHistory() {
                // The history uploads are the list on this page already.
            }

            @Override
            public void onPickFromGallery() {
                //打开相册
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Request code 2 routes the picked URI to handleImageOnKitKat.
                startActivityForResult(intent, 2);
            }
        });

        dialog.setAnimStyle(R.style.dialogAnimation)
                .setShowBottom(true)
                .setOutCancel(true)
                .showDialog(getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result needs data for its URI. The camera branch ignores data, because the
        // image was written to mPhotoPath.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            handleImageOnKitKat(data);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //添加图片成功
            //存储数据至数据库
            ModelTypeBean modelTypeBean = new ModelTypeBean();
            // Saves a history record for the captured file with the current formatted time, then
            // reloads the list.
            modelTypeBean.setPhotoPath(mPhotoPath);
            modelTypeBean.setLongClick(false);
            modelTypeBean.setType(Constants.FILE_SAVE_TYPE_HISTORY);
            modelTypeBean.setTime(DateUtils.getFormatTime(System.currentTimeMillis()));


            if (helper == null) {
                helper = new FileBeanHelper();
            }
            helper.insertFileBean(modelTypeBean);

            loadData();
        }
    }

    /**
     * 加载最新的数据
     */
    private void loadData() {
        // Rebuilds mModelTypeData in place from the database, so the flags shown are those the
        // stored beans carry. For example, two stored photos give a list of three: photo, photo,
        // null.
        if (helper == null) {
            helper = new FileBeanHelper();
        }

        mModelTypeData.clear();
        List<ModelTypeBean> temp = helper.findFileList(Constants.FILE_SAVE_TYPE_HISTORY);
        // A null or empty query result becomes a new list, so the trailing null can still be
        // appended.
        if (temp == null || temp.size() <= 0) {
            temp = new ArrayList<>();
        }
        // The null goes last even when there are no rows, so the list always has at least one
        // entry.
        temp.add(null);
        mModelTypeData.addAll(temp);

        Log.e("TAG", "=====Load Data====");
        Log.e("TAG", JSON.toJSONString(mModelTypeData));

        // The null check covers a call before initView; the list is filled either way.
        if (mListAdapter != null) {
            mListAdapter.setNewData(mModelTypeData);
        }
    }

    /**
     * URI handed to the camera app in onTakePhoto.
     */
    private Uri imageUri;
    private String mPhotoPath = "";


    /**
     * 4.4以上的版本利用这个方法来选择照片的话，图片的路径为Uri，需要解析
     */
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            // 如果是Document类型的Uri，则通过document id进行处理
            String docId = DocumentsContract.getDocumentId(uri);
            // Document URIs from any other provider match neither branch and leave imagePath null.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                // 根据图片路径和条件来获取真实的图片路径
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Current versions give "raw:<path>" or "msf:<media id>"; an older numeric id is
                // appended to the public downloads URI.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else if (docId.startsWith("msf:")) {
                    imagePath = getImagePath(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.parseLong(docId.substring(4))), null);
                } else {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));

                    // 根据图片路径和条件来获取真实的图片路径
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }

        // imagePath stays null when no branch matches or the query finds no path; nothing is stored.
        if (imagePath == null) {
            return;
        }
        //存储数据至数据库
        ModelTypeBean modelTypeBean = new ModelTypeBean();
        // Stores the resolved path as found; the picked file itself is not copied.
        modelTypeBean.setPhotoPath(imagePath);
        modelTypeBean.setLongClick(false);
        modelTypeBean.setType(Constants.FILE_SAVE_TYPE_HISTORY);
        modelTypeBean.setTime(DateUtils.getFormatTime(System.currentTimeMillis()));

        if (helper == null) {
            helper = new FileBeanHelper();
        }
        helper.insertFileBean(modelTypeBean);

        loadData();
    }

    /**
     * 通过Uri和selection来获取真实的图片路径
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Reads the DATA column of the first row. Returns null if the query gives no cursor, no
        // DATA column or no rows.
        Cursor cursor = mContext.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            // The cursor is closed whenever the query returned one, whether or not a path was
            // read.
            cursor.close();
        }
        return path;
    }


    @Override
    protected void initData() {

        // Fills the list from the database each time data is initialised.
        loadData();
    }

    @Override
    protected void initClick() {
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tells the built-in tab to clear its choice; the loop then marks only the tapped
                // photo as selected.
                EventBusUtils.sendEvent(new BaseEvent(1004));
                for (int i = 0; i < mModelTypeData.size(); i++) {
                    if (mModelTypeData.get(i) != null) {
                        if (i == position) {
                            mCurrentModelType = mModelTypeData.get(i);
                            mModelTypeData.get(i).setSelect(true);
                        } else {
                            mModelTypeData.get(i).setSelect(false);
                        }
                    }
                }

                mListAdapter.notifyDataSetChanged();
            }
        });

        mListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // A long press makes the item the current template and sets only its long-press
                // flag; its select flag is not changed.
                for (int i = 0; i < mModelTypeData.size(); i++) {
                    if (mModelTypeData.get(i) != null) {
                        if (i == position) {
                            mCurrentModelType = mModelTypeData.get(i);
                            mModelTypeData.get(i).setLongClick(true);
                        } else {
                            mModelTypeData.get(i).setLongClick(false);
                        }
                    }
                }
                mListAdapter.notifyDataSetChanged();
                return false;
            }
        });

        mListAdapter.setCustomModelTypeListener(new CustomModelTypeListAdapter.CustomModelTypeListener() {
            @Override
            public void addPhoto() {
                //跳转至添加照片
                if (PermissionsUtil.hasPermission(mContext, Constants.MANIFEST_PERMISSIONS)) {
                    showSelectPhotoDialog();
                } else {
                    PermissionsUtil.requestPermission(requireActivity(), new PermissionListener() {
                        //成功的回调，包含同意授权的集合
                        @Override
                        public void permissionGranted(String[] permission) {
                            showSelectPhotoDialog();
                        }

                        //失败的回调，包含拒绝授权的集合
                        @Override
                        public void permissionDenied(String[] permission) {
                            ToastUtil.show(requireActivity(), "请同意相关权限，否则无法正常使用该功能!~");
                        }
                    }, Constants.MANIFEST_PERMISSIONS, false, null);
                }
            }

            @Override
            public void cancelHandle() {
                //取消操作
                cancelHandleView();
            }

            @Override
            public void deletedHandle(ModelTypeBean typeBean) {

                if (helper != null) {
                    helper = new FileBeanHelper();
                }
                // After deletion the list is reloaded from the database, and a deleted selection
                // is dropped.
                helper.deleteFileBean(typeBean);
                if (mCurrentModelType != null && mCurrentModelType.getId() == typeBean.getId()) {
                    mCurrentModelType = null;
                }

                // Reloading from the database removes the deleted record from the list.
                loadData();
            }
        });
    }


    @Override
    public void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Clears the select flags and the current choice, but leaves long-press marks in place.
        if (event.getType() == 1004) {
            //外部有其他的模板被选中了，取消该类的所有效果
            for (int i = 0; i < mModelTypeData.size(); i++) {
                if (mModelTypeData.get(i) != null) {
                    mModelTypeData.get(i).setSelect(false);
                }
            }
            mCurrentModelType = null;
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_step_02_right;
    }

    @Override
    public ModelTypeBean getCurrentModelType() {
        // Null until a photo is tapped or long-pressed, and again after a 1004 event or after the
        // chosen photo is deleted.
        return mCurrentModelType;
    }
}
