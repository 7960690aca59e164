/*
 * Shows either the privacy policy or the user agreement in one screen, picked by the "type" extra.
 * The title and text come from string resources, with the text formatted using the company and app
 * name extras.
 */
package com.brarefen.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.R;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PRIVACY {privacy, agreement}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_privacy);
        Intent intent = getIntent();
        // Only the exact value "privacy" picks the privacy texts; a missing or other value shows
        // the agreement. The format arguments are passed as company first, then app name.
        boolean privacy = PRIVACY.privacy.name().equals(intent.getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title)).setText(privacy ? R.string.common_privacy_title : R.string.common_agreement_title);
        ((TextView) findViewById(R.id.tv_content)).setText(getString(privacy ? R.string.common_privacy_text : R.string.common_agreement_text,
                intent.getStringExtra("replayCompanyName"), intent.getStringExtra("replayAppName")));
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }
}
