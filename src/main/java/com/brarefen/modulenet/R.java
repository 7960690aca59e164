package com.brarefen.modulenet;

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
        public static final int white = 2131099993;
        
        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131230889;
        public static final int ic_launcher_foreground = 2131230890;
        
        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558483;
        public static final int ic_launcher_round = 2131558484;
        
        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755038;
        
        private string() {
        }
    }

    public static final class style {
        public static final int Theme_PayTest = 2131821045;
        
        private style() {
        }
    }
}
