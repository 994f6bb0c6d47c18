/*
 * Empty class whose only role is to carry the BindingBuildInfo annotation.
 */
package app.build2;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingBuildMarker {
}
