package app.binding5;

import androidx.databinding.BindingBuildInfo;

/**
 * Empty class that only carries the data binding build info annotation.
 */
@BindingBuildInfo
public class DataBindingMarker {

}
