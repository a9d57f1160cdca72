package com.comm.lib;

import com.meldatra.tmyl.R;

/**
 * Resource ids that the library layer uses, taken from the app's resources.
 */
public final class ResourceIds {

    public static final class layout {
        public static final int common_view_actionbar = R.layout.common_view_actionbar;
        public static final int layout_key_board = R.layout.layout_key_board;
        public static final int item_key_board = R.layout.item_key_board;
        public static final int layout_password = R.layout.layout_password;
    }

    public static final class id {
        public static final int view_actionbar_back = R.id.view_actionbar_back;
        public static final int anctionbar_left_close = R.id.anctionbar_left_close;
        public static final int view_actionbar_title = R.id.view_actionbar_title;
        public static final int view_actionbar_righttext = R.id.view_actionbar_righttext;
        public static final int view_actionbar_rightimg = R.id.view_actionbar_rightimg;
        public static final int ll_back = R.id.ll_back;
        public static final int recycler_view = R.id.recycler_view;
        public static final int tv_key = R.id.tv_key;
        public static final int rl_del = R.id.rl_del;
        public static final int iv_0 = R.id.iv_0;
        public static final int iv_1 = R.id.iv_1;
        public static final int iv_2 = R.id.iv_2;
        public static final int iv_3 = R.id.iv_3;
        public static final int iv_4 = R.id.iv_4;
        public static final int iv_5 = R.id.iv_5;
        public static final int fl_0 = R.id.fl_0;
        public static final int fl_1 = R.id.fl_1;
        public static final int fl_2 = R.id.fl_2;
        public static final int fl_3 = R.id.fl_3;
        public static final int fl_4 = R.id.fl_4;
        public static final int fl_5 = R.id.fl_5;
    }

    public static final class color {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int v2_colorPrimary = R.color.v2_colorPrimary;
        public static final int color_white = R.color.color_white;
        public static final int text_common_black = R.color.text_common_black;
    }

    public static final class drawable {
        public static final int ic_back_left_black = R.drawable.ic_back_left_black;
        public static final int ic_back_left_white = R.drawable.ic_back_left_white;
        public static final int selector_item_del = R.drawable.selector_item_del;
    }

    public static final class string {
        public static final int error_phone_empty = R.string.error_phone_empty;
    }

    public static final class anim {
        public static final int keyboard_in = R.anim.keyboard_in;
        public static final int keyboard_out = R.anim.keyboard_out;
    }
}
