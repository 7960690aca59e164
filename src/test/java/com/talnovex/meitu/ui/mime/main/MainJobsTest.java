/*
 * Runs four jobs started from MainActivity's create popup end to end: camera capture, picture
 * editing, video editing and picture repair. A test opens the popup with choose, answers the
 * picker with pick, and where there is an editor, plays it with edit. It then counts record rows
 * of the job's type to see that exactly one was added. setUp grants camera, audio and storage
 * permissions before the activity is built, so no permission request interrupts a job.
 */
package com.talnovex.meitu.ui.mime.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.brarefen.modulepay.activity.VipActivity;
import com.talnovex.meitu.R;
import com.talnovex.meitu.dao.DatabaseManager;
import com.talnovex.meitu.ui.mime.camera.CameraActivity;
import com.talnovex.meitu.ui.mime.repair.RepairActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.zhaoss.weixinrecorded.activity.EditVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks one popup entry, then idles the main looper so work posted by the click runs, such as
     * launching a picker or activity, before the test looks for it.
     */
    private void choose(int item) {
        main.findViewById(R.id.con_camera).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns RESULT_OK with the given URI to the picker the job just launched, as the system
     * picker would. If no activity was started for a result, the lookup gives null and this
     * throws.
     */
    private void pick(Uri uri) {
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Builds the editor from the intent the app started, runs only its create step and passes its
     * result code and intent back to MainActivity. An editor that sets no result during create
     * hands back RESULT_CANCELED, and the app then records nothing.
     */
    private void edit(Class<? extends Activity> editor) {
        Intent i = shadowOf(main).getNextStartedActivityForResult().intent;
        ShadowActivity done = shadowOf(Robolectric.buildActivity(editor, i).create().get());
        shadowOf(main).receiveResult(i, done.getResultCode(), done.getResultIntent());
    }

    /**
     * Writes either an 8x8 PNG or a short text file into the cache and returns its file URI. The
     * text file serves both as a non-picture and as a video whose duration is faked.
     */
    private Uri file(String name, boolean picture) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            if (picture) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("no picture".getBytes());
            }
        }
        return Uri.fromFile(f);
    }

    /**
     * Queries the app's own database directly, so tests compare the count before and after instead
     * of assuming an empty table.
     */
    private int rows(String type) {
        try (Cursor c = DatabaseManager.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT count(*) FROM record WHERE type = ?", new Object[]{type})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void cameraRecordsTheTakenPicture() throws Exception {
        int n = rows("type_bitmap");
        choose(R.id.con_01);
        Intent i = shadowOf(main).getNextStartedActivity();
        CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, i).setup().get();
        // The camera screen asks for a capture with EXTRA_OUTPUT. The test plays the camera by
        // writing a JPEG to that URI and then returning RESULT_OK with no data.
        Intent capture = shadowOf(cam).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(cam).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(n + 1, rows("type_bitmap"));
        assertTrue(cam.isFinishing());
    }

    @Test
    public void pictureEditRecordsThePictureAndRefusesOtherFiles() throws Exception {
        int n = rows("type_bitmap");
        choose(R.id.con_02);
        pick(file("a.txt", false));
        // A file that is not a picture only warns. No editor is started, which the null check
        // below shows.
        assertEquals(app.getString(R.string.warn_bitmap_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        choose(R.id.con_02);
        pick(file("a.png", true));
        edit(EditImageActivity.class);
        assertEquals(n + 1, rows("type_bitmap"));
    }

    @Test
    public void videoEditRecordsAVideoOfThreeToSixHundredSeconds() throws Exception {
        Uri longVideo = file("long.mp4", false);
        Uri video = file("ok.mp4", false);
        // The retriever shadow returns these durations for the two URIs. 601000 ms is 601 s, just
        // past the 600 s top in the test's name, so it is refused. 5000 ms is 5 s, which passes.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, longVideo), MediaMetadataRetriever.METADATA_KEY_DURATION, "601000");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, video), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        int n = rows("type_video");
        choose(R.id.con_03);
        pick(longVideo);
        // The refused video reached no editor.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        choose(R.id.con_03);
        pick(video);
        edit(EditVideoActivity.class);
        assertEquals(n + 1, rows("type_video"));
    }

    @Test
    public void repairIsFreeOnceThenNeedsVip() throws Exception {
        // The first repair runs freely: the picked picture goes to RepairActivity as a non-empty
        // file path.
        choose(R.id.con_04);
        pick(file("b.png", true));
        Intent i = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RepairActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(new File(i.getStringExtra("path")).length() > 0);
        // The second time, the entry opens the VIP screen directly. No picker is queued behind it,
        // so nothing is started after it.
        choose(R.id.con_04);
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
