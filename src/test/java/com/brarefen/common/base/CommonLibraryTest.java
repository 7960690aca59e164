/*
 * Robolectric tests for the shared base library. They cover the recycler adapter's
 * replace-and-click behaviour, the permission helper's granted and refused paths, and the
 * presenter consumer that hides loading before it delivers a result or an error. Each test appends
 * to one log list and compares its string form, so the order of entries is part of every check.
 */
package com.brarefen.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.api.SimpleMyCallBack;
import com.brarefen.common.entitys.APIException;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.utils.XXPermissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonLibraryTest {
    /**
     * JUnit makes a fresh instance for each test method, so each test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    @Test
    public void adapterReplacesItemsAndReportsTheTappedOne() {
        BaseRecylerAdapter<String> adapter = new BaseRecylerAdapter<String>(RuntimeEnvironment.getApplication(), null, android.R.layout.simple_list_item_1) {
            @Override
            protected void onBindItem(View itemView, String item, int position) {
            }
        };
        adapter.setOnItemClickLitener((v, position, item) -> log.add(position + item));
        adapter.addAllAndClear(Arrays.asList("a", "b"));
        // The second call replaces the items rather than appending, which leaves one item, c.
        adapter.addAllAndClear(Arrays.asList("c"));
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding position 0 wires up the click, which then reports position 0 and item c, logged
        // as 0c.
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertEquals("[0c]", log.toString());
    }

    @Test
    public void grantedAnswersAtOnceRefusedAnswersFalse() {
        // The toast helper reads this static context, and nothing else in this test sets it.
        ToastUtils.sContext = RuntimeEnvironment.getApplication();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // CAMERA is already granted, so the callback runs at once with true and no dialog appears.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(activity, true, true, "", "m", true, "denied",
                g -> log.add("camera " + g), Manifest.permission.CAMERA);
        assertEquals("[camera true]", log.toString());

        // RECORD_AUDIO is not granted, so a confirm dialog appears first; its positive button
        // leads to the runtime request once the main looper runs.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(activity, true, true, "", "m", true, "denied",
                g -> log.add("audio " + g), Manifest.permission.RECORD_AUDIO);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Feeding back a denial makes the callback report false and shows the denied text as a
        // toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("[camera true, audio false]", log.toString());
        assertEquals("denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consumerClosesLoadingThenDeliversResultOrError() throws Exception {
        BaseCommonPresenter<BaseView> presenter = new BaseCommonPresenter<>(new BaseView() {
            public void showLoadingDialog() {
            }

            public void hideLoading() {
                log.add("hide");
            }
        });
        SimpleMyCallBack<String> callBack = new SimpleMyCallBack<String>() {
            public void onNext(String s) {
                log.add(s);
            }

            public void onError(APIException e) {
                log.add(e.getMessage());
            }
        };
        // await polls until two entries exist, and the expected order puts hide before the
        // delivered value.
        presenter.newMyConsumer(() -> "ok", callBack);
        await(2);
        presenter.newMyConsumer(() -> {
            // The IOException's message reaches onError as the APIException message.
            throw new IOException("HTTP 500");
        }, callBack);
        await(4);
        assertEquals("[hide, ok, hide, HTTP 500]", log.toString());
    }

    /**
     * Polls up to 300 times at 10 ms, about three seconds in all, idling the main looper each
     * round. On timeout it returns quietly, so the failure shows up in the assertEquals that
     * follows.
     */
    private void await(int size) throws InterruptedException {
        for (int i = 0; i < 300 && log.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
