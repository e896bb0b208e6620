/*
 * Empty marker interface for the cover view element; it declares no members.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover;

public interface CoverViewElementAbility{
}
