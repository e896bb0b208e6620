/*
 * Marker interface with no members.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope.login;

public interface MySelfScope {

}
