package nl.pelvevex.brick;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f0e001c;
        public static final int downloading_file = 0x7f0e0038;
        public static final int grant_camera_permission = 0x7f0e003d;
        public static final int grant_notification_permission = 0x7f0e003e;
        public static final int host = 0x7f0e003f;
        public static final int image_chooser = 0x7f0e0040;
        public static final int launch_url = 0x7f0e0041;
        public static final int notification_permission_required_message = 0x7f0e0047;
        public static final int notification_permission_required_title = 0x7f0e0048;
        public static final int open_settings = 0x7f0e004a;
        public static final int skip_button = 0x7f0e004f;
        public static final int update_now = 0x7f0e0051;
        public static final int update_required_message = 0x7f0e0052;
        public static final int update_required_title = 0x7f0e0053;
        public static final int uses_geolocation = 0x7f0e0054;
        private string() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0b001c;
        public static final int activity_notification_permission = 0x7f0b001d;
        public static final int activity_update = 0x7f0b001e;
        private layout() {
        }
    }

    public static final class color {
        public static final int ic_launcher_background = 0x7f050048;
        public static final int lightGray = 0x7f050049;
        public static final int white = 0x7f05006f;
        private color() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f0f0005;
        public static final int AppTheme_AppBarOverlay = 0x7f0f0006;
        public static final int AppTheme_NoActionBar = 0x7f0f0007;
        public static final int AppTheme_PopupOverlay = 0x7f0f0008;
        private style() {
        }
    }

    public static final class id {
        public static final int progressBar = 0x7f0800f5;
        public static final int settings_button = 0x7f080111;
        public static final int skip_button = 0x7f080119;
        public static final int update_button = 0x7f080151;
        public static final int update_message = 0x7f080152;
        public static final int webview = 0x7f08015e;
        public static final int rLayoutWithWebView = 0x7f0800f8;
        public static final int permission_image = 0x7f0800f0;
        public static final int permission_title = 0x7f0800f2;
        public static final int permission_message = 0x7f0800f1;
        public static final int update_title = 0x7f080153;
        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0c0000;
        public static final int ic_launcher_background = 0x7f0c0001;
        public static final int ic_launcher_foreground = 0x7f0c0002;
        public static final int ic_launcher_round = 0x7f0c0003;
        private mipmap() {
        }
    }
}
