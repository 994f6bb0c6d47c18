package app.di;

import Od.d_2;

import Va.t0_2;

import com.melrerix.videosuite.ui.propertyaddrealvideo.view.PropertyAddVideoFragment;

import sb.l_2;

import tb.m0_2;

public final class PropertyAddVideoModule {

    // declares the scope bound to PropertyAddVideoFragment
    public static final l_2<Ld.a_2, t0_2> propertyAddVideoModule = module -> {
        // The scope is keyed by the PropertyAddVideoFragment class literal and filled by
        // PropertyAddVideoScope.propertyAddVideoScope.
        module.x(new d_2(m0_2.d(PropertyAddVideoFragment.class)), PropertyAddVideoScope.propertyAddVideoScope);
        return t0_2.a;
    };
}
