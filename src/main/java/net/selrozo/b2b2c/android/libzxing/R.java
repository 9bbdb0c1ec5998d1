package net.selrozo.b2b2c.android.libzxing;

public final class R {
    public static final class drawable {
        public static final int qr_code_bg = 2131231303;
        public static final int scan_line = 2131231323;
        public static final int shadow = 2131231340;
    }

    public static final class id {
        public static final int capture_container = 2131296481;
        public static final int capture_crop_view = 2131296482;
        public static final int capture_mask_bottom = 2131296483;
        public static final int capture_mask_left = 2131296484;
        public static final int capture_mask_right = 2131296485;
        public static final int capture_mask_top = 2131296486;
        public static final int capture_preview = 2131296487;
        public static final int capture_scan_line = 2131296488;
        public static final int decode = 2131296594;
        public static final int decode_failed = 2131296595;
        public static final int decode_succeeded = 2131296596;
        public static final int quit = 2131297351;
        public static final int restart_preview = 2131297382;
        public static final int return_scan_result = 2131297386;
    }

    public static final class layout {
        public static final int activity_capture = 2131492908;
    }

    public static final class raw {
        public static final int beep = 2131689472;
    }

    public static final class string {
        public static final int app_name = 2131755054;
    }
}
