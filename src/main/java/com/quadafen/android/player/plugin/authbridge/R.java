package com.quadafen.android.player.plugin.authbridge;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int ad_error = 2131951905;
        public static final int android_device = 2131951961;
        public static final int app_name = 2131951971;
        public static final int auth_error = 2131951999;
        public static final int config_context_error = 2131952268;
        public static final int config_fetch_error = 2131952273;
        public static final int config_location_error = 2131952274;
        public static final int config_parse_error = 2131952275;
        public static final int config_unavail_error = 2131952276;
        public static final int general_error = 2131952584;
        public static final int internet_connection_error = 2131952781;
        public static final int load_error = 2131952841;
        public static final int mediagen_auth_error = 2131952867;
        public static final int mediagen_context_error = 2131952868;
        public static final int mediagen_fetch_error = 2131952869;
        public static final int mediagen_location_error = 2131952870;
        public static final int mediagen_parse_error = 2131952871;
        public static final int mediagen_rendition_error = 2131952872;
        public static final int mediagen_stream_expired_error = 2131952873;
        public static final int mediagen_unavail_error = 2131952874;
        public static final int metadata_auth_error = 2131952875;
        public static final int metadata_context_error = 2131952876;
        public static final int metadata_fetch_error = 2131952877;
        public static final int metadata_location_error = 2131952878;
        public static final int metadata_parse_error = 2131952879;
        public static final int metadata_rendition_error = 2131952880;
        public static final int metadata_unavail_error = 2131952882;
        public static final int mica_fetch_error = 2131952883;
        public static final int mica_metadata_without_service_defined = 2131952884;
        public static final int mica_parse_error = 2131952885;
        public static final int mrss_fetch_error = 2131952927;
        public static final int mrss_parse_error = 2131952928;
        public static final int playback_error = 2131953006;
        public static final int plugin_error = 2131953019;
        public static final int proxy_detection_error = 2131953038;
        public static final int render_error = 2131953048;
        public static final int restriction_error = 2131953059;
        public static final int stream_limit_reached = 2131953257;
        public static final int ttml_parse_error = 2131953323;
        public static final int vpn_detection_error = 2131953374;

        private string() {
        }
    }
}
