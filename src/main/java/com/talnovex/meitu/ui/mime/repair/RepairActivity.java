/*
 * Screen where the user marks one rectangle on a photo, sends it for repair and saves the returned
 * image. initView decodes the file named by the "path" extra, sizes rvJump to an integer-scaled
 * copy of the image, and keeps ivJump matched to rvJump's measured size. Tapping tv_next runs
 * start, which maps the marked rectangle back to file pixels through the same multiple and calls
 * requestXiuFu. requestSuccess stores the result, paints it as rvJump's background and shows
 * llButton; the save handlers then write requestBitmap to the gallery and record it in the
 * database.
 */
package com.talnovex.meitu.ui.mime.repair;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.talnovex.meitu.R;
import com.talnovex.meitu.common.VUrl;
import com.talnovex.meitu.dao.DatabaseManager;
import com.talnovex.meitu.databinding.ActivityRepairBinding;
import com.talnovex.meitu.entitys.RecordEntity;
import com.talnovex.meitu.utils.VTBTimeUtils;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.utils.LogUtil;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.utils.VtbFileUtil;
import com.brarefen.common.utils.XXPermissionManager;

import java.io.File;

/**
 * 图片处理
 */
public class RepairActivity extends WrapperBaseActivity<ActivityRepairBinding, JumpContract.Presenter> implements JumpContract.View {

