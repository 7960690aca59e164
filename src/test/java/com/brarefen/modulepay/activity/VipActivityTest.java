/*
 * Robolectric tests for the VIP purchase screen, run against a local stub HTTP server on port 8765
 * that serves a product list from a temp file. They check the product order and highlight, the
 * login redirect, and the refusal toasts for a missing type 4 product, an already bought type and
 * an empty token. They also cover the notice page and the paid path.
 */
package com.brarefen.modulepay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.AppConfigInfo;
import com.brarefen.modulepay.R;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.viterbibi.module_user.activity.login.LoginActivity;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    /**
     * Three products with vip types 3, 4 and 5, none of them flagged as default.
     */
    private static final String NO_DEFAULT = "[" + p(1, "月卡", 3, 0) + "," + p(2, "年卡", 4, 0) + "," + p(3, "永久", 5, 0) + "]";
    private HttpServer server;
    private VipActivity activity;
    private RecyclerView list;

    /**
     * Builds one product's JSON; only the id, name, vip type and default flag vary, while the
     * prices are fixed.
     */
    private static String p(int id, String name, int type, int def) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"price\":\"9.9\",\"original_price\":\"19.9\",\"vip_type\":" + type + ",\"is_default\":" + def + "}";
    }

    /**
     * The user is stored before the activity is built, so setup already sees it. The final wait
     * needs exactly three rows, so every product list passed here has three items.
     */
    private void open(String products, UserInfoEntity user) throws Exception {
        Path file = Files.createTempFile("products", ".json");
        Files.writeString(file, products);
        server = StubServer.start(8765, file.toString());
        UserInfoUtils.getInstance().setUserInfoEntity(user);
        activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        list = activity.findViewById(R.id.rvPayProduct);
        waitFor(() -> list.getChildCount() == 3);
    }

    private static UserInfoEntity user(String token, int vipType) {
        // Example: user("t1", 4) gives token t1, vip_type 4 and vip true, while a type of 0 gives
        // vip false.
        return new Gson().fromJson("{\"token\":\"" + token + "\",\"userInfo\":{\"nickname\":\"小明\"},\"vip_type\":" + vipType + ",\"vip\":" + (vipType > 0) + "}", UserInfoEntity.class);
    }

    private void waitFor(BooleanSupplier done) throws Exception {
        // Up to 100 rounds, each advancing the looper 20 ms and sleeping 20 ms of real time,
        // before the final assert fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // names in shown order, the highlighted one in brackets
    private String shown() throws Exception {
        waitFor(() -> !list.isLayoutRequested());
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            String name = item.getText().toString().split("\n")[0];
            // A row counts as highlighted when its background was inflated from vip_type_select.
            s.append(shadowOf(item.getBackground()).getCreatedFromResId() == R.drawable.vip_type_select ? "[" + name + "]" : name).append(' ');
        }
        return s.toString().trim();
    }

    private void pay() {
        ShadowToast.reset();
        activity.findViewById(R.id.tvAliPay).performClick();
    }

    private void waitToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void job() throws Exception {
        open(NO_DEFAULT, null);
        // With no default flag, the type 4 product moves to the front and starts selected, while
        // the others keep server order.
        assertEquals("[年卡] 月卡 永久", shown());
        list.getChildAt(2).performClick();
        assertEquals("年卡 月卡 [永久]", shown());

        pay();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        UserInfoUtils.getInstance().setUserInfoEntity(user("t1", 0));
        pay();
        // A user with a token and no VIP status gets past the login check, and this run is
        // expected to end with the failure toast.
        waitToast("支付失败");

        activity.findViewById(R.id.tvPayDetail).performClick();
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayNoticeActivity.class.getName(), notice.getComponent().getClassName());
        PayNoticeActivity page = Robolectric.buildActivity(PayNoticeActivity.class, notice).setup().get();
        String html = shadowOf((WebView) page.findViewById(R.id.wvContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(AppConfigInfo.APP_NAME) && html.contains(AppConfigInfo.APP_COMPANY));

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverDefaultFirstKeepsEveryProduct() throws Exception {
        open("[" + p(1, "月卡", 3, 0) + "," + p(2, "年卡", 4, 0) + "," + p(3, "永久", 5, 1) + "]", null);
        // The server default takes the front place instead, and the type 4 product stays selected
        // in its original position, so all three products remain.
        assertEquals("永久 月卡 [年卡]", shown());
    }

    @Test
    public void noProductWithoutType4() throws Exception {
        open("[" + p(1, "月卡", 3, 0) + "," + p(2, "季卡", 6, 0) + "," + p(3, "永久", 5, 0) + "]", user("t1", 0));
        pay();
        // The error toast is checked right after the click, so it must appear synchronously.
        assertEquals("获取会员信息错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alreadyBoughtChecksSelectedType() throws Exception {
        open(NO_DEFAULT, user("t1", 4));
        // The user's vip_type 4 matches the selected type 4 product; once type 5 is selected, the
        // same user goes on to payment.
        pay();
        assertEquals("您已购买该类型会员", ShadowToast.getTextOfLatestToast());
        list.getChildAt(2).performClick();
        pay();
        waitToast("支付失败");
    }

    @Test
    public void emptyTokenIsRefused() throws Exception {
        open(NO_DEFAULT, user("", 0));
        pay();
        // An empty token is refused with the token-expired toast rather than a login redirect.
        waitToast("token失效，请重新登录");
    }

    @Test
    public void paidRefreshesUserAndCloses() throws Exception {
        open(NO_DEFAULT, user("abcd1234", 0));
        // HttpServer rejects a second context on the same path, so the old handler is removed
        // before the one answering paid true is added.
        server.removeContext("/pay/status");
        server.createContext("/pay/status", x -> {
            byte[] b = "{\"code\":200,\"message\":\"ok\",\"data\":{\"paid\":true}}".getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        pay();
        waitFor(activity::isFinishing);
        // The refreshed nickname is expected to end with the token's last four characters, 1234.
        assertEquals("用户1234", UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getNickname());
    }
}
