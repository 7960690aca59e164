/*
 * Shows a payment notice as HTML in a WebView. The page is built from the app name and company
 * extras that the startActivity helper sets.
 */
package com.brarefen.modulepay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.modulepay.R;

public class PayNoticeActivity extends AppCompatActivity {
    public static void startActivity(Context context, String appName, String company) {
        context.startActivity(new Intent(context, PayNoticeActivity.class).putExtra("appName", appName).putExtra("company", company));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_notice);
        String appName = getIntent().getStringExtra("appName");
        // The extras are joined into the HTML as they are; a missing one appears as the text
        // "null".
        String html = "<h3>" + appName + "会员支付说明</h3><p>会员服务由" + getIntent().getStringExtra("company")
                + "提供，支付成功后在" + appName + "内立即生效，开通后不支持退款。</p>";
        ((WebView) findViewById(R.id.wvContent)).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
