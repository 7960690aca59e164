// Stand-in for the sign-in service (module_user): login screen, a nickname gets a new token.
package com.viterbibi.module_user.activity.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

import java.util.UUID;

public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText nickname = new EditText(this);
        nickname.setHint("昵称");
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> {
            UserInfoUtils.getInstance().setUserInfoEntity(new UserInfoEntity(UUID.randomUUID().toString(), nickname.getText().toString()));
            finish();
        });
        layout.addView(nickname);
        layout.addView(login);
        setContentView(layout);
    }
}
