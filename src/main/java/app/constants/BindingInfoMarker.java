/*
 * Empty class that only carries the data binding BindingBuildInfo annotation.
 */
package app.constants;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfoMarker {
    public BindingInfoMarker() {
    }
}
