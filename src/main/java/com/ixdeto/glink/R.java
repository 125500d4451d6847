package com.ixdeto.glink;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int colorAccent = 2131034114;
        public static final int colorPrimary = 2131034112;
        public static final int colorPrimaryDark = 2131034113;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int ic_launcher = 2130837506;
        public static final int ic_launcher_background = 2130837507;
        public static final int ic_launcher_foreground = 2130837508;
        public static final int ic_launcher_foreground_1 = 2130837519;
        public static final int qk_game_load01 = 2130837509;
        public static final int qk_game_load02 = 2130837510;
        public static final int qk_game_load03 = 2130837511;
        public static final int qk_game_load04 = 2130837512;
        public static final int qk_game_load05 = 2130837513;
        public static final int qk_game_load06 = 2130837514;
        public static final int qk_game_load07 = 2130837515;
        public static final int qk_game_load08 = 2130837516;
        public static final int qk_game_loadbg = 2130837517;
        public static final int qk_game_loading = 2130837518;
    }

    public static final class id {
        public static final int banner = 2131230727;
        public static final int bannerLayout = 2131230724;
        public static final int custom_notch_view = 2131230720;
        public static final int intertitial = 2131230728;
        public static final int linerlayout_banner = 2131230722;
        public static final int lv_dislike_custom = 2131230733;
        public static final int notch_statusbarutil_translucent_view = 2131230721;
        public static final int other = 2131230730;
        public static final int qk_img_loading = 2131230734;
        public static final int show_banner = 2131230723;
        public static final int show_interstitial = 2131230725;
        public static final int show_video = 2131230731;
        public static final int splash = 2131230726;
        public static final int splash_view = 2131230732;
        public static final int video = 2131230729;
    }

    public static final class layout {
        public static final int activity_banner = 2130903040;
        public static final int activity_interstitial = 2130903041;
        public static final int activity_main = 2130903042;
        public static final int activity_rewardvideo = 2130903043;
        public static final int activity_splash = 2130903044;
        public static final int dlg_dislike_custom = 2130903045;
        public static final int qk_game_view_loading = 2130903046;
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int test = 2131165185;
    }

    public static final class style {
        public static final int UnityThemeSelector = 2131099649;
        public static final int qk_game_style_loading = 2131099648;
    }

    public static final class xml {
        public static final int file_paths = 2130968576;
        public static final int network_security_config = 2130968577;
    }
}
