package com.brarefen.modulepay;

public final class R {

   

    private R() {
    }

    
    public static final class color {
        public static final int black = 2131099685;
        public static final int purple_200 = 2131099942;
        public static final int purple_500 = 2131099943;
        public static final int purple_700 = 2131099944;
        public static final int teal_200 = 2131099960;
        public static final int teal_700 = 2131099961;
        public static final int vip_price_tips_normal = 2131099991;
        public static final int vip_price_tips_select = 2131099992;
        public static final int white = 2131099993;
        
        private color() {
        }
    }

    public static final class drawable {
        public static final int aa_vip_common_bg = 2131230731;
        public static final int aa_vip_top_bg = 2131230732;
        public static final int ic_launcher_background = 2131230889;
        public static final int ic_launcher_foreground = 2131230890;
        public static final int vip_price_tips_normal = 2131231248;
        public static final int vip_price_tips_select = 2131231249;
        public static final int vip_shape_top_grey_10 = 2131231250;
        public static final int vip_shape_top_grey_14 = 2131231251;
        public static final int vip_type_normal = 2131231252;
        public static final int vip_type_select = 2131231253;
        
        private drawable() {
        }
    }

    public static final class id {
        public static final int clPriceTips = 2131296408;
        public static final int clTop = 2131296409;
        public static final int clVip1 = 2131296410;
        public static final int cl_vip_tool = 2131296411;
        public static final int cl_vip_tool_head = 2131296412;
        public static final int cl_vip_top = 2131296413;
        public static final int clbottom = 2131296414;
        public static final int clzhifu = 2131296420;
        public static final int constraintLayout = 2131296437;
        public static final int include7 = 2131296592;
        public static final int ivBack = 2131296601;
        public static final int ivTitleBg = 2131296603;
        public static final int ivTouxiang = 2131296604;
        public static final int ivVipIconThree = 2131296605;
        public static final int ivVipIconTwo = 2131296606;
        public static final int iv_vip_tool_head = 2131296659;
        public static final int linearLayout2 = 2131297258;
        public static final int llItem = 2131297264;
        public static final int ll_pay_tool = 2131297280;
        public static final int rvPayProduct = 2131297459;
        public static final int textView = 2131297583;
        public static final int tvAliPay = 2131297641;
        public static final int tvHuitaocan = 2131297646;
        public static final int tvNickName = 2131297647;
        public static final int tvOriginal = 2131297648;
        public static final int tvPayDetail = 2131297649;
        public static final int tvPayType = 2131297650;
        public static final int tvPingjun = 2131297651;
        public static final int tvPrice = 2131297652;
        public static final int tvPriceTips = 2131297653;
        public static final int tvVipStatus = 2131297660;
        public static final int tvVipTips = 2131297661;
        public static final int tvWxPay = 2131297662;
        public static final int tv_1 = 2131297663;
        public static final int tv_vip_tool_icon = 2131297719;
        public static final int wvContent = 2131297773;
        
        private id() {
        }
    }

    public static final class layout {
        public static final int activity_pay_notice = 2131492908;
        public static final int activity_vip = 2131492919;
        public static final int app_product_item = 2131492921;
        
        private layout() {
        }
    }

    public static final class mipmap {
        public static final int aa_pay_bg_left = 2131558411;
        public static final int aa_pay_bg_right = 2131558412;
        public static final int aa_pay_nav_back = 2131558413;
        public static final int aa_pay_title_tips = 2131558414;
        public static final int aa_vip_01 = 2131558433;
        public static final int aa_vip_02 = 2131558434;
        public static final int aa_vip_bg = 2131558435;
        public static final int aa_vip_head_bg = 2131558436;
        public static final int aa_vip_icon = 2131558437;
        public static final int aa_vip_icon_one = 2131558438;
        public static final int aa_vip_icon_two = 2131558439;
        public static final int aa_vip_item_tips = 2131558440;
        public static final int aa_vip_logo_1 = 2131558441;
        public static final int aa_vip_scale_tips = 2131558442;
        public static final int aa_vip_tool_1 = 2131558443;
        public static final int aa_vip_tool_2 = 2131558444;
        public static final int aa_vip_tool_3 = 2131558445;
        public static final int aa_vip_tool_4 = 2131558446;
        public static final int aa_vip_tool_5 = 2131558447;
        public static final int aa_vip_tool_6 = 2131558448;
        public static final int aa_vip_tool_7 = 2131558449;
        public static final int aa_vip_tool_8 = 2131558450;
        public static final int aa_vip_touxiang = 2131558451;
        public static final int vip_type_normal = 2131558523;
        public static final int vip_type_select = 2131558524;
        public static final int vip_wx = 2131558525;
        public static final int vip_zfb = 2131558526;
        
        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755038;
        
        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Guzheng = 2131820995;
        
        private style() {
        }
    }
}
