// Stand-in for the video editor library's editor screen: writes the video unchanged to its folder.
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.FileUtils;
import com.lansosdk.videoeditor.LanSongFileUtil;

import java.io.File;

public class EditVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String in = getIntent().getStringExtra("intent_path");
        String out = LanSongFileUtil.getFileDir() + new File(in).getName() + ".mp4";
        FileUtils.copy(in, out);
        setResult(RESULT_OK, new Intent().putExtra("intent_path", out).putExtra("result_data_type", 1));
        finish();
    }
}
