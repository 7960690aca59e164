/*
 * Activity that, once created, points the device camera at a new file. If the saved file decodes
 * as an image, it inserts a record row for that file, and it finishes in every case.
 */
package com.talnovex.meitu.ui.mime.camera;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.brarefen.common.utils.VtbFileUtil;
import com.talnovex.meitu.dao.DatabaseManager;
import com.talnovex.meitu.entitys.RecordEntity;
import com.talnovex.meitu.utils.VTBTimeUtils;

import java.io.File;

/**
 * 拍照: the device camera writes the picture, which is then recorded.
 */
public class CameraActivity extends AppCompatActivity {

    private File file;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; ok is false when the user cancels.
     */
    private final ActivityResultLauncher<Uri> launcher = registerForActivityResult(new ActivityResultContracts.TakePicture(), ok -> {
        // The decode check keeps empty or unreadable files out of the table.
        if (ok && BitmapFactory.decodeFile(file.getPath()) != null) {
            RecordEntity entity = new RecordEntity();
            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
            entity.setPath(file.getPath());
            entity.setName(file.getName());
            entity.setType("type_bitmap");
            DatabaseManager.getInstance(this).getRecordDao().insert(entity);
        }
        finish();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file name and createTime come from two separate clock reads, so they can differ by a
        // few milliseconds.
        file = new File(VtbFileUtil.getBaseFilePath(this, "dearxy"), VTBTimeUtils.currentDateParserLong() + ".jpg");
        launcher.launch(FileProvider.getUriForFile(this, "com.lxdcaihong.rtfdiuojikhg.fileProvider", file));
    }
}
