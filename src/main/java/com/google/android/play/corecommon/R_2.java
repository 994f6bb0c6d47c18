/*
 * Holds one integer style resource constant inside a nested holder class that cannot be
 * instantiated.
 */
package com.google.android.play.corecommon;

public final class R_2 {
    private R_2() {
    }

    public static final class style {
        public static final int a = 2132017907;

        private style() {
        }
    }
}
