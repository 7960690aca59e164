/*
 * Fragment that only inflates fragment_two_main through the layout-id constructor, and newInstance
 * passes no arguments.
 */
package com.talnovex.meitu.ui.mime.main.fra;

import androidx.fragment.app.Fragment;

import com.talnovex.meitu.R;

/**
 * 我的
 */
public class TwoMainFragment extends Fragment {
    public TwoMainFragment() {
        super(R.layout.fragment_two_main);
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }
}
