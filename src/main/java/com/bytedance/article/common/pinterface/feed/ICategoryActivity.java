/*
 * Declares only String constants that serve as keys for extras such as category, category id,
 * concern id, entry source and web URL; a caller that writes a value and the screen that reads it
 * must use the same key.
 */
package com.bytedance.article.common.pinterface.feed;

public interface ICategoryActivity {

	String BUNDLE_EXTRA = "extra";
	
    String BUNDLE_CATEGORY = "category";

    String BUNDLE_FROM = "enter_from";
    
    String BUNDLE_SHOW_SUBSCRIBE = "show_subscribe";

    String BUNDLE_SUPPORT_SUBSCRIBE = "support_subscribe";
    
    String BUNDLE_CATEGORY_ID = "category_id";
    
    String BUNDLE_CONCERN_ID = "concern_id";
    
    String BUNDLE_WEB_URL = "web_url";

    String BUNDLE_FLAG = "flag";

    String BUNDLE_GD_LABEL = "gd_label";

    String BUNDLE_GD_EXTRA_JSON = "gd_ext_json";

    String BUNDLE_NAME = "name";

    String BUNDLE_TYPE = "type";
}
