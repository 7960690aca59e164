/*
 * Drives LauncherActivity's first-start privacy dialog under Robolectric. One test follows the
 * privacy and agreement links and then agrees: the choice is stored, MainActivity starts, the
 * launcher finishes, and a second launch goes straight on without a new dialog. The other test
 * declines and checks that the app closes, stores nothing and starts nothing. Both rely on the
 * stored agreement being unset when each test begins.
 */
package com.talnovex.meitu.ui.mime.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.SharedPreferencesUtil;
import com.talnovex.meitu.R;
import com.talnovex.meitu.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void agreeOpensMainAndRelaunchSkipsDialog() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_privacy).performClick();
        // Building the privacy page from the very intent the link started shows which text that
        // intent makes it render.
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        String text = ((TextView) Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, privacy).setup().get()
                .findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text.contains("示例软件工作室") && text.contains("彩虹特效相机"));
        dialog.findViewById(R.id.tv_agreement).performClick();
        // getNextStartedActivity removes the intent it returns, so this one is the agreement
        // link's alone.
        assertEquals("agreement", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));

        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // getLatestDialog still returning the first test dialog proves the relaunch showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeClosesApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(launcher.isFinishing());
        // Null means declining started no activity at all, neither MainActivity nor a link page.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
    }
}
