// Stand-in for the optimisation switches of a Lottie fork (com.airbnb.lottie.opt); public Lottie 4.2.2 has no such package.
package com.airbnb.lottie.opt;

public final class OptConfig {
    private OptConfig() {
    }

    public static final class AB {
        /**
         * Public Lottie has no optimised paths, so the switch stays off.
         */
        public static boolean optSwitch = false;

        private AB() {
        }
    }
}
