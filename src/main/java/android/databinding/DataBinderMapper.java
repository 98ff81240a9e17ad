/*
 * Picks the binding class for an inflated layout: getDataBinder compares the layout id with each
 * of four known layouts and builds the matching binding over the given root view.
 */
package android.databinding;

import android.view.View;

import com.dalvetix.wifianalyzer.databinding.DigitalTestBinding;
import com.dalvetix.wifianalyzer.databinding.SettingsDialogBinding;
import com.dalvetix.wifianalyzer.databinding.SpeedResultsBinding;
import com.dalvetix.wifianalyzer.databinding.SplashBinding;
import com.internetspeed.wifidetails.R;

/**
 * The app's map from layout to binding class, which a data-binding build generates from the
 * layouts.
 */
class DataBinderMapper {

    /**
     * The binding component is handed unchanged to whichever binding constructor matches.
     */
    ViewDataBinding getDataBinder(e bindingComponent, View root, int layoutId) {
        if (layoutId == R.layout.fragment_main) {
            return new SpeedResultsBinding(bindingComponent, root);
        } else if (layoutId == R.layout.splash) {
            return new SplashBinding(bindingComponent, root);
        } else if (layoutId == R.layout.digital_test) {
            return new DigitalTestBinding(bindingComponent, root);
        } else if (layoutId == R.layout.settings_dialog) {
            return new SettingsDialogBinding(bindingComponent, root);
        }
        // Any other layout id has no binding here, so the caller gets null rather than an
        // exception.
        return null;
    }
}
