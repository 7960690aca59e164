/*
 * Tests RepairActivity's mark-and-repair flow and JumpPresenter's network calls against a stub
 * server on port 8765 that answers from stubs/products.json. Each test picture is a blue field
 * with a red scratch inside a 4 px green frame. Marking the scratch on screen and sending it must
 * turn the scratch green while the frame stays, which shows the marked rectangle was scaled back
 * to picture pixels exactly. With the choreographer paused, frames and posted work advance only
 * inside await.
 */
package com.talnovex.meitu.ui.mime.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.talnovex.meitu.R;
import com.talnovex.meitu.dao.DatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairActivityTest {
    private static final int BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private Bitmap result;
    /**
     * successes counts requestSuccess calls and hidden counts hideLoading calls. The failure test
     * waits on hidden and requires successes to stay 0.
     */
    private int successes, hidden;
    /**
     * A bare view that only records results lets the presenter's calls run without any activity.
     */
    private final JumpPresenter presenter = new JumpPresenter(new JumpContract.View() {
        public void requestSuccess(Bitmap bitmap) {
            result = bitmap;
            successes++;
        }

        public void showLoadingDialog() {
        }

        public void hideLoading() {
            hidden++;
        }
    });

    @Before
    public void up() throws Exception {
        // RepairActivity's pre-draw listener relayouts every frame: run frames only as the clock
        // moves (the layout barrier then holds posts back until await moves it)
        ShadowChoreographer.setPaused(true);
        // Started before each test and stopped with no delay after, so port 8765 is free again for
        // the next test.
        server = StubServer.start(8765, "stubs/products.json");
    }

    @After
    public void down() {
        server.stop(0);
    }

    private String save(Bitmap b, String name) throws Exception {
        File f = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    // blue picture, red scratch exactly on [x,x+w)x[y,y+h), ringed by a 4 px green frame
    private String picture(int pw, int ph, int x, int y, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(pw, ph, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        c.drawColor(BLUE);
        p.setColor(GREEN);
        c.drawRect(x - 4, y - 4, x + w + 4, y + h + 4, p);
        p.setColor(Color.RED);
        c.drawRect(x, y, x + w, y + h, p);
        // Files are named by width, so the 800 px and 100 px pictures do not overwrite each other.
        return save(b, "p" + pw);
    }

    private RepairActivity start(String path) {
        return Robolectric.buildActivity(RepairActivity.class,
                new Intent(app, RepairActivity.class).putExtra("path", path)).setup().get();
    }

    /**
     * Each of up to 200 rounds moves the paused main looper clock on by 20 ms and sleeps 25 ms of
     * real time so background threads can answer. It gives up after roughly 5 s without failing,
     * and the caller's assertions then fail instead.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
    }

    // marks the view rectangle (x0,y0)-(x1,y1), sends it and checks the scratch [sx,sx+sw) is now
    // filled from the frame while the frame stays: the sent rect was exactly the scratch
    private RepairActivity repair(String path, int x0, int y0, int x1, int y1, int sx, int sy, int sw, int sh) throws Exception {
        RepairActivity a = start(path);
        View next = a.findViewById(R.id.tv_next);
        next.performClick();
        // Sending before any mark must only warn.
        assertEquals("请先标注", ShadowToast.getTextOfLatestToast());
        View rv = a.findViewById(R.id.rv_jump);
        // A down and one move make the whole drag. The coordinates are in shown view pixels, not
        // picture pixels.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
        next.performClick();
        View buttons = a.findViewById(R.id.ll_button);
        // The button row becoming visible is taken as the end of the repair request.
        await(() -> buttons.getVisibility() == View.VISIBLE);
        Bitmap b = ((BitmapDrawable) rv.getBackground()).getBitmap();
        // Three probes along the scratch's middle row. The centre must now be green. 2 px past the
        // right edge lies in the frame and stays green. 6 px past it lies beyond the 4 px frame
        // and stays blue.
        assertEquals(GREEN, b.getPixel(sx + sw / 2, sy + sh / 2));
        assertEquals(GREEN, b.getPixel(sx + sw + 2, sy + sh / 2));
        assertEquals(BLUE, b.getPixel(sx + sw + 6, sy + sh / 2));
        return a;
    }

    @Test
    public void largePictureIsRepairedAndSaved() throws Exception {
        // 800 px on a 320 px screen: shown at a third, rect multiplied by 3
        RepairActivity a = repair(picture(800, 600, 240, 180, 180, 150), 80, 60, 140, 110, 240, 180, 180, 150);
        // 800 / 3 truncated gives the 266 px shown width.
        assertEquals(266, a.findViewById(R.id.rv_jump).getLayoutParams().width);
        // The storage permissions are granted just before back. The test then expects a saved .jpg
        // that exists on disk as the last type_bitmap row.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.tv_back).performClick();
        assertTrue(a.isFinishing());
        try (Cursor c = DatabaseManager.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT path FROM record WHERE type = ?", new Object[]{"type_bitmap"})) {
            assertTrue(c.moveToLast());
            assertTrue(c.getString(0).endsWith(".jpg") && new File(c.getString(0)).exists());
        }
    }

    @Test
    public void smallPictureRectIsDivided() throws Exception {
        // 100 px on 320: shown doubled, rect halved
        RepairActivity a = repair(picture(100, 80, 20, 20, 40, 30), 40, 40, 120, 100, 20, 20, 40, 30);
        assertEquals(200, a.findViewById(R.id.rv_jump).getLayoutParams().width);
    }

    @Test
    public void helpOpensAndCloses() throws Exception {
        RepairActivity a = start(picture(100, 80, 20, 20, 40, 30));
        a.findViewById(R.id.iv_help).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RepairHelpActivity.class.getName(), i.getComponent().getClassName());
        RepairHelpActivity h = Robolectric.buildActivity(RepairHelpActivity.class, i).setup().get();
        h.findViewById(R.id.iv_help_back2).performClick();
        assertTrue(h.isFinishing());
    }

    /**
     * Clears the last result, runs one presenter call, waits for requestSuccess and returns the
     * top-left pixel of the picture that came back. If none arrives in time, result stays null and
     * getPixel throws.
     */
    private int call(Runnable r) throws Exception {
        result = null;
        r.run();
        await(() -> result != null);
        return result.getPixel(0, 0);
    }

    @Test
    public void imageCallsBringComputedPictures() throws Exception {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(100, 100, 100));
        String in = save(b, "grey"), url = "http://127.0.0.1:8765/api/";
        // The input is grey (100,100,100). The expected colours are what the stub server's
        // beautify and colorize endpoints must return for it.
        assertEquals(Color.rgb(120, 120, 120), call(() -> presenter.requestMeihua(in, url + "beautify")));
        assertEquals(Color.rgb(140, 115, 80), call(() -> presenter.requestShangSe(in, url + "colorize")));
        b.eraseColor(Color.RED);
        // content luminance 100 times the style's mean red (about 255) / 128
        int red = Color.red(call(() -> presenter.requestFengGe(url + "style", in, b)));
        // 100 x 255 / 128 is about 199.2, and the 197 to 200 range leaves room for rounding and
        // for a mean red slightly under 255.
        assertTrue(red >= 197 && red <= 200);
    }

    @Test
    public void failedStyleCallBringsNoPicture() throws Exception {
        // answers a failure without data at /busy, elsewhere a link to /busy instead of a picture
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system choose a free port, which is read back to build the URL that the
        // handler also returns.
        String url = "http://127.0.0.1:" + busy.getAddress().getPort() + "/";
        // Every reply is HTTP 200. The failure lies only in the JSON code field, which is 500 at
        // /busy.
        busy.createContext("/", x -> {
            byte[] d = (x.getRequestURI().getPath().equals("/busy") ? "{\"code\":500,\"message\":\"busy\"}"
                    : "{\"code\":200,\"data\":\"" + url + "busy\"}").getBytes();
            x.sendResponseHeaders(200, d.length);
            x.getResponseBody().write(d);
            x.close();
        });
        busy.start();
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        String in = save(b, "black");
        // Asking /busy directly gets the failure answer, and the wait expects one hideLoading.
        presenter.requestFengGe(url + "busy", in, b);
        await(() -> hidden == 1);
        // /style answers with a link to /busy instead of picture data, and the wait expects two
        // more hideLoading calls. await does not assert this; only the zero successes are checked.
        presenter.requestFengGe(url + "style", in, b);
        await(() -> hidden == 3);
        busy.stop(0);
        assertEquals(0, successes);
    }
}
