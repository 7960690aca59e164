// Stand-in for the image editor library's editor screen: writes the picture unchanged to the output.
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.FileUtils;

public class EditImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String out = getIntent().getStringExtra("extra_output");
        FileUtils.copy(getIntent().getStringExtra("file_path"), out);
        setResult(RESULT_OK, new Intent().putExtra("extra_output", out));
        finish();
    }
}
