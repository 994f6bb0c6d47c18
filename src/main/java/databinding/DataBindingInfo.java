/*
 * Empty class whose only role is to carry the androidx BindingBuildInfo annotation.
 */
package databinding;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
