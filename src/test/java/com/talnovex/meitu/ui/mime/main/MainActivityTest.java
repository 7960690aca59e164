/*
 * Checks two things on MainActivity's home screen. The bottom radio buttons and the ViewPager2
 * pages stay in step both ways: clicking a button moves the page, and moving the page checks its
 * button. Tapping con_camera opens a popup that its cancel entry closes.
 */
package com.talnovex.meitu.ui.mime.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.talnovex.meitu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void pagesAndButtonsFollowEachOther() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        RadioButton one = main.findViewById(R.id.rb_one);
        RadioButton my = main.findViewById(R.id.rb_my);
        my.performClick();
        // rb_my maps to page 1, and rb_one, page 0, must lose its check.
        assertEquals(1, pager.getCurrentItem());
        assertFalse(one.isChecked());
        pager.setCurrentItem(0);
        assertTrue(one.isChecked());
        assertFalse(my.isChecked());
    }

    @Test
    public void createShowsPopupAndCancelClosesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.con_camera).performClick();
        // A popup is its own window outside the activity's view tree, so it is read from the
        // application shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_cancle).performClick();
        assertFalse(pop.isShowing());
    }
}
