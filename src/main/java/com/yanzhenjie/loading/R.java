package com.yanzhenjie.loading;

public final class R {

    public static final class id {
        public static final int loading_tv_message = 2131821832;

        public static final int loading_view = 2131821831;
    }

    public static final class layout {
        public static final int loading_wait_dialog = 2130968925;
    }

    public static final class string {
        public static final int loading_default_messsage = 2131361923;
    }

    public static final class style {
        public static final int loadingDialog = 2131493487;

        public static final int loadingDialog_Loading = 2131493488;
    }
}
