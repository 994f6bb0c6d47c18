package app.di;

import Od.d_2;

import Va.t0_2;

import com.melrerix.videosuite.ui.propertycongratulation.view.PropertyCongratulationFragment;

import sb.l_2;

import tb.m0_2;

public final class PropertyCongratulationModule {

    // declares the scope bound to PropertyCongratulationFragment
    public static final l_2<Ld.a_2, t0_2> propertyCongratulationModule = module -> {
        // The scope is keyed by the PropertyCongratulationFragment class literal, and its
        // definitions come from PropertyCongratulationScope.
        module.x(new d_2(m0_2.d(PropertyCongratulationFragment.class)),
                PropertyCongratulationScope.propertyCongratulationScope);
        return t0_2.a;
    };
}
