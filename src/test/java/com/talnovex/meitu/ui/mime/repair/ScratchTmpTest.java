package com.talnovex.meitu.ui.mime.repair;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.brarefen.common.api.ApiWrapper;
import com.talnovex.meitu.common.OkhttpHeaderInterceptor;
import com.talnovex.meitu.common.VUrl;
import com.talnovex.meitu.utils.BitmapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTmpTest {
    @Test
    public void t() throws Exception {
        com.sun.net.httpserver.HttpServer s = stubserver.StubServer.start(8765, "stubs/products.json");
        try {
            Bitmap b = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.png");
            try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            RepairActivity act = org.robolectric.Robolectric.buildActivity(RepairActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), RepairActivity.class).putExtra("path", f.getPath())).setup().get();
            android.view.View rv = act.findViewById(com.talnovex.meitu.R.id.rv_jump);
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 40, 40, 0));
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 2, 120, 100, 0));
            act.findViewById(com.talnovex.meitu.R.id.tv_next).performClick();
            for (int k = 0; k < 30; k++) {
                final int kk = k;
                Thread.getAllStackTraces().forEach((t, st) -> { if (t.getName().startsWith("Thread-")) { System.out.println("SCR " + kk + " " + t.getName()); for (int i = 0; i < Math.min(st.length, 12); i++) System.out.println("   " + st[i]); } });
                System.out.println("SCR idle " + shadowOf(Looper.getMainLooper()).isIdle() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
        } finally {
            s.stop(0);
        }
    }
}
