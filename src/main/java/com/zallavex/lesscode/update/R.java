package com.zallavex.lesscode.update;

public final class R {

	public static final class string {
		public static final int less_app_download_error_file = 2131296318;
		public static final int less_app_download_error_url = 2131296320;
		public static final int less_app_download_failure = 2131296321;
		public static final int less_app_download_install = 2131296322;
		public static final int less_app_download_dialog_title = 2131296316;
		public static final int less_provider_file_authorities = 2131296329;
		public static final int less_app_name = 2131296328;
		public static final int less_app_download_downloading = 2131296317;
		public static final int less_app_download_notification_start = 2131296323;
		public static final int less_app_download_error_sdcard = 2131296319;
		public static final int less_app_download_notification_success = 2131296324;
		public static final int less_app_download_ongoing = 2131296325;
		public static final int less_app_download_start = 2131296326;
		public static final int less_app_download_success = 2131296327;
	}

	public static final class xml {
		public static final int file_paths = 2131165184;
	}

	public static final class drawable {
		public static final int less_app_update_icon = 2130837638;
	}

	public static final class bool {
		public static final int less_ldpi = 2131361793;
		public static final int less_xxhdpi = 2131361797;
		public static final int less_hdpi = 2131361792;
		public static final int less_xxxhdpi = 2131361798;
		public static final int less_tvdpi = 2131361795;
		public static final int less_mdpi = 2131361794;
		public static final int less_xhdpi = 2131361796;
	}

	public static final class dimen {
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131231895;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131231894;
		public static final int item_touch_helper_swipe_escape_velocity = 2131231896;
	}

	public static final class id {
		public static final int item_touch_helper_previous_elevation = 2131689478;
	}

	public static final class attr {
		public static final int spaceLeft = 2130772319;
		public static final int reverseLayout = 2130772301;
		public static final int layoutManager = 2130772299;
		public static final int spaceBottom = 2130772322;
		public static final int stackFromEnd = 2130772302;
		public static final int spaceColor = 2130772323;
		public static final int spaceRight = 2130772321;
		public static final int spanCount = 2130772300;
		public static final int spaceTop = 2130772320;
	}

	public static final class styleable {
		public static final int SpaceDividerView_spaceLeft = 0;
		public static final int RecyclerView_reverseLayout = 4;
		public static final int RecyclerView_spanCount = 3;
		public static final int RecyclerView_android_orientation = 0;
		public static final int SpaceDividerView_spaceColor = 4;
		public static final int SpaceDividerView_spaceRight = 2;
		public static final int SpaceDividerView_spaceBottom = 3;
		public static final int SpaceDividerView_spaceTop = 1;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_layoutManager = 2;
		public static final int RecyclerView_stackFromEnd = 5;
		public static final int[] RecyclerView = { 16842948, 16842993, 2130772299,
				2130772300, 2130772301, 2130772302 };
		public static final int[] SpaceDividerView = { 2130772319,
				2130772320, 2130772321, 2130772322, 2130772323 };
	}
}
