// Stand-in for the album picker library: picks through the system picker.
package com.huantansheng.easyphotos;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileIOUtils;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class EasyPhotos implements ActivityResultCallback<ActivityResult> {
    private final FragmentActivity act;
    private String type = "image/*";
    private int minSecond;
    private int maxSecond = Integer.MAX_VALUE;
    private SelectCallback callback;
    private ActivityResultLauncher<Intent> launcher;

    private EasyPhotos(FragmentActivity act) {
        this.act = act;
    }

    /**
     * Ignores the camera, puzzle and engine arguments. The library opens its own album screen,
     * while this stub hands off to the system GET_CONTENT picker.
     */
    public static EasyPhotos createAlbum(FragmentActivity act, boolean camera, boolean puzzle, ImageEngine engine) {
        return new EasyPhotos(act);
    }

    // The system picker returns a single item, which is what the callers' count of 1 asks.
    public EasyPhotos setCount(int count) {
        return this;
    }

    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    /**
     * Ignored here, so setVideo(true) alone still picks images only. In the library it adds videos
     * to the album.
     */
    public EasyPhotos setVideo(boolean video) {
        return this;
    }

    public EasyPhotos onlyVideo() {
        type = "video/*";
        return this;
    }

    public EasyPhotos setVideoMinSecond(int s) {
        minSecond = s;
        return this;
    }

    public EasyPhotos setVideoMaxSecond(int s) {
        maxSecond = s;
        return this;
    }

    public void start(SelectCallback callback) {
        this.callback = callback;
        launcher = act.getActivityResultRegistry().register("album" + System.nanoTime(), new ActivityResultContracts.StartActivityForResult(), this);
        launcher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType(type));
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        launcher.unregister();
        Uri uri = result.getData() == null ? null : result.getData().getData();
        if (uri == null) {
            callback.onCancel();
            return;
        }
        if (type.startsWith("video")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(act, uri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long s = ms == null ? -1 : Long.parseLong(ms) / 1000;
            if (s < minSecond || s > maxSecond) {
                Toast.makeText(act, "视频时长需在" + minSecond + "~" + maxSecond + "秒之间", Toast.LENGTH_SHORT).show();
                callback.onCancel();
                return;
            }
        }
        Photo photo = new Photo();
        photo.path = new File(act.getCacheDir(), "pick" + System.nanoTime()).getPath();
        try {
            FileIOUtils.writeFileFromIS(photo.path, act.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            callback.onCancel();
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        callback.onResult(photos, false);
    }
}
