package com.example.healplus;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 0x7f050021;
        public static int grey = 0x7f05006e;
        public static int purple_200 = 0x7f050255;
        public static int purple_500 = 0x7f050256;
        public static int purple_700 = 0x7f050257;
        public static int teal_200 = 0x7f050265;
        public static int teal_700 = 0x7f050266;
        public static int white = 0x7f05026e;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int padding_colum = 0x7f060239;
        public static int padding_image_top = 0x7f06023a;
        public static int padding_spacer = 0x7f06023b;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int back = 0x7f070058;
        public static int bell_icon = 0x7f070059;
        public static int btn_1 = 0x7f07005a;
        public static int btn_2 = 0x7f07005b;
        public static int btn_3 = 0x7f07005c;
        public static int btn_4 = 0x7f07005d;
        public static int btn_5 = 0x7f07005e;
        public static int bubble_01 = 0x7f070067;
        public static int bubble_02 = 0x7f070068;
        public static int bubble_03 = 0x7f070069;
        public static int bubble_04 = 0x7f07006a;
        public static int bubble_06 = 0x7f07006b;
        public static int bubblle_05 = 0x7f07006c;
        public static int button = 0x7f07006d;
        public static int cat2 = 0x7f07006e;
        public static int clothes_5 = 0x7f070071;
        public static int comment_24px = 0x7f070072;
        public static int connect = 0x7f070086;
        public static int contacts_24dp = 0x7f070087;
        public static int edit_24px = 0x7f07008d;
        public static int eye_slash = 0x7f07008e;
        public static int fav_icon = 0x7f07008f;
        public static int flag = 0x7f070090;
        public static int free_shipping = 0x7f070091;
        public static int genuine = 0x7f070092;
        public static int home_24px = 0x7f070095;
        public static int ic_launcher_background = 0x7f07009f;
        public static int ic_launcher_foreground = 0x7f0700a0;
        public static int icon_camera = 0x7f0700ab;
        public static int icon_manager_der = 0x7f0700ac;
        public static int icon_mesager = 0x7f0700ad;
        public static int icon_point = 0x7f0700ae;
        public static int intro_logo = 0x7f0700af;
        public static int logo_app = 0x7f0700b0;
        public static int logo_group_app1 = 0x7f0700b1;
        public static int mail_24px = 0x7f0700ba;
        public static int manager_porduct = 0x7f0700bb;
        public static int on_delivery = 0x7f0700de;
        public static int orders_24px = 0x7f0700df;
        public static int pay_momo = 0x7f0700e0;
        public static int pay_zalo = 0x7f0700e1;
        public static int payments_24px = 0x7f0700e2;
        public static int phone_iphone_24px = 0x7f0700e3;
        public static int return_of_investment = 0x7f0700e7;
        public static int rewarded_ads_24px = 0x7f0700e8;
        public static int save_24px = 0x7f0700e9;
        public static int search_icon = 0x7f0700ea;
        public static int settings_24px = 0x7f0700eb;
        public static int shopping_bag_24px = 0x7f0700ec;
        public static int shopping_cart_24px = 0x7f0700ed;
        public static int star = 0x7f0700ee;
        public static int star_24px = 0x7f0700ef;
        public static int star_half_24px = 0x7f0700f0;

        public static int tag = 0x7f0700f1;
        public static int tooltip_2_24px = 0x7f0700f4;
        public static int visibility_24px = 0x7f0700f7;
        public static int visibility_off_24px = 0x7f0700f8;
    }

    public static final class font {
        private font() {
        }

        public static int robotomono_variablefont = 0x7f080000;
        public static int robotomono_wght = 0x7f080001;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;
    }

    public static final class raw {
        private raw() {
        }

        public static int main_animation = 0x7f0f0001;
        public static int main_screen = 0x7f0f0002;
    }

    public static final class string {
        private string() {
        }

        public static int Ingredient = 0x7f100000;
        public static int Manufacturer = 0x7f100001;
        public static int Paysmethoot = 0x7f100002;
        public static int Registrationnumber = 0x7f100003;
        public static int SlectModel = 0x7f100004;
        public static int Specification = 0x7f100005;
        public static int about = 0x7f100021;
        public static int account = 0x7f100022;
        public static int add = 0x7f100023;
        public static int addcart = 0x7f100024;
        public static int address = 0x7f100025;
        public static int all_reviews_for_product_title = 0x7f100026;
        public static int app_name = 0x7f10002a;
        public static int back_button_desc = 0x7f10002d;
        public static int baoquan = 0x7f10002e;
        public static int based_on_reviews = 0x7f10002f;
        public static int buynow = 0x7f100032;
        public static int cachdung = 0x7f100033;
        public static int cancel = 0x7f10003b;
        public static int cart = 0x7f10003c;
        public static int categories = 0x7f10003d;
        public static int chat = 0x7f100041;
        public static int check = 0x7f100042;
        public static int checkout = 0x7f100043;
        public static int comment = 0x7f100048;
        public static int comment_too_short_toast = 0x7f100049;
        public static int congdung = 0x7f10005c;
        public static int country = 0x7f10005f;
        public static int creat_account = 0x7f100060;
        public static int currency = 0x7f100061;
        public static int delete_account = 0x7f100064;
        public static int delivery = 0x7f100065;
        public static int description = 0x7f100066;
        public static int dogam_from = 0x7f100067;
        public static int done = 0x7f100068;
        public static int email = 0x7f10006a;
        public static int emnitys = 0x7f10006b;
        public static int expiry = 0x7f10006e;
        public static int failed_to_load_reviews_error = 0x7f100072;
        public static int filter_reviews_desc = 0x7f100076;
        public static int firebase_database_url = 0x7f100077;
        public static int fullname = 0x7f100078;
        public static int gcm_defaultSenderId = 0x7f100079;
        public static int good_to_see = 0x7f10007a;
        public static int google_api_key = 0x7f10007b;
        public static int google_app_id = 0x7f10007c;
        public static int google_crash_reporting_api_key = 0x7f10007d;
        public static int google_storage_bucket = 0x7f10007e;
        public static int have_an_account = 0x7f10007f;
        public static int home = 0x7f100081;
        public static int how_would_you_rate_product = 0x7f100082;
        public static int inpomation = 0x7f100086;
        public static int intro_app_welcom = 0x7f100087;
        public static int intro_next = 0x7f100088;
        public static int intro_sub_title = 0x7f100089;
        public static int intro_title = 0x7f10008a;
        public static int item_total = 0x7f10008b;
        public static int lauguage = 0x7f10008e;
        public static int loading_reviews_error = 0x7f10008f;
        public static int login = 0x7f100090;
        public static int logout = 0x7f100091;
        public static int manager = 0x7f1000da;
        public static int managerappbar = 0x7f1000db;
        public static int min_characters_required = 0x7f1000f1;
        public static int new_account_sign_in = 0x7f100117;
        public static int next = 0x7f100118;
        public static int no_reviews_for_this_product_yet = 0x7f100119;
        public static int no_reviews_yet = 0x7f10011a;
        public static int notable_reviews = 0x7f10011d;
        public static int notification = 0x7f10011e;
        public static int oder = 0x7f10011f;
        public static int odermanages = 0x7f100120;
        public static int origa = 0x7f100121;
        public static int password = 0x7f100122;
        public static int pay = 0x7f100128;
        public static int personal = 0x7f100129;
        public static int please_select_rating_toast = 0x7f10012a;
        public static int poit = 0x7f10012b;
        public static int product = 0x7f10012d;
        public static int product_reviews_title = 0x7f10012e;
        public static int profile = 0x7f10012f;
        public static int project_id = 0x7f100130;
        public static int prominment_category = 0x7f100131;
        public static int rate_star_desc = 0x7f100134;
        public static int recently_viewed = 0x7f100135;
        public static int recommended = 0x7f100136;
        public static int revenue = 0x7f100137;
        public static int review = 0x7f100138;
        public static int review_submission_failed = 0x7f100139;
        public static int review_submitted_successfully = 0x7f10013a;
        public static int review_title_optional = 0x7f10013b;
        public static int seach = 0x7f10013c;
        public static int see_all = 0x7f10013e;
        public static int see_all_reviews = 0x7f10013f;
        public static int settings = 0x7f100141;
        public static int share_your_thoughts_placeholder = 0x7f100142;
        public static int shop = 0x7f100143;
        public static int size = 0x7f100144;
        public static int sort_reviews_desc = 0x7f100146;
        public static int submit_review_button = 0x7f10014b;
        public static int tacdungphu = 0x7f10014f;
        public static int tax = 0x7f100150;
        public static int terms = 0x7f100152;
        public static int total = 0x7f100155;
        public static int trademark = 0x7f100156;
        public static int userodermanages = 0x7f100157;
        public static int welcome_back = 0x7f10015a;
        public static int write_a_review = 0x7f10015b;
        public static int write_your_review_title = 0x7f10015c;
        public static int your_comment_label = 0x7f10015d;
        public static int yourcart = 0x7f10015e;
    }

    public static final class style {
        public static int Theme_HealPlus = 0x7f110239;

        private style() {
        }
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
    }
}