    /**
     * Local image file from the launching intent's "path" extra, passed to the presenter
     * unchanged.
     */
    private String path;
    /**
     * Full-size decode of path, read here only for its width and height when choosing the scale.
     */
    private Bitmap baseBitmap;
    /**
     * Integer scale between file pixels and rvJump pixels: the file is divided by it when at least
     * screen width, multiplied otherwise; it stays 1 when neither branch changes it.
     */
    private int multiple = 1;
    private int screenWidth;
    /**
     * Result of the last successful request; null until then, and once set it blocks a second
     * repair in start and is what the save handler writes.
     */
    private Bitmap requestBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_repair);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.deleter_text));
        path = getIntent().getStringExtra("path");
        binding.tvNext.setText(getString(R.string.deleter_text));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_handle_delete);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        binding.ivHelp.setOnClickListener(v -> {
            skipAct(RepairHelpActivity.class);
        });
        baseBitmap = BitmapFactory.decodeFile(path);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;

        ViewGroup.LayoutParams params = binding.rvJump.getLayoutParams();

        // Example: a 2500 px wide image on a 1080 px screen gives multiple = 2500/1080 + 1 = 3, so
        // rvJump is 833 px wide; adding 1 makes the quotient always narrower than the screen.
        if (baseBitmap.getWidth() >= screenWidth) {
            multiple = (baseBitmap.getWidth() / screenWidth) + 1;

            params.width = baseBitmap.getWidth() / multiple;
            params.height = baseBitmap.getHeight() / multiple;
        } else {
            // Smaller images are enlarged: a 300 px image on a 1080 px screen gives 1080/300 = 3,
            // so multiple is 2 and rvJump is 600 px wide; a ratio of exactly 1 leaves multiple at
            // 1.
            if (screenWidth / baseBitmap.getWidth() > 1) {
                multiple = (screenWidth / baseBitmap.getWidth()) - 1;
            }
            params.width = baseBitmap.getWidth() * multiple;
            params.height = baseBitmap.getHeight() * multiple;

        }
         binding.rvJump.setLayoutParams(params);


        // Before each draw, rvJump's measured size is copied onto ivJump so the shown photo covers
        // exactly the marking area; returning true lets the draw go ahead.
        binding.rvJump.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int height = binding.rvJump.getMeasuredHeight();
                int width = binding.rvJump.getMeasuredWidth();

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.ivJump.getLayoutParams();
                params.width = width;
                params.height = height;

                binding.ivJump.setLayoutParams(params);

                return true;
            }
        });
        Glide.with(mContext).load(path).into(binding.ivJump);


        createPresenter(new JumpPresenter(this));
    }
    @Override
    public void bindEvent() {
        binding.tvNext.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        setRightImageOnClickListener();
    }

    private String savePath;

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // The title-bar right image and tv_back both save the result; storage permissions are
        // requested first, and nothing happens if they are refused.
        if (id == R.id.iv_title_right || id == R.id.tv_back) {
                XXPermissionManager.requestPersmissionsWithoutRepeat(this, false, true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            // The result is saved as a JPEG named from the current time; an empty
                            // returned path counts as failure and keeps the screen open.
                            savePath = VtbFileUtil.saveImageToGalleryJPG(mContext, requestBitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
                            if (!StringUtils.isEmpty(savePath)) {
                                ToastUtils.showShort("保存成功");

                                //插入数据库
                                RecordEntity recordEntity = new RecordEntity();
                                recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                                recordEntity.setPath(savePath);
                                recordEntity.setName(new File(savePath).getName());
                                recordEntity.setType("type_bitmap");
                                // A record of type "type_bitmap" holding the saved path and file
                                // name is inserted before the screen closes.
                                DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);

                                finish();
                            } else {
                                ToastUtils.showShort("保存失败,请重试");
                            }
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (id == R.id.tv_next) {
                // rvJump's isSubmit gates the request, so nothing is sent until a rectangle has
                // been marked.
                if (!binding.rvJump.isSubmit()) {
                    ToastUtils.showShort("请先标注");
                    return;
                }
                start();
        }
    }

    /**
     * Closes this screen when an activity started through this launcher returns RESULT_OK with
     * non-null data.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                finish();
            }
        }
    });

    /**
     * Shows the result as rvJump's background, hides the original ivJump, clears the marked
     * rectangle and swaps tv_next for llButton.
     */
    @Override
    public void requestSuccess(Bitmap bitmap) {
        requestBitmap = bitmap;
        binding.rvJump.setBackground(new BitmapDrawable(getResources(), bitmap));
        binding.ivJump.setVisibility(View.GONE);
        binding.rvJump.clearRect();
        ToastUtils.showShort("处理成功");
        binding.llButton.setVisibility(View.VISIBLE);
        binding.tvNext.setVisibility(View.GONE);
    }

    /**
     * Maps the view contract's hideLoading onto the base activity's dialog.
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean networkState) {

    }

    /**
     * Converts rvJump's rectangle from view pixels back to image-file pixels using the same width
     * test as initView, then requests the repair.
     */
    private void start() {
        if (requestBitmap != null) {
            ToastUtils.showShort("该照片已经经过处理");
            return;
        }
        int indexX = 0;
        int indexY = 0;
        int w = 0;
        int h = 0;
        // Example: with multiple 3, a view rectangle at x 100 and width 50 becomes x 300 and width
        // 150 in the file; in the enlarged branch with multiple 2, x 101 becomes 50 because
        // integer division drops the remainder.
        if (baseBitmap.getWidth() >= screenWidth) {
            indexX = binding.rvJump.getIndexX() * multiple;
            indexY = binding.rvJump.getIndexY() * multiple;
            w = binding.rvJump.getW() * multiple;
            h = binding.rvJump.getH() * multiple;

            LogUtil.e("--------------", binding.rvJump.getIndexX() * multiple + "+===" + binding.rvJump.getIndexY() * multiple);
        } else {
            LogUtil.e("--------------", binding.rvJump.getIndexX() / multiple + "+" + binding.rvJump.getIndexY() / multiple);
            indexX = binding.rvJump.getIndexX() / multiple;
            indexY = binding.rvJump.getIndexY() / multiple;
            w = binding.rvJump.getW() / multiple;
            h = binding.rvJump.getH() / multiple;

        }

        presenter.requestXiuFu(VUrl.getXiuFu(), path, indexX, indexY, w, h);

    }
}
