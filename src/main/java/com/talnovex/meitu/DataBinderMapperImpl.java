/*
 * Maps a layout resource id to its binding implementation. App layouts are matched against the
 * app's R, and the VIP layout against the pay module's R.
 */
package com.talnovex.meitu;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.modulepay.databinding.ActivityVipBindingImpl;
import com.talnovex.meitu.databinding.ActivityLauncherBindingImpl;
import com.talnovex.meitu.databinding.ActivityMainBindingImpl;
import com.talnovex.meitu.databinding.ActivityRepairBindingImpl;
import com.talnovex.meitu.databinding.ActivityRepairHelpBindingImpl;

/**
 * Finds the binding class of a layout by its id, as generated data binding does.
 */
public class DataBinderMapperImpl {
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_launcher) {
            return new ActivityLauncherBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_repair) {
            return new ActivityRepairBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_repair_help) {
            return new ActivityRepairHelpBindingImpl(component, view);
        } else if (layoutId == com.brarefen.modulepay.R.layout.activity_vip) {
            return new ActivityVipBindingImpl(component, view);
        }
        // Any other id returns null, so callers must handle a missing binding.
        return null;
    }
}
