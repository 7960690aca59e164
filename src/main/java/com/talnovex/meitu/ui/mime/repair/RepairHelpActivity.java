/*
 * Static help screen for the repair feature, opened from RepairActivity's help icon; it inflates
 * activity_repair_help and finishes when ivHelpBack2 is tapped.
 */
package com.talnovex.meitu.ui.mime.repair;

import android.os.Bundle;
import android.view.View;

import com.talnovex.meitu.R;
import com.talnovex.meitu.databinding.ActivityRepairHelpBinding;
import com.talnovex.meitu.ui.mime.main.MainContract;
import com.brarefen.common.base.BaseActivity;

/**
 * Typed with MainContract.Presenter, though no presenter is created in this class.
 */
public class RepairHelpActivity extends BaseActivity<ActivityRepairHelpBinding, MainContract.Presenter> {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_repair_help);
    }

    @Override
    public void initView() {
        binding.ivHelpBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing to bind here; the only handler, for the back image, is set in initView.
     */
    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
