package com.briretix.freestore;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int test_mode=0x7f010000;
        public static final int banner_type=0x7f010001;
        public static final int animation=0x7f010002;
        public static final int placementType=0x7f010003;
        public static final int canShowMR=0x7f010004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int help=0x7f020000;
        public static final int helpetwo=0x7f020001;
        public static final int helpone=0x7f020002;
        public static final int ic_action_refresh=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int oneandhalf=0x7f020005;
        public static final int relod=0x7f020006;
    }
    public static final class id {
        public static final int DownloadFile=0x7f08000c;
        public static final int LinearLayout1=0x7f080003;
        public static final int LinearLayout2=0x7f08000a;
        public static final int action_settings=0x7f080012;
        public static final int ad=0x7f080005;
        public static final int appName=0x7f080009;
        public static final int button1=0x7f080006;
        public static final int description=0x7f08000b;
        public static final int devPage=0x7f080008;
        public static final int favlist=0x7f080007;
        public static final int imageView2=0x7f080002;
        public static final int img=0x7f080001;
        public static final int myAd=0x7f080004;
        public static final int productDesc=0x7f080010;
        public static final int productLogo=0x7f080011;
        public static final int productTitle=0x7f08000f;
        public static final int scrollView1=0x7f080000;
        public static final int scrollView2=0x7f08000d;
        public static final int wv=0x7f08000e;
    }
    public static final class layout {
        public static final int activity_help=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_redirect=0x7f030002;
        public static final int activity_share=0x7f030003;
        public static final int product_complex_row=0x7f030004;
    }
    public static final class menu {
        public static final int help=0x7f070000;
        public static final int main=0x7f070001;
        public static final int redirect=0x7f070002;
        public static final int share=0x7f070003;
    }
    public static final class string {
        public static final int Download=0x7f050005;
        public static final int More=0x7f05000a;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int dev=0x7f050004;
        public static final int error=0x7f050008;
        public static final int hello_world=0x7f050002;
        public static final int help=0x7f050009;
        public static final int press=0x7f050007;
        public static final int title_activity_help=0x7f05000b;
        public static final int title_activity_redirect=0x7f050006;
        public static final int title_activity_share=0x7f050003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class styleable {
        public static final int[] AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int AdView_test_mode = 0;
        public static final int AdView_banner_type = 1;
        public static final int AdView_animation = 2;
        public static final int AdView_placementType = 3;
        public static final int AdView_canShowMR = 4;
    }
}
