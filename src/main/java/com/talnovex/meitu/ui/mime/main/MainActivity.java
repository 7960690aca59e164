/*
 * Home screen with two swipeable pages kept in step with two radio buttons, plus a create popup
 * whose four entries start the camera, image editing, video editing and old-photo repair. Each
 * entry first requests the permissions it needs. For the editors, it then opens a single-pick
 * album and launches the editor through an activity-result launcher. The two launchers write a
 * RecordEntity to the database when an edit returns successfully, tagged type_bitmap or
 * type_video. Users who are not VIP get a first-launch event when the view is initialized.
 */
package com.talnovex.meitu.ui.mime.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ImageUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.talnovex.meitu.R;
import com.talnovex.meitu.dao.DatabaseManager;
import com.talnovex.meitu.databinding.ActivityMainBinding;
import com.talnovex.meitu.entitys.RecordEntity;
import com.talnovex.meitu.ui.mime.camera.CameraActivity;
import com.talnovex.meitu.ui.mime.main.fra.OneMainFragment;
import com.talnovex.meitu.ui.mime.main.fra.TwoMainFragment;
import com.talnovex.meitu.ui.mime.repair.RepairActivity;
import com.talnovex.meitu.utils.GlideEngine;
import com.talnovex.meitu.utils.VTBStringUtils;
import com.talnovex.meitu.utils.VTBTimeUtils;
import com.talnovex.meitu.widget.pop.PopupWindowManager;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.baseUi.baseAdapter.MainPager2Adapter;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.utils.VtbFileUtil;
import com.brarefen.common.utils.XXPermissionManager;
import com.brarefen.common.widget.pop.PopupWindowBase;
import com.brarefen.modulepay.util.VTBUserVipUtil;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.zhaoss.weixinrecorded.activity.EditVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {


    /**
     * Indexed like mFragmentList and the pager positions: index 0 is rbOne and the first page,
     * index 1 is rbMy and the second. This lets onPageSelected look up the button by position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * 相机
     */
    private OneMainFragment oneFra;
    /**
     * 我的
     */
    private TwoMainFragment twoFra;


    /**
     * PopupWindow
     */
    private PopupWindowManager pop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // Kept for the whole activity; onClickCallback shows the create popup through it on each
        // click of the camera entry.
        pop = new PopupWindowManager(mContext);

        // The fragments are created once and added in page order, and MainPager2Adapter serves the
        // pages from this list.
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext, mFragmentList);
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mainPager2Adapter);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton button = radiobuttons.get(position);
                // The listener is removed while the button is checked in code, so a swipe does not
                // call setCurrentItem again through onCheckedChanged. It is put back afterwards so
                // that taps still switch pages.
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        //首次启动插屏广告
        if (!VTBUserVipUtil.isVip()) {
            // The first-launch event is requested only for users who are not VIP, once per
            // initView call.
            VTBEventMgr.getInstance().statEventFirst(this);
        }

    }

    /**
     * Reacts only when a button becomes checked, and an uncheck event does nothing. The button's
     * view ID picks page 0 or 1. For example, tapping rbMy checks it and moves the pager to page
     * 1. That fires onPageSelected(1), which re-checks rbMy with this listener detached, so the
     * cycle stops there.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                int i = buttonView.getId();
                if (i == R.id.rb_one) {
                    binding.mainPage.setCurrentItem(0);

                } else if (i == R.id.rb_my) {
                    binding.mainPage.setCurrentItem(1);

                }

            }
        }
    };

    @Override
    public void bindEvent() {
        // Routes clicks from the layout's bound views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the camera entry is handled. It opens the create popup, and the tag of the chosen
        // popup item picks one of four actions.
        if (view.getId() == R.id.con_camera) {

            pop.showCreate(view, new PopupWindowBase.OnClickListener() {
                @Override
                public void onClick(Object tag) {

                    // The tag's text is compared against each entry name in turn. The first branch
                    // that matches runs, and a tag that matches none does nothing.
                    if ("con_01".endsWith(tag.toString())) {
                        //调用相机
                        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                                mContext,
                                true,
                                true,
                                "",
                                "当前功能需要使用相机和录音权限,点击确定获取",
                                true,
                                VTBStringUtils.getPersmissionsPrompt(mContext),
                                new XXPermissionManager.PermissionListener() {
                                    @Override
                                    public void requestResult(boolean aBoolean) {
                                        // The camera opens only when the permission request
                                        // reports success; otherwise the user stays on this
                                        // screen.
                                        if (aBoolean) {
                                            skipAct(CameraActivity.class);
                                        }
                                    }
                                },
                                "android.permission.RECORD_AUDIO",
                                "android.permission.CAMERA");
                    } else if ("con_02".endsWith(tag.toString())) {
                        //图片编辑
                        //获取存储卡权限
                        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                                mContext,
                                true,
                                true,
                                "",
                                "当前功能需要使用存储权限,点击确定获取",
                                true,
                                VTBStringUtils.getPersmissionsPrompt(mContext),
                                new XXPermissionManager.PermissionListener() {
                                    @Override
                                    public void requestResult(boolean aBoolean) {
                                        // The album opens only when the storage request reports
                                        // success; a refusal leaves nothing to do.
                                        if (aBoolean) {
                                            // The album allows one item, so onResult reads only
                                            // the first photo.
                                            EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                                    .setCount(1)
                                                    .setFileProviderAuthority("com.lxdcaihong.rtfdiuojikhg.fileProvider")//就是Manifest.xml里provider中的authorities
                                                    .start(new SelectCallback() {
                                                        @Override
                                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                            String imagePath = photos.get(0).path;
                                                            // The picked file is checked by decoding it. A file
                                                            // that cannot be read as a bitmap shows a warning
                                                            // instead of opening the editor.
                                                            if (ImageUtils.getBitmap(imagePath) != null) {
                                                                editImageClick(imagePath);
                                                            } else {
                                                                ToastUtils.showShort(getString(R.string.warn_bitmap_null));
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });
                                        }
                                    }
                                },
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE");
                    } else if ("con_03".endsWith(tag.toString())) {
                        //视频剪辑
                        //获取存储卡权限
                        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                                mContext,
                                true,
                                true,
                                "",
                                "当前功能需要使用存储权限,点击确定获取",
                                true,
                                VTBStringUtils.getPersmissionsPrompt(mContext),
                                new XXPermissionManager.PermissionListener() {
                                    @Override
                                    public void requestResult(boolean aBoolean) {
                                        if (aBoolean) {
                                            EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                                    .setCount(1)
                                                    .setFileProviderAuthority("com.lxdcaihong.rtfdiuojikhg.fileProvider")//就是Manifest.xml里provider中的authorities
                                                    .setVideo(true)
                                                    .onlyVideo()
                                                    .setVideoMinSecond(3)
                                                    .setVideoMaxSecond(600)
                                                    .start(new SelectCallback() {
                                                        @Override
                                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                            String localPath = photos.get(0).path;
                                                            // The video editor's working folder is set per run:
                                                            // the default base directory, then the current time
                                                            // in milliseconds, then a slash. For example, base
                                                            // plus 123456 gives base123456/, so each edit gets
                                                            // its own subfolder.
                                                            LanSongFileUtil.setDEFAULT_DIR(mContext);
                                                            LanSongFileUtil.setFileDir(LanSongFileUtil.DEFAULT_DIR_BASE + System.currentTimeMillis() + "/");
                                                            Intent intent = new Intent(mContext, EditVideoActivity.class);
                                                            //视频
                                                            intent.putExtra("intent_path", localPath);
                                                            // The result comes back through editVideoLauncher, which
                                                            // records the edited video.
                                                            editVideoLauncher.launch(intent);
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });
                                        }
                                    }
                                },
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE");
                    } else if ("con_04".endsWith(tag.toString())) {
                        //老照片修复
                        if (VTBUserVipUtil.needShowVip()) {
                            // When the VIP screen applies, the repair runs only if the
                            // first-free-use check allows it. Otherwise the common event runs
                            // first, and the repair starts when that event finishes.
                            if (VTBUserVipUtil.useFunctionWithFirstFree(mContext)) {
                                startBitmap();
                            }
                        } else {
                            VTBEventMgr.getInstance().statEventCommon(MainActivity.this, new VTBEventMgr.EventCallback() {
                                @Override
                                public void eventFinish() {
                                    startBitmap();
                                }
                            });
                        }

                    }
                }
            });

        }
    }

    @Override
    public void networkstateChange(boolean isNetwork) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    /**
     * Opens the image editor on the picked file and names the output in advance. The name is the
     * base path for the folder name passed here, a slash, the value of currentDateParserLong, and
     * .jpg. editImageLauncher later reads this same extra back from the result.
     */
    private void editImageClick(String imagePath) {
        Intent intent = new Intent(mContext, EditImageActivity.class);
        intent.putExtra("file_path", imagePath);
        intent.putExtra("extra_output", VtbFileUtil.getBaseFilePath(mContext, "dearxy") + "/" + VTBTimeUtils.currentDateParserLong() + ".jpg");
        editImageLauncher.launch(intent);
    }

    /**
     * Used by the repair entry. It requests storage access, lets the user pick one picture, and
     * passes the picture's path to RepairActivity in a bundle under the key path.
     */
    private void startBitmap() {
        //获取存储卡权限
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(
                mContext,
                true,
                true,
                "",
                "当前功能需要使用存储权限,点击确定获取",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean aBoolean) {
                        if (aBoolean) {
                            EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                    .setCount(1)
                                    .setFileProviderAuthority("com.lxdcaihong.rtfdiuojikhg.fileProvider")//就是Manifest.xml里provider中的authorities
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            String path = photos.get(0).path;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("path", path);
                                            skipAct(RepairActivity.class, bundle);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                },
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * 图片编辑
     */
    private ActivityResultLauncher editImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Both launchers are registered in field initializers, which run while the activity is
        // being constructed. registerForActivityResult must be called before the activity is
        // started, so moving the registration into a click handler would throw.
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only a successful result that carries data is recorded; a cancelled edit or a
            // missing intent stores nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // Reads the same extra_output key that editImageClick sent, so the record
                    // points at the path chosen before editing.
                    String path = result.getData().getStringExtra("extra_output");

                    // A row is written only if that path decodes as a bitmap, so an output that
                    // was never written or cannot be read adds nothing. The record's name is the
                    // last segment of the path.
                    if (ImageUtils.getBitmap(path) != null) {
                        RecordEntity entity = new RecordEntity();
                        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                        entity.setPath(path);
                        entity.setName(new File(path).getName());
                        entity.setType("type_bitmap");
                        DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);
                    }

                }
            }
        }
    });
    /**
     * 视频剪辑
     */
    private ActivityResultLauncher editVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // A missing result_data_type counts as 1, so results without it are recorded,
                    // while any value other than 1 stores nothing.
                    int resultType = result.getData().getIntExtra("result_data_type", 1);
                    if (resultType == 1) {
                        // The path comes from the result's intent_path extra, the same key used to
                        // send the source clip. The record's name is the last segment of that
                        // path.
                        String localPath = result.getData().getStringExtra("intent_path");

                        RecordEntity entity = new RecordEntity();
                        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                        entity.setPath(localPath);
                        entity.setName(new File(localPath).getName());
                        entity.setType("type_video");
                        DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);
                    }
                }
            }
        }
    });
}
