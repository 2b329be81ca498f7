package com.google.vr.widgets.common;

public final class R {
    public static final class dimen {
        public static final int button_padding=0x7f08005e;
    }
    public static final class style {
        public static final int ControlButton=0x7f0900dc;
    }
    public static final class id {
        public static final int  control_layout=0x7f0d0152;
        public static final int  fullscreen_back_button=0x7f0d0150;
        public static final int  fullscreen_button=0x7f0d0154;
        public static final int  info_button=0x7f0d0151;
        public static final int  vr_mode_button=0x7f0d0153;
        public static final int  vrwidget_inner_view=0x7f0d0011;
    }

    public static final class drawable {
        public static final int quantum_ic_cardboard_white_24=0x7f0200d6;
        public static final int quantum_ic_close_white_24=0x7f0200d7;
        public static final int quantum_ic_fullscreen_white_24=0x7f0200d8;
        public static final int quantum_ic_info_white_24=0x7f0200d9;
    }
    public static final class layout {
        public static final int ui_view_embed=0x7f04006d;
    }
}
