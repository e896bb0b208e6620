package com.bytedance.awemeopen.common.domain;

public final class R {
	private R() {}

	public static final class string {
		public static final int friend_visible_opus_hint = 2131952075;

		public static final int network_unavailable = 2131952285;

		public static final int not_link_douyin_fail = 2131952288;

		public static final int private_can_not_digg_hint = 2131952481;

		private string() {}
	}

}
