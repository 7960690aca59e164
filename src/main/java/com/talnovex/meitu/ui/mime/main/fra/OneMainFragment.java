/*
 * Fragment that only inflates fragment_one_main through the layout-id constructor, and newInstance
 * passes no arguments.
 */
package com.talnovex.meitu.ui.mime.main.fra;

import androidx.fragment.app.Fragment;

import com.talnovex.meitu.R;

/**
 * 相机
 */
public class OneMainFragment extends Fragment {
    public OneMainFragment() {
        super(R.layout.fragment_one_main);
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }
}
