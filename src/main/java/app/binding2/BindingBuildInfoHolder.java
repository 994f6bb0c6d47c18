package app.binding2;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class carrying the data binding build information annotation.
 */
@BindingBuildInfo
public class BindingBuildInfoHolder {

}
