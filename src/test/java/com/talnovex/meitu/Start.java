/*
 * Launches the app inside Robolectric the way a device start would, then prints what is on screen
 * and saves it as a picture. It resolves the launcher activity from the package's launch intent,
 * runs it through setup and drains the main looper. It then reads the root view of every attached
 * window from the window manager's private list. The activity's own window is moved to the front
 * so it sets the picture size and is drawn first. Each visible, laid-out window then has its texts
 * printed and is drawn centred on top. The PNG goes under target, which must already exist for
 * FileOutputStream to open it.
 */
package com.talnovex.meitu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a start (Robolectric stands in for Android): launches the manifest's launcher
 * activity, prints the texts of the visible windows and writes the screen to target/start.png.
 * Kept out of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line then fails with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs work that setup posted to the main thread, so windows added that way are
        // attached before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        Field field = WindowManagerGlobal.class.getDeclaredField("mViews");
        field.setAccessible(true);
        // The live list is copied so the reordering below leaves WindowManagerGlobal untouched.
        @SuppressWarnings("unchecked")
        List<View> windows = new ArrayList<>((List<View>) field.get(WindowManagerGlobal.getInstance()));
        View screen = activity.getWindow().getDecorView();
        // Removing and re-adding at index 0 puts the activity window first wherever it was, so
        // popups and dialogs are painted over it.
        windows.remove(screen);
        windows.add(0, screen);
        // A decor view of zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            // Hidden windows and windows never laid out (width 0) have nothing to draw.
            if (window.getVisibility() != View.VISIBLE || window.getWidth() == 0) continue;
            System.out.println(window == screen ? "== " + launcher.getSimpleName() : "== window over it");
            printTexts(window);
            canvas.save();
            // Centres each window: a 600x400 dialog on a 720x1280 picture is shifted by (60, 440),
            // while the activity window gets (0, 0).
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start.png");
    }

    /**
     * Walks the tree depth first. isShown is false when any ancestor is hidden, so a hidden group
     * ends the walk for its whole subtree. Buttons and edit fields are TextViews too and are
     * printed.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
