package com.ralveza.handwriting;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_in_anim = 2130772003;
        public static final int dialog_out_anim = 2130772004;

        private anim() {
        }
    }

    public static final class array {
        public static final int model_type_name_arr = 2130903040;
        public static final int model_type_text_colors = 2130903041;
        public static final int moni_cont_type_arr = 2130903042;
        public static final int moni_param_type_arr = 2130903043;
        public static final int share_classname_arrs = 2130903044;
        public static final int share_icon_arrs = 2130903045;
        public static final int share_name_arrs = 2130903046;
        public static final int share_packname_arrs = 2130903047;

        private array() {
        }
    }

    public static final class attr {
        public static final int center_text = 2130968780;
        public static final int center_textcolor = 2130968781;
        public static final int head_back = 2130969100;
        public static final int left_image = 2130969356;
        public static final int right_drawable_image = 2130969951;
        public static final int right_image = 2130969952;
        public static final int right_text = 2130969953;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_bg = 2131099722;
        public static final int black = 2131099729;
        public static final int color_333 = 2131099765;
        public static final int color_666 = 2131099766;
        public static final int color_999 = 2131099767;
        public static final int color_model_text = 2131099769;
        public static final int member_detail_head = 2131100285;
        public static final int purpal = 2131100348;
        public static final int purple_200 = 2131100349;
        public static final int purple_500 = 2131100350;
        public static final int purple_700 = 2131100351;
        public static final int teal_200 = 2131100409;
        public static final int teal_700 = 2131100410;
        public static final int text_color_default = 2131100416;
        public static final int transparent = 2131100423;
        public static final int white = 2131100433;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_1 = 2131165368;
        public static final int dp_100 = 2131165370;
        public static final int dp_110 = 2131165371;
        public static final int dp_115 = 2131165372;
        public static final int dp_12 = 2131165373;
        public static final int dp_122 = 2131165374;
        public static final int dp_135 = 2131165375;
        public static final int dp_14 = 2131165376;
        public static final int dp_140 = 2131165377;
        public static final int dp_15 = 2131165378;
        public static final int dp_16 = 2131165379;
        public static final int dp_173 = 2131165380;
        public static final int dp_18 = 2131165381;
        public static final int dp_182 = 2131165382;
        public static final int dp_2 = 2131165383;
        public static final int dp_20 = 2131165384;
        public static final int dp_200 = 2131165385;
        public static final int dp_22 = 2131165386;
        public static final int dp_226 = 2131165387;
        public static final int dp_23 = 2131165388;
        public static final int dp_24 = 2131165389;
        public static final int dp_246 = 2131165390;
        public static final int dp_25 = 2131165391;
        public static final int dp_26 = 2131165392;
        public static final int dp_27 = 2131165393;
        public static final int dp_28 = 2131165394;
        public static final int dp_29 = 2131165395;
        public static final int dp_30 = 2131165396;
        public static final int dp_31 = 2131165397;
        public static final int dp_32 = 2131165398;
        public static final int dp_33 = 2131165399;
        public static final int dp_34 = 2131165400;
        public static final int dp_35 = 2131165401;
        public static final int dp_36 = 2131165402;
        public static final int dp_37 = 2131165403;
        public static final int dp_38 = 2131165404;
        public static final int dp_39 = 2131165405;
        public static final int dp_40 = 2131165407;
        public static final int dp_41 = 2131165408;
        public static final int dp_42 = 2131165409;
        public static final int dp_43 = 2131165410;
        public static final int dp_44 = 2131165411;
        public static final int dp_45 = 2131165412;
        public static final int dp_46 = 2131165413;
        public static final int dp_47 = 2131165414;
        public static final int dp_48 = 2131165415;
        public static final int dp_49 = 2131165416;
        public static final int dp_5 = 2131165417;
        public static final int dp_50 = 2131165418;
        public static final int dp_51 = 2131165419;
        public static final int dp_52 = 2131165420;
        public static final int dp_53 = 2131165421;
        public static final int dp_54 = 2131165422;
        public static final int dp_55 = 2131165423;
        public static final int dp_56 = 2131165424;
        public static final int dp_57 = 2131165425;
        public static final int dp_58 = 2131165426;
        public static final int dp_59 = 2131165427;
        public static final int dp_6 = 2131165428;
        public static final int dp_60 = 2131165429;
        public static final int dp_65 = 2131165430;
        public static final int dp_7 = 2131165431;
        public static final int dp_70 = 2131165432;
        public static final int dp_72 = 2131165433;
        public static final int dp_75 = 2131165434;
        public static final int dp_76 = 2131165435;
        public static final int dp_77 = 2131165436;
        public static final int dp_78 = 2131165437;
        public static final int dp_79 = 2131165438;
        public static final int dp_80 = 2131165439;
        public static final int dp_81 = 2131165440;
        public static final int dp_82 = 2131165441;
        public static final int dp_83 = 2131165442;
        public static final int dp_84 = 2131165443;
        public static final int dp_85 = 2131165444;
        public static final int dp_86 = 2131165445;
        public static final int dp_90 = 2131165446;
        public static final int dp_95 = 2131165447;
        public static final int sp_11 = 2131166073;
        public static final int sp_12 = 2131166074;
        public static final int sp_13 = 2131166075;
        public static final int sp_14 = 2131166076;
        public static final int sp_15 = 2131166077;
        public static final int sp_16 = 2131166078;
        public static final int sp_18 = 2131166079;
        public static final int statusbar_padding = 2131166080;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_member_good_selected = 2131231366;
        public static final int bg_member_good_normal = 2131231365;
        public static final int ic_member_pay_normal = 2131231030;
        public static final int ic_member_pay_selected = 2131231029;
        public static final int ic_pay_channel_normal = 2131231190;
        public static final int ic_pay_channel_selected = 2131231189;
        public static final int bg_vip_good_selected = 2131231680;
        public static final int bg_vip_good_normal = 2131231679;
        public static final int guide0 = 2131231100;
        public static final int guide1 = 2131231101;
        public static final int guide2 = 2131231102;
        public static final int btn_feedback_bg = 2131230952;
        public static final int edit_cursor = 2131230965;
        public static final int feedback_edit_bg = 2131230967;
        public static final int ic_launcher_foreground = 2131231000;
        public static final int selector_home_btn_bg = 2131231286;
        public static final int selector_item_param_bg = 2131231287;
        public static final int selector_model_text = 2131231288;
        public static final int selector_tab_paper_font = 2131231289;
        public static final int selector_tab_paper_group_left = 2131231290;
        public static final int selector_tab_paper_group_right = 2131231291;
        public static final int shape_btn_copy_bg = 2131231292;
        public static final int shape_btn_handle_complate_bg = 2131231293;
        public static final int shape_btn_search = 2131231294;
        public static final int shape_common_corners_14_white_bg = 2131231295;
        public static final int shape_common_white_bg = 2131231296;
        public static final int shape_corner_06_white_bg = 2131231297;
        public static final int shape_corner_06_white_line_bg = 2131231298;
        public static final int shape_corner_10_line_purple_bg = 2131231299;
        public static final int shape_corner_10_purple_dialog_bg = 2131231300;
        public static final int shape_corner_10_white_bg = 2131231301;
        public static final int shape_corners_06_white_bg = 2131231302;
        public static final int shape_dialog_purpal_bg = 2131231303;
        public static final int shape_dialog_select_photo_bg = 2131231304;
        public static final int shape_download_gradient_bg = 2131231305;
        public static final int shape_download_purple_line_bg = 2131231306;
        public static final int shape_half_oval_lavender_bg = 2131231307;
        public static final int shape_half_oval_orange_bg = 2131231308;
        public static final int shape_half_oval_purple_bg = 2131231309;
        public static final int shape_handle_download_bg = 2131231310;
        public static final int shape_handle_setting_bg = 2131231311;
        public static final int shape_home_cancel_btn = 2131231312;
        public static final int shape_home_sure_btn = 2131231313;
        public static final int shape_item_member_detail_bg = 2131231314;
        public static final int shape_item_member_detail_bg_selected = 2131231315;
        public static final int shape_line_kuang_bg = 2131231316;
        public static final int shape_member_desc_bg = 2131231317;
        public static final int shape_member_equity_bg = 2131231318;
        public static final int shape_mine_top_bg = 2131231319;
        public static final int shape_model_text_span_bg_normal = 2131231320;
        public static final int shape_model_text_span_bg_selected = 2131231321;
        public static final int shape_model_text_type_name_bg = 2131231322;
        public static final int shape_oval_gray_bg = 2131231323;
        public static final int shape_oval_purple_bg = 2131231324;
        public static final int shape_pay_type_bg = 2131231325;
        public static final int shape_radius_10_gray_bg = 2131231326;
        public static final int shape_radius_10_white_bg = 2131231327;
        public static final int shape_search_bg = 2131231328;
        public static final int shape_sure_pay_bg = 2131231329;
        public static final int shape_tab_indicator = 2131231330;
        public static final int shape_trans_60_corner_08_bg = 2131231331;
        public static final int shape_white_handle_btn_bg = 2131231332;
        public static final int tab_img0_selector = 2131231334;
        public static final int tab_img1_selector = 2131231335;
        public static final int bg_clean_text_idle = 2131231648;
        public static final int bg_clean_text_active = 2131231649;

        private drawable() {
        }
    }

    public static final class font {
        public static final int price = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int headerLayout = 2131362309;
        public static final int content = 2131362288;
        public static final int adContainer = 2131361883;
        public static final int bottom_layout = 2131362138;
        public static final int btn_submit = 2131362144;
        public static final int btn_tab_left = 2131362145;
        public static final int btn_tab_right = 2131362146;
        public static final int edit_model_text = 2131362234;
        public static final int edit_search_text = 2131362237;
        public static final int edt_message = 2131362241;
        public static final int edt_phone = 2131362242;
        public static final int fragment_content = 2131362273;
        public static final int frame_content = 2131362274;
        public static final int header_htv_righttext = 2131362296;
        public static final int header_layout = 2131362297;
        public static final int img_is_new = 2131362313;
        public static final int iv_alpha_minus = 2131362326;
        public static final int iv_alpha_plus = 2131362327;
        public static final int iv_arrow_left = 2131362329;
        public static final int iv_arrow_right = 2131362330;
        public static final int iv_blod_state = 2131362331;
        public static final int iv_close = 2131362332;
        public static final int iv_file_quality_01 = 2131362334;
        public static final int iv_file_quality_02 = 2131362335;
        public static final int iv_file_type_pdf = 2131362336;
        public static final int iv_file_type_photo = 2131362337;
        public static final int iv_font_img = 2131362338;
        public static final int iv_font_size_minus = 2131362339;
        public static final int iv_font_size_plus = 2131362340;
        public static final int iv_font_spacing_minus = 2131362341;
        public static final int iv_font_spacing_plus = 2131362342;
        public static final int iv_font_type_bg = 2131362343;
        public static final int iv_isvip = 2131362345;
        public static final int iv_italic_state = 2131362346;
        public static final int iv_logo = 2131362347;
        public static final int iv_margin_bottom_minus = 2131362348;
        public static final int iv_margin_bottom_plus = 2131362349;
        public static final int iv_margin_left_minus = 2131362350;
        public static final int iv_margin_left_plus = 2131362351;
        public static final int iv_margin_right_minus = 2131362352;
        public static final int iv_margin_right_plus = 2131362353;
        public static final int iv_margin_top_minus = 2131362354;
        public static final int iv_margin_top_plus = 2131362355;
        public static final int iv_member_equity_01 = 2131362356;
        public static final int iv_member_equity_02 = 2131362357;
        public static final int iv_member_equity_03 = 2131362358;
        public static final int iv_member_equity_04 = 2131362359;
        public static final int iv_member_icon = 2131362360;
        public static final int iv_member_icon2 = 2131362361;
        public static final int iv_progress = 2131362363;
        public static final int iv_row_spacing_minus = 2131362364;
        public static final int iv_row_spacing_plus = 2131362365;
        public static final int iv_search = 2131362366;
        public static final int iv_select = 2131362367;
        public static final int iv_setting = 2131362368;
        public static final int iv_share_icon = 2131362369;
        public static final int iv_top_logo = 2131362370;
        public static final int iv_type_bg = 2131362371;
        public static final int iv_type_select = 2131362372;
        public static final int iv_user_face = 2131362373;
        public static final int iv_vip_status = 2131362374;
        public static final int iv_watermark_bg = 2131362375;
        public static final int layout_account = 2131362958;
        public static final int layout_add_photo = 2131362959;
        public static final int layout_alpha_minus = 2131362960;
        public static final int layout_alpha_plus = 2131362961;
        public static final int layout_base_info = 2131362962;
        public static final int layout_bottom = 2131362963;
        public static final int layout_bottom_cont = 2131362964;
        public static final int layout_camera = 2131362965;
        public static final int layout_cancel = 2131362966;
        public static final int layout_constact = 2131362967;
        public static final int layout_edit_cont = 2131362968;
        public static final int layout_feedback = 2131362969;
        public static final int layout_file_quality_01 = 2131362970;
        public static final int layout_file_quality_02 = 2131362971;
        public static final int layout_file_type_01 = 2131362972;
        public static final int layout_file_type_02 = 2131362973;
        public static final int layout_font_size_minus = 2131362974;
        public static final int layout_font_size_plus = 2131362975;
        public static final int layout_font_spacing_minus = 2131362976;
        public static final int layout_font_spacing_plus = 2131362977;
        public static final int layout_fragment = 2131362978;
        public static final int layout_handle_cont = 2131362979;
        public static final int layout_item_cont = 2131362980;
        public static final int layout_item_paper = 2131362981;
        public static final int layout_login = 2131362982;
        public static final int layout_login_member_desc = 2131362983;
        public static final int layout_logout = 2131362984;
        public static final int layout_margin_bottom_minus = 2131362985;
        public static final int layout_margin_bottom_plus = 2131362986;
        public static final int layout_margin_left_minus = 2131362987;
        public static final int layout_margin_left_plus = 2131362988;
        public static final int layout_margin_right_minus = 2131362989;
        public static final int layout_margin_right_plus = 2131362990;
        public static final int layout_margin_top_minus = 2131362991;
        public static final int layout_margin_top_plus = 2131362992;
        public static final int layout_member_info = 2131362993;
        public static final int layout_member_time = 2131362994;
        public static final int layout_nologin_member = 2131362995;
        public static final int layout_photo = 2131362996;
        public static final int layout_privacy_policy = 2131362997;
        public static final int layout_result_error = 2131362998;
        public static final int layout_result_success = 2131362999;
        public static final int layout_row_spacing_minus = 2131363000;
        public static final int layout_row_spacing_plus = 2131363001;
        public static final int layout_set_adjustment = 2131363002;
        public static final int layout_set_font = 2131363003;
        public static final int layout_show_fontCont = 2131363004;
        public static final int layout_step_01 = 2131363005;
        public static final int layout_step_02 = 2131363006;
        public static final int layout_step_03 = 2131363007;
        public static final int layout_step_cont_01 = 2131363008;
        public static final int layout_step_cont_02 = 2131363009;
        public static final int layout_step_cont_03 = 2131363010;
        public static final int layout_step_num_01 = 2131363011;
        public static final int layout_step_num_02 = 2131363012;
        public static final int layout_step_num_03 = 2131363013;
        public static final int layout_user = 2131363014;
        public static final int layout_version = 2131363015;
        public static final int layout_vip_cont = 2131363016;
        public static final int linearRightView = 2131363025;
        public static final int ll_top_tab = 2131363031;
        public static final int modelTextRecycleView = 2131363070;
        public static final int recycleView = 2131363178;
        public static final int recyclerView = 2131363179;
        public static final int relative_root = 2131363182;
        public static final int share_recycler = 2131363217;
        public static final int splashAdContainer = 2131363235;
        public static final int tab_group_layout = 2131363266;
        public static final int tab_img1 = 2131363268;
        public static final int tab_img2 = 2131363269;
        public static final int tab_layout = 2131363270;
        public static final int tab_layout1 = 2131363271;
        public static final int tab_layout2 = 2131363272;
        public static final int tab_text1 = 2131363273;
        public static final int tab_text2 = 2131363274;
        public static final int titleCenterView = 2131363313;
        public static final int titleLeftView = 2131363315;
        public static final int titleRightView = 2131363316;
        public static final int tv_agree_hint = 2131363352;
        public static final int tv_app_privacy = 2131363356;
        public static final int tv_bottom_info = 2131363358;
        public static final int tv_btn_use = 2131363359;
        public static final int tv_cancel = 2131363360;
        public static final int tv_clear = 2131363361;
        public static final int tv_complate = 2131363362;
        public static final int tv_copy = 2131363363;
        public static final int tv_cost_price = 2131363364;
        public static final int tv_discount_price = 2131363370;
        public static final int tv_email = 2131363371;
        public static final int tv_font_alpha_title = 2131363373;
        public static final int tv_font_cont = 2131363374;
        public static final int tv_font_size_title = 2131363375;
        public static final int tv_font_spacing_title = 2131363376;
        public static final int tv_font_style_title = 2131363377;
        public static final int tv_handle_01 = 2131363379;
        public static final int tv_handle_02 = 2131363380;
        public static final int tv_handle_03 = 2131363381;
        public static final int tv_handle_cancel = 2131363382;
        public static final int tv_handle_delete = 2131363383;
        public static final int tv_handle_download = 2131363384;
        public static final int tv_handle_setting = 2131363385;
        public static final int tv_handle_sure = 2131363387;
        public static final int tv_handle_type_sure = 2131363388;
        public static final int tv_indent = 2131363389;
        public static final int tv_main_logo = 2131363391;
        public static final int tv_margin_bottom_title = 2131363392;
        public static final int tv_margin_left_title = 2131363393;
        public static final int tv_margin_right_title = 2131363394;
        public static final int tv_margin_top_title = 2131363395;
        public static final int tv_member_desc = 2131363396;
        public static final int tv_member_name = 2131363397;
        public static final int tv_member_tit = 2131363398;
        public static final int tv_model_name = 2131363400;
        public static final int tv_money_mark = 2131363401;
        public static final int tv_param_value = 2131363402;
        public static final int tv_paste = 2131363403;
        public static final int tv_pay_money = 2131363404;
        public static final int tv_reset_photo = 2131363410;
        public static final int tv_row_spacing_title = 2131363411;
        public static final int tv_search = 2131363412;
        public static final int tv_share_name = 2131363413;
        public static final int tv_show_alpha_size = 2131363414;
        public static final int tv_show_content = 2131363415;
        public static final int tv_show_expire_time = 2131363416;
        public static final int tv_show_font_size = 2131363417;
        public static final int tv_show_font_spacing_size = 2131363418;
        public static final int tv_show_margin_bottom_size = 2131363419;
        public static final int tv_show_margin_left_size = 2131363420;
        public static final int tv_show_margin_right_size = 2131363421;
        public static final int tv_show_margin_top_size = 2131363422;
        public static final int tv_show_money = 2131363423;
        public static final int tv_show_msg = 2131363424;
        public static final int tv_show_name = 2131363425;
        public static final int tv_show_progress = 2131363426;
        public static final int tv_show_row_spacing_size = 2131363427;
        public static final int tv_show_status = 2131363428;
        public static final int tv_step_num_01 = 2131363429;
        public static final int tv_step_num_02 = 2131363430;
        public static final int tv_step_num_03 = 2131363431;
        public static final int tv_step_title_01 = 2131363432;
        public static final int tv_step_title_02 = 2131363433;
        public static final int tv_step_title_03 = 2131363434;
        public static final int tv_sure = 2131363435;
        public static final int tv_sure_money = 2131363436;
        public static final int tv_text_color = 2131363437;
        public static final int tv_text_color_title = 2131363438;
        public static final int tv_text_size = 2131363439;
        public static final int tv_title = 2131363441;
        public static final int tv_type_name = 2131363442;
        public static final int tv_user_name = 2131363444;
        public static final int tv_version_name = 2131363445;
        public static final int tv_viewpager_count = 2131363446;
        public static final int viewPager = 2131363461;
        public static final int view_line_bg = 2131363462;
        public static final int view_normal_bg = 2131363463;
        public static final int view_select_bg = 2131363465;
        public static final int vp_content = 2131363476;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_account_manage = 2131558428;
        public static final int activity_feedback = 2131558429;
        public static final int activity_main = 2131558430;
        public static final int activity_main_02 = 2131558431;
        public static final int activity_member_detail = 2131558432;
        public static final int activity_mine = 2131558433;
        public static final int activity_photo_to_text = 2131558434;
        public static final int activity_search = 2131558435;
        public static final int activity_splash = 2131558436;
        public static final int activity_template_list = 2131558437;
        public static final int activity_test = 2131558438;
        public static final int common_header_layout = 2131558518;
        public static final int dialog_adjust_font = 2131558536;
        public static final int dialog_common_twobtn = 2131558538;
        public static final int dialog_down_load = 2131558539;
        public static final int dialog_photo_way = 2131558540;
        public static final int dialog_progress_layout = 2131558542;
        public static final int dialog_set_adjust_font = 2131558545;
        public static final int dialog_set_font = 2131558546;
        public static final int dialog_share_layout = 2131558547;
        public static final int dialog_text_color = 2131558548;
        public static final int fragment_home = 2131558552;
        public static final int fragment_home_step_01 = 2131558553;
        public static final int fragment_home_step_02 = 2131558554;
        public static final int fragment_home_step_02_left = 2131558555;
        public static final int fragment_home_step_02_right = 2131558556;
        public static final int fragment_home_step_03 = 2131558557;
        public static final int fragment_mine = 2131558558;
        public static final int item_custom_paper_gridview = 2131558560;
        public static final int item_font_type_gridview = 2131558561;
        public static final int item_home_tab = 2131558562;
        public static final int item_list_share = 2131558563;
        public static final int item_member_detail = 2131558564;
        public static final int item_model_text_listview = 2131558565;
        public static final int item_model_type_listview = 2131558566;
        public static final int item_popup_window_listview = 2131558567;
        public static final int item_text_type_font_color = 2131558568;
        public static final int item_viewpage_textmodel = 2131558569;
        public static final int layout_member_equity = 2131558720;
        public static final int layout_model_step_01 = 2131558721;
        public static final int layout_model_step_02 = 2131558722;
        public static final int layout_model_step_03 = 2131558723;
        public static final int layout_popup_listview = 2131558724;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int add_photo = 2131623936;
        public static final int app_icon = 2131623937;
        public static final int btn_01_normal = 2131623939;
        public static final int btn_01_selected = 2131623940;
        public static final int btn_02_normal = 2131623941;
        public static final int btn_02_selected = 2131623942;
        public static final int ic_account_more_arrow = 2131623943;
        public static final int ic_arrow = 2131623944;
        public static final int ic_arrow_left = 2131623945;
        public static final int ic_arrow_right = 2131623946;
        public static final int ic_dialog_close = 2131623948;
        public static final int ic_down_arrow_white = 2131623949;
        public static final int ic_home_member_icon = 2131623950;
        public static final int ic_launcher = 2131623951;
        public static final int ic_launcher_round = 2131623952;
        public static final int ic_left_top_rect = 2131623953;
        public static final int ic_main_logo = 2131623954;
        public static final int ic_main_setting = 2131623955;
        public static final int ic_member_arrow = 2131623956;
        public static final int ic_member_icon = 2131623957;
        public static final int ic_mine_contact = 2131623958;
        public static final int ic_mine_feedback = 2131623959;
        public static final int ic_mine_top_chatu = 2131623960;
        public static final int ic_mine_version = 2131623961;
        public static final int ic_mine_xieyi = 2131623962;
        public static final int ic_mine_yinsi = 2131623963;
        public static final int ic_model_text_selected = 2131623964;
        public static final int ic_open_member_bg = 2131623965;
        public static final int ic_orc_faliure = 2131623966;
        public static final int ic_pay_selected = 2131623967;
        public static final int ic_pay_wechat = 2131623968;
        public static final int ic_progress = 2131623969;
        public static final int ic_right_top_rect = 2131623970;
        public static final int ic_search_botoom_right = 2131623971;
        public static final int ic_search_logo = 2131623972;
        public static final int ic_search_top_left = 2131623973;
        public static final int icon_adjustment_adjustment = 2131623974;
        public static final int icon_adjustment_arrow = 2131623975;
        public static final int icon_adjustment_font = 2131623976;
        public static final int icon_close_dialog = 2131623977;
        public static final int icon_font_blod_nor = 2131623978;
        public static final int icon_font_blod_sel = 2131623979;
        public static final int icon_font_italic_nor = 2131623980;
        public static final int icon_font_italic_sel = 2131623981;
        public static final int icon_image_camera = 2131623982;
        public static final int icon_image_photo = 2131623983;
        public static final int icon_left_white_arrow = 2131623984;
        public static final int icon_login_right_arrow = 2131623985;
        public static final int icon_member_equity_01 = 2131623986;
        public static final int icon_member_equity_02 = 2131623987;
        public static final int icon_member_equity_03 = 2131623988;
        public static final int icon_member_equity_04 = 2131623989;
        public static final int icon_member_paper = 2131623990;
        public static final int icon_member_set_font = 2131623991;
        public static final int icon_mine_face_default = 2131623992;
        public static final int icon_num_minus = 2131623993;
        public static final int icon_num_plus = 2131623994;
        public static final int icon_order = 2131623995;
        public static final int icon_search = 2131623996;
        public static final int icon_seleted_font = 2131623997;
        public static final int icon_share_no = 2131623998;
        public static final int icon_share_qq = 2131623999;
        public static final int icon_share_weibo = 2131624000;
        public static final int icon_share_weichat = 2131624001;
        public static final int member_info_bg = 2131624003;
        public static final int model_text_01 = 2131624004;
        public static final int model_text_02 = 2131624005;
        public static final int model_text_03 = 2131624006;
        public static final int model_text_04 = 2131624007;
        public static final int model_text_05 = 2131624008;
        public static final int model_text_06 = 2131624009;
        public static final int model_text_07 = 2131624010;
        public static final int model_text_08 = 2131624011;
        public static final int model_text_09 = 2131624012;
        public static final int model_text_10 = 2131624013;
        public static final int model_text_11 = 2131624014;
        public static final int model_text_12 = 2131624015;
        public static final int model_text_13 = 2131624016;
        public static final int new_version_bg = 2131624017;
        public static final int photo_market = 2131624018;
        public static final int photo_market3 = 2131624019;
        public static final int photo_model_text_01 = 2131624020;
        public static final int photo_model_text_02 = 2131624021;
        public static final int photo_model_text_03 = 2131624022;
        public static final int photo_model_text_04 = 2131624023;
        public static final int photo_model_text_05 = 2131624024;
        public static final int photo_model_text_06 = 2131624025;
        public static final int photo_model_text_07 = 2131624026;
        public static final int photo_model_text_08 = 2131624027;
        public static final int sxt23 = 2131624028;
        public static final int un_member_bg = 2131624029;
        public static final int watermark_bg = 2131624030;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_main_name = 2131820634;
        public static final int app_name = 2131820635;
        public static final int app_welcome = 2131820636;
        public static final int btn_handle_download = 2131820644;
        public static final int btn_handle_setting = 2131820645;
        public static final int handwriting_step_01_title = 2131820676;
        public static final int handwriting_step_02_title = 2131820677;
        public static final int handwriting_step_03_title = 2131820678;
        public static final int tab_01_text = 2131820809;
        public static final int tab_02_text = 2131820810;
        public static final int text_clear = 2131820811;
        public static final int text_complate = 2131820812;
        public static final int text_indent = 2131820813;
        public static final int text_paste = 2131820814;
        public static final int text_sure = 2131820815;

        private string() {
        }
    }

    public static final class style {
        public static final int MemberPayDialogAnim = 2131886409;
        public static final int MemberCountdownDialogStyle = 2131886406;
        public static final int Dialog = 2131886360;
        public static final int MyTabLayoutTextAppearance = 2131886398;
        public static final int Theme_Handwriting = 2131886705;
        public static final int common_edit_bg_style = 2131887242;
        public static final int common_edit_font_style = 2131887243;
        public static final int common_edit_font_title_style = 2131887244;
        public static final int common_step_layout = 2131887245;
        public static final int common_step_num = 2131887246;
        public static final int common_step_title = 2131887247;
        public static final int dialogAnimation = 2131887248;
        public static final int tranDialog = 2131887255;
        public static final int bottomDialogAnimation = 2131887264;

        private style() {
        }
    }

    public static final class styleable {
        public static final int HeaderLayout_center_text = 0;
        public static final int HeaderLayout_center_textcolor = 1;
        public static final int HeaderLayout_head_back = 2;
        public static final int HeaderLayout_left_image = 3;
        public static final int HeaderLayout_right_drawable_image = 4;
        public static final int HeaderLayout_right_image = 5;
        public static final int HeaderLayout_right_text = 6;
        public static final int[] HeaderLayout = {R.attr.center_text, R.attr.center_textcolor, R.attr.head_back, R.attr.left_image, R.attr.right_drawable_image, R.attr.right_image, R.attr.right_text};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017155;
        public static final int data_extraction_rules = 2132017156;
        public static final int network_security_config = 2132017159;
        public static final int provider_paths = 2132017160;

        private xml() {
        }
    }
}
