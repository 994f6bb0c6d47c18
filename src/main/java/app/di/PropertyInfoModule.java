package app.di;

import Od.d_2;

import Va.t0_2;

import com.melrerix.videosuite.ui.propertyinfo.view.PropertyInfoFragment;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.N_2;
import tb.m0_2;

/**
 * PropertyInfo Module
 */
public final class PropertyInfoModule extends N_2 implements l_2 {

    public static final PropertyInfoModule INSTANCE = new PropertyInfoModule(1);

    public PropertyInfoModule() {
        super(1);
    }

    public final void defineModule(@NotNull Ld.a_2 $this$module) {
        // Keys PropertyInfoScope to the PropertyInfoFragment class. The presenter and use cases
        // are therefore defined only within that scope.
        $this$module.x(new d_2(m0_2.d(PropertyInfoFragment.class)), PropertyInfoScope.INSTANCE);

    }

    /**
     * Any argument that is not Ld.a_2 throws ClassCastException. The result is always t0_2.a.
     */
    @Override
    public Object invoke(Object module) {
        this.defineModule((Ld.a_2) module);
        return t0_2.a;
    }

    public PropertyInfoModule(int i) {
        super(i);
    }
}
