/*
 * Base service contract with an empty onAllServiceRegistered hook, mirrored as a static no-op in
 * DefaultImpls.
 */
package com.bytedance.awemeopen.common.service;

public interface IAoService {
    default void onAllServiceRegistered() {
    }

    // Default method bodies for implementers
    final class DefaultImpls {
        public static void onAllServiceRegistered(IAoService service) {}
    }
}
