package net.taldano.maprulerpro;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int anim_popup_exit = 2130771980;
        public static final int anim_popup_show = 2130771981;
    }

    public static final class color {
        private color() {
        }

        public static final int act_background = 2131034139;
        public static final int alipay = 2131034140;
        public static final int bg_white = 2131034147;
        public static final int black = 2131034148;
        public static final int blue = 2131034149;
        public static final int color666 = 2131034163;
        public static final int colorAccent = 2131034164;
        public static final int colorBackground = 2131034165;
        public static final int colorBlack = 2131034166;
        public static final int colorBlue = 2131034167;
        public static final int colorGray = 2131034168;
        public static final int colorPrimary = 2131034169;
        public static final int colorPrimaryDark = 2131034170;
        public static final int colorWhite = 2131034171;
        public static final int color_1B85FF = 2131034172;
        public static final int f850_default_blue = 2131034217;
        public static final int gary = 2131034220;
        public static final int gray_lite = 2131034221;
        public static final int header_toast = 2131034222;
        public static final int header_toast_bg = 2131034223;
        public static final int header_toast_line = 2131034224;
        public static final int itemlist = 2131034227;
        public static final int offline_down_size = 2131034696;
        public static final int offline_down_title = 2131034697;
        public static final int offline_head_font = 2131034698;
        public static final int phone_bg = 2131034699;
        public static final int progress_background = 2131034708;
        public static final int purple_200 = 2131034709;
        public static final int purple_500 = 2131034710;
        public static final int purple_700 = 2131034711;
        public static final int taobao_black = 2131034725;
        public static final int teal_200 = 2131034726;
        public static final int teal_700 = 2131034727;
        public static final int textPrimary = 2131034731;
        public static final int translucent = 2131034734;
        public static final int transparent = 2131034735;
        public static final int wechat_pay = 2131034736;
        public static final int white = 2131034737;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_card = 2131165272;
        public static final int button = 2131165281;
        public static final int button_back = 2131165282;
        public static final int grey_button = 2131165288;
        public static final int ic_launcher_background = 2131165291;
        public static final int ic_launcher_foreground = 2131165292;
        public static final int ic_pay_alipay = 2131165300;
        public static final int ic_pay_wechat = 2131165301;
        public static final int ic_plan_checked = 2131165302;
        public static final int ic_plan_unchecked = 2131165303;
        public static final int icon = 2131165304;
        public static final int load = 2131165305;
        public static final int location = 2131165306;
        public static final int map_type = 2131165315;
        public static final int menu_about = 2131165326;
        public static final int menu_help = 2131165327;
        public static final int menu_me = 2131165328;
        public static final int menu_privacy = 2131165329;
        public static final int menu_protol = 2131165330;
        public static final int menu_share = 2131165331;
        public static final int menu_vip = 2131165332;
        public static final int pay_payed = 2131165356;
        public static final int pay_unpay = 2131165357;
        public static final int restart_button_normal = 2131165358;
        public static final int restart_button_pressed = 2131165359;
        public static final int round_corner = 2131165360;
        public static final int search_button_normal = 2131165361;
        public static final int search_button_pressed = 2131165362;
        public static final int shape_button = 2131165363;
        public static final int shape_button_alipay = 2131165364;
        public static final int shape_button_wechat = 2131165365;
        public static final int shape_white = 2131165366;
        public static final int tabbar_home = 2131165367;
        public static final int tabbar_me = 2131165368;
        public static final int tabbar_send = 2131165369;
        public static final int text_cursor_drawable = 2131165372;
        public static final int transparent = 2131165375;
        public static final int zoom_in = 2131165376;
        public static final int zoom_out = 2131165377;
    }

    public static final class id {
        private id() {
        }

        public static final int agreeRadio = 2131230791;
        public static final int btnLocation = 2131230819;
        public static final int btnMapType = 2131230820;
        public static final int btnZoomIn = 2131230821;
        public static final int btnZoomOut = 2131230822;
        public static final int btn_alipay = 2131230823;
        public static final int btn_change_pwd = 2131230824;
        public static final int btn_continue = 2131230825;
        public static final int btn_forget_pwd = 2131230826;
        public static final int btn_login = 2131230827;
        public static final int btn_loginout = 2131230828;
        public static final int btn_logoff = 2131230829;
        public static final int btn_modify_nickname = 2131230830;
        public static final int btn_modify_pwd = 2131230831;
        public static final int btn_refuse = 2131230832;
        public static final int btn_register = 2131230833;
        public static final int btn_send = 2131230834;
        public static final int buttonView = 2131230836;
        public static final int et_nickName = 2131230916;
        public static final int et_password = 2131230917;
        public static final int et_pay_price = 2131230918;
        public static final int et_phoneNumber = 2131230919;
        public static final int et_verify_code = 2131230920;
        public static final int firstPay = 2131230929;
        public static final int icon = 2131230952;
        public static final int icp = 2131230954;
        public static final int imageView = 2131230959;
        public static final int iv_plan_half = 2131230971;
        public static final int iv_plan_month = 2131230972;
        public static final int iv_plan_year = 2131230973;
        public static final int layoutView = 2131230978;
        public static final int listView = 2131230986;
        public static final int main_content = 2131230988;
        public static final int name = 2131231045;
        public static final int navigation = 2131231046;
        public static final int navigation_back = 2131231047;
        public static final int navigation_home = 2131231055;
        public static final int navigation_me = 2131231056;
        public static final int navigation_send = 2131231057;
        public static final int navigation_title = 2131231058;
        public static final int navigation_view = 2131231059;
        public static final int nick_title = 2131231063;
        public static final int pwd_title = 2131231094;
        public static final int radioGroup = 2131231096;
        public static final int restart_button = 2131231099;
        public static final int search_button = 2131231119;
        public static final int secondPay = 2131231127;
        public static final int splash_container = 2131231148;
        public static final int subtitle = 2131231169;
        public static final int thirdPay = 2131231205;
        public static final int tipsView = 2131231207;
        public static final int title = 2131231208;
        public static final int topView = 2131231214;
        public static final int total = 2131231215;
        public static final int tv_empty = 2131231225;
        public static final int tv_info = 2131231226;
        public static final int tv_nick_name = 2131231227;
        public static final int tv_password = 2131231228;
        public static final int tv_phoneNumber = 2131231229;
        public static final int tv_plan_half_origin = 2131231230;
        public static final int tv_plan_half_price = 2131231231;
        public static final int tv_plan_half_title = 2131231232;
        public static final int tv_plan_month_origin = 2131231233;
        public static final int tv_plan_month_price = 2131231234;
        public static final int tv_plan_month_title = 2131231235;
        public static final int tv_plan_year_origin = 2131231236;
        public static final int tv_plan_year_price = 2131231237;
        public static final int tv_plan_year_title = 2131231238;
        public static final int tv_privacy = 2131231239;
        public static final int tv_protol = 2131231240;
        public static final int tv_service_email = 2131231241;
        public static final int tv_vip_status = 2131231242;
        public static final int version = 2131231248;
        public static final int webview = 2131231257;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_change_pwd = 2131427356;
        public static final int activity_forget_pwd = 2131427357;
        public static final int activity_login = 2131427358;
        public static final int activity_logoff = 2131427359;
        public static final int activity_main = 2131427360;
        public static final int activity_pay = 2131427361;
        public static final int activity_pay_list = 2131427362;
        public static final int activity_register = 2131427363;
        public static final int activity_splash = 2131427364;
        public static final int activity_user = 2131427365;
        public static final int activity_webview = 2131427366;
        public static final int fragment_home = 2131427383;
        public static final int fragment_send = 2131427384;
        public static final int fragment_set = 2131427385;
        public static final int layout_about = 2131427386;
        public static final int layout_tips = 2131427387;
        public static final int pay_list_item = 2131427440;
        public static final int set_item = 2131427444;
        public static final int setting_list_item = 2131427445;
    }

    public static final class menu {
        private menu() {
        }

        public static final int navigation = 2131492866;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;
        public static final int icon = 2131558402;
    }

    public static final class string {
        private string() {
        }

        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131689499;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131689500;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131689501;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131689502;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131689503;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131689504;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131689505;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131689506;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131689507;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131689508;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131689509;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131689510;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131689511;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131689512;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131689513;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131689514;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131689515;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131689516;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131689517;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131689518;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131689519;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131689520;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131689521;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131689522;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131689523;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131689524;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131689525;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131689526;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131689527;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131689528;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131689529;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131689530;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131689531;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131689532;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131689533;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131689534;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131689535;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131689536;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131689537;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131689538;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131689539;
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131689540;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131689541;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131689542;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131689543;
        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131689544;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131689545;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131689546;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131689547;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131689548;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131689549;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131689550;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131689551;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131689552;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131689553;
        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131689554;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131689555;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131689556;
        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131689557;
        public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131689558;
        public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131689559;
        public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131689560;
        public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131689561;
        public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131689562;
        public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131689563;
        public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131689564;
        public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131689565;
        public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131689566;
        public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131689567;
        public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131689568;
        public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131689569;
        public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131689570;
        public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131689571;
        public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131689572;
        public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131689573;
        public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131689574;
        public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131689575;
        public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131689576;
        public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131689577;
        public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131689578;
        public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131689579;
        public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131689580;
        public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131689581;
        public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131689582;
        public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131689583;
        public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131689584;
        public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131689585;
        public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131689586;
        public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131689587;
        public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131689588;
        public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131689589;
        public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131689590;
        public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131689591;
        public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131689592;
        public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131689593;
        public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131689594;
        public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131689595;
        public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131689596;
        public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131689597;
        public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131689598;
        public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131689599;
        public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131689600;
        public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131689601;
        public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131689602;
        public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131689603;
        public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131689604;
        public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131689605;
        public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131689606;
        public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131689607;
        public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131689608;
        public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131689609;
        public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131689610;
        public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131689611;
        public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131689612;
        public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131689613;
        public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131689614;
        public static final int app_name = 2131689616;
        public static final int button_agree = 2131689620;
        public static final int button_refuse = 2131689621;
        public static final int content = 2131689627;
        public static final int privacy = 2131689721;
        public static final int protol = 2131689722;
        public static final int tab_home = 2131689725;
        public static final int tab_me = 2131689726;
        public static final int tab_send = 2131689727;
        public static final int title = 2131689728;
        public static final int vip_protol = 2131689729;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131755016;
        public static final int AppTheme_NoActionBar = 2131755017;
        public static final int CheckBoxStyle = 2131755286;
        public static final int SplashFullScreen = 2131755370;
        public static final int Theme_Express = 2131755512;
        public static final int Theme_Mapruler = 2131755513;
        public static final int popwindowAnimStyle = 2131756032;
    }

    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 2131886080;
    }
}
