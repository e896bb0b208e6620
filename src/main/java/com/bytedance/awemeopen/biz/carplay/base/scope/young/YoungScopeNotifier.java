/*
 * Scope notifier for young-scope changes, with String events mapped to Boolean states.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope.young;

import com.bytedance.awemeopen.biz.carplay.base.scope.ScopeChangeNotifier;

public abstract class YoungScopeNotifier extends ScopeChangeNotifier<String, Boolean> {

}
