// Stand-in for androidx.databinding.DataBindingUtil (the data-binding runtime, not served): inflates
// or sets a layout and finds its binding through the app's layout-id mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talnovex.meitu.DataBinderMapperImpl;

public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) DataBinderMapperImpl.getDataBinder(component, root, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(sDefaultComponent, content.getChildAt(0), layoutId);
    }
}
