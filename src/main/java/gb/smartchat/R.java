package gb.smartchat;

public final class R {
    private R() {}

    public static final class anim {
        public static final int slide_in_left = 2130772008;
        public static final int slide_in_right = 2130772009;
        public static final int slide_out_left = 2130772010;
        public static final int slide_out_right = 2130772011;

        private anim() {}
    }

    public static final class bool {
        public static final int tablet = 2131034120;

        private bool() {}
    }

    public static final class color {
        public static final int black = 2131099684;
        public static final int divider = 2131099776;
        public static final int gray = 2131099787;
        public static final int gray_suit = 2131099797;
        public static final int mischka = 2131100128;
        public static final int navigation_bar_color = 2131100180;
        public static final int purple_200 = 2131100210;
        public static final int purple_500 = 2131100211;
        public static final int purple_700 = 2131100212;
        public static final int purple_heart = 2131100214;
        public static final int razzmatazz = 2131100216;
        public static final int santas_gray = 2131100231;
        public static final int shakespeare = 2131100242;
        public static final int status_bar_color = 2131100253;
        public static final int teal_200 = 2131100261;
        public static final int teal_700 = 2131100262;
        public static final int white = 2131100282;
        public static final int wild_sand = 2131100284;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_attachment = 2131230829;
        public static final int bg_chat_unread_counter = 2131230834;
        public static final int bg_date_header = 2131230844;
        public static final int bg_doc_progress = 2131230845;
        public static final int bg_msg_incoming = 2131230868;
        public static final int bg_msg_outgoing = 2131230869;
        public static final int bg_photo_attachment = 2131230876;
        public static final int bg_photo_progress = 2131230877;
        public static final int btn_send = 2131230916;
        public static final int group_avatar_placeholder = 2131230980;
        public static final int ic_arrow_back_purple_24 = 2131230988;
        public static final int ic_arrow_forward_white_24 = 2131230991;
        public static final int ic_attach_24 = 2131230997;
        public static final int ic_baseline_arrow_back_24 = 2131231002;
        public static final int ic_baseline_check_24 = 2131231003;
        public static final int ic_baseline_close_24 = 2131231004;
        public static final int ic_baseline_insert_drive_file_24 = 2131231005;
        public static final int ic_close_red_24 = 2131231040;
        public static final int ic_close_white_24 = 2131231042;
        public static final int ic_copy_24 = 2131231044;
        public static final int ic_create_chat_24 = 2131231049;
        public static final int ic_delete_24 = 2131231052;
        public static final int ic_doc_14 = 2131231061;
        public static final int ic_doc_40 = 2131231062;
        public static final int ic_done_white_24 = 2131231064;
        public static final int ic_double_check_12 = 2131231066;
        public static final int ic_double_check_colored_12 = 2131231067;
        public static final int ic_download_24 = 2131231068;
        public static final int ic_download_40 = 2131231069;
        public static final int ic_edit_24 = 2131231071;
        public static final int ic_group_photo_96 = 2131231092;
        public static final int ic_group_profile_add_member = 2131231093;
        public static final int ic_group_profile_archive_chat = 2131231094;
        public static final int ic_group_profile_leave_chat = 2131231095;
        public static final int ic_group_profile_search = 2131231096;
        public static final int ic_group_profile_unarchive_chat = 2131231097;
        public static final int ic_img_14 = 2131231103;
        public static final int ic_kb_right_24 = 2131231108;
        public static final int ic_launcher_background_chat = 2131231110;
        public static final int ic_launcher_foreground_chat = 2131231112;
        public static final int ic_link_40 = 2131231114;
        public static final int ic_one_check_12 = 2131231147;
        public static final int ic_pin_24 = 2131231155;
        public static final int ic_popup_delete_24 = 2131231159;
        public static final int ic_quote_24 = 2131231171;
        public static final int ic_radio_active_24 = 2131231172;
        public static final int ic_radio_inactive_24 = 2131231173;
        public static final int ic_scroll_down_40 = 2131231182;
        public static final int ic_search_purple_24 = 2131231186;
        public static final int ic_send_24 = 2131231188;
        public static final int ic_send_24_colored = 2131231189;
        public static final int ic_share_24 = 2131231192;
        public static final int ic_star_outline_24 = 2131231203;
        public static final int ic_time_12 = 2131231206;
        public static final int ic_unarchive_24 = 2131231209;
        public static final int profile_avatar_placeholder = 2131231266;

        private drawable() {}
    }

    public static final class font {
        public static final int gerbera_medium = 2131296259;
        public static final int gerbera_regular = 2131296260;

        private font() {}
    }

    public static final class id {
        public static final int action_archive = 2131361845;
        public static final int action_archive_messages = 2131361846;
        public static final int action_close_chats = 2131361854;
        public static final int action_copy = 2131361857;
        public static final int action_delete = 2131361858;
        public static final int action_delete_member = 2131361859;
        public static final int action_download = 2131361861;
        public static final int action_edit = 2131361862;
        public static final int action_favorite_messages = 2131361863;
        public static final int action_pin = 2131361870;
        public static final int action_quote = 2131361871;
        public static final int action_share = 2131361873;
        public static final int action_to_favorites = 2131361875;
        public static final int action_unarchive = 2131361876;
        public static final int action_unpin = 2131361877;
        public static final int action_user_profile = 2131361878;
        public static final int appBarLayout = 2131361903;
        public static final int app_bar_layout = 2131361904;
        public static final int app_bar_layout_2 = 2131361905;
        public static final int btn_action = 2131361962;
        public static final int btn_add_members = 2131361963;
        public static final int btn_archive = 2131361965;
        public static final int btn_attach = 2131361966;
        public static final int btn_back = 2131361968;
        public static final int btn_clear_query = 2131361970;
        public static final int btn_continue = 2131361973;
        public static final int btn_create_chat = 2131361974;
        public static final int btn_detach = 2131361976;
        public static final int btn_editing_close = 2131361979;
        public static final int btn_empty_retry = 2131361980;
        public static final int btn_leave_chat = 2131361986;
        public static final int btn_quoted_close = 2131361995;
        public static final int btn_scroll_down = 2131362002;
        public static final int btn_send = 2131362005;
        public static final int btn_share = 2131362006;
        public static final int chat_info_layout = 2131362047;
        public static final int collapsing_toolbar = 2131362088;
        public static final int container = 2131362096;
        public static final int content = 2131362104;
        public static final int coordinator = 2131362114;
        public static final int divider = 2131362178;
        public static final int divider1 = 2131362179;
        public static final int divider2 = 2131362180;
        public static final int divider_bot = 2131362181;
        public static final int divider_top = 2131362186;
        public static final int et_group_name = 2131362228;
        public static final int et_input = 2131362229;
        public static final int et_name = 2131362232;
        public static final int et_search = 2131362237;
        public static final int fake_toolbar = 2131362247;
        public static final int fragment_container = 2131362271;
        public static final int guideline3 = 2131362330;
        public static final int guideline4 = 2131362331;
        public static final int iv_action = 2131362394;
        public static final int iv_attachment_photo = 2131362398;
        public static final int iv_avatar = 2131362399;
        public static final int iv_chat_avatar = 2131362403;
        public static final int iv_doc_icon = 2131362416;
        public static final int iv_file = 2131362424;
        public static final int iv_icon = 2131362434;
        public static final int iv_image = 2131362435;
        public static final int iv_partner_avatar = 2131362447;
        public static final int iv_partner_icon = 2131362448;
        public static final int iv_photo = 2131362450;
        public static final int iv_pin = 2131362451;
        public static final int iv_profile_avatar = 2131362452;
        public static final int iv_send_status = 2131362458;
        public static final int iv_status = 2131362465;
        public static final int label_editing = 2131362478;
        public static final int layout_avatar = 2131362482;
        public static final int layout_input = 2131362486;
        public static final int linear_layout = 2131362497;
        public static final int profile_content = 2131362695;
        public static final int profile_info_layout = 2131362696;
        public static final int progress_bar_file = 2131362699;
        public static final int progress_bar_photo = 2131362700;
        public static final int rv_chat = 2131362767;
        public static final int rv_chat_list = 2131362768;
        public static final int rv_contacts = 2131362770;
        public static final int rv_content = 2131362771;
        public static final int rv_mentions = 2131362781;
        public static final int rv_search_results = 2131362791;
        public static final int rv_store_info = 2131362792;
        public static final int scroll_view = 2131362812;
        public static final int search = 2131362814;
        public static final int search_with_action = 2131362828;
        public static final int tab_layout = 2131362940;
        public static final int til_group_name = 2131363000;
        public static final int til_name = 2131363002;
        public static final int toolbar = 2131363014;
        public static final int tv_agent_name = 2131363061;
        public static final int tv_chat_name = 2131363070;
        public static final int tv_content = 2131363074;
        public static final int tv_creator = 2131363078;
        public static final int tv_date = 2131363079;
        public static final int tv_department = 2131363086;
        public static final int tv_doc_name = 2131363092;
        public static final int tv_doc_size = 2131363093;
        public static final int tv_edited = 2131363095;
        public static final int tv_editing_message = 2131363096;
        public static final int tv_file_name = 2131363104;
        public static final int tv_file_size = 2131363105;
        public static final int tv_group_name = 2131363115;
        public static final int tv_last_msg_date = 2131363122;
        public static final int tv_last_msg_sender_name = 2131363123;
        public static final int tv_last_msg_text = 2131363124;
        public static final int tv_link = 2131363126;
        public static final int tv_member_count = 2131363128;
        public static final int tv_message = 2131363129;
        public static final int tv_name = 2131363131;
        public static final int tv_online = 2131363139;
        public static final int tv_partner_name = 2131363145;
        public static final int tv_phone = 2131363153;
        public static final int tv_position = 2131363154;
        public static final int tv_profile_name = 2131363156;
        public static final int tv_quoted_message = 2131363165;
        public static final int tv_quoted_person = 2131363166;
        public static final int tv_sender_name = 2131363182;
        public static final int tv_size_and_date = 2131363186;
        public static final int tv_store_name = 2131363189;
        public static final int tv_subtitle = 2131363193;
        public static final int tv_time = 2131363204;
        public static final int tv_title = 2131363206;
        public static final int tv_unread_counter = 2131363212;
        public static final int tv_unread_message_count = 2131363213;
        public static final int view_attachment = 2131363246;
        public static final int view_bot = 2131363249;
        public static final int view_doc_attachment = 2131363258;
        public static final int view_editing_message = 2131363260;
        public static final int view_empty_error = 2131363261;
        public static final int view_file_attachment = 2131363263;
        public static final int view_pager = 2131363268;
        public static final int view_quot = 2131363273;
        public static final int view_quoted_message = 2131363274;
        public static final int view_top = 2131363277;

        private id() {}
    }

    public static final class layout {
        public static final int activity_smart_chat = 2131558430;
        public static final int fragment_chat = 2131558473;
        public static final int fragment_chat_list = 2131558474;
        public static final int fragment_chat_list_search = 2131558475;
        public static final int fragment_chat_profile = 2131558476;
        public static final int fragment_chat_profile_page = 2131558477;
        public static final int fragment_contact_profile = 2131558479;
        public static final int fragment_create_chat = 2131558483;
        public static final int fragment_group_complete = 2131558494;
        public static final int fragment_image_viewer = 2131558496;
        public static final int fragment_progress = 2131558514;
        public static final int fragment_select_store_info = 2131558531;
        public static final int fragment_user_profile = 2131558540;
        public static final int fragment_username_missing = 2131558541;
        public static final int item_chat = 2131558549;
        public static final int item_chat_contact = 2131558550;
        public static final int item_chat_date_header = 2131558551;
        public static final int item_chat_msg_incoming = 2131558552;
        public static final int item_chat_msg_outgoing = 2131558553;
        public static final int item_chat_msg_system = 2131558554;
        public static final int item_chat_profile_doc = 2131558555;
        public static final int item_chat_profile_link = 2131558556;
        public static final int item_chat_profile_media = 2131558557;
        public static final int item_chat_profile_member = 2131558558;
        public static final int item_chat_typing = 2131558559;
        public static final int item_contact_group = 2131558561;
        public static final int item_error = 2131558569;
        public static final int item_group_complete_info = 2131558579;
        public static final int item_mention = 2131558580;
        public static final int item_progress = 2131558592;
        public static final int item_store_info = 2131558611;

        private layout() {}
    }

    public static final class menu {
        public static final int archive_messages = 2131623936;
        public static final int arhcive = 2131623937;
        public static final int close_chats = 2131623938;
        public static final int copy = 2131623939;
        public static final int delete = 2131623940;
        public static final int delete_member = 2131623941;
        public static final int download = 2131623942;
        public static final int edit = 2131623943;
        public static final int favorite_messages = 2131623944;
        public static final int pin = 2131623958;
        public static final int quote = 2131623959;
        public static final int search = 2131623961;
        public static final int search_with_action = 2131623962;
        public static final int share = 2131623963;
        public static final int to_favorites = 2131623964;
        public static final int unarhcive = 2131623965;
        public static final int unpin = 2131623966;
        public static final int user_profile = 2131623967;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher_chat = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class string {
        public static final int add = 2131886114;
        public static final int add_members = 2131886116;
        public static final int app_name = 2131886135;
        public static final int archive = 2131886140;
        public static final int archive_chat_dialog_message = 2131886141;
        public static final int archive_chat_error = 2131886142;
        public static final int archive_error = 2131886143;
        public static final int archive_messages = 2131886144;
        public static final int attach = 2131886145;
        public static final int base_error_message = 2131886163;
        public static final int camera = 2131886183;
        public static final int cancel = 2131886185;
        public static final int chats = 2131886199;
        public static final int clear = 2131886213;
        public static final int close = 2131886226;
        public static final int close_chats = 2131886227;
        public static final int connection_error = 2131886256;
        public static final int contacts = 2131886258;
        public static final int continue_text = 2131886261;
        public static final int copy = 2131886265;
        public static final int create_chat = 2131886276;
        public static final int create_group = 2131886277;
        public static final int creator = 2131886278;
        public static final int d_members = 2131886281;
        public static final int delete = 2131886291;
        public static final int delete_member = 2131886295;
        public static final int delete_member_error = 2131886296;
        public static final int detach = 2131886329;
        public static final int documents = 2131886335;
        public static final int download = 2131886337;
        public static final int edit = 2131886340;
        public static final int edited = 2131886341;
        public static final int editing = 2131886342;
        public static final int favorite_messages = 2131886385;
        public static final int file_open_error = 2131886388;
        public static final int files = 2131886389;
        public static final int gallery = 2131886405;
        public static final int group_name = 2131886425;
        public static final int image = 2131886447;
        public static final int leave_chat = 2131886472;
        public static final int leave_chat_dialog_message = 2131886473;
        public static final int leave_chat_error = 2131886474;
        public static final int links = 2131886506;
        public static final int media = 2131886541;
        public static final int member_count_d = 2131886542;
        public static final int members = 2131886543;
        public static final int message = 2131886544;
        public static final int name = 2131886590;
        public static final int new_group = 2131886593;
        public static final int no = 2131886599;
        public static final int no_connection = 2131886604;
        public static final int offline = 2131886623;
        public static final int ok = 2131886625;
        public static final int online = 2131886628;
        public static final int outgoing_status = 2131886660;
        public static final int partner_selection = 2131886661;
        public static final int permission_required = 2131886675;
        public static final int photo = 2131886682;
        public static final int pin = 2131886687;
        public static final int pin_error = 2131886688;
        public static final int profile = 2131886701;
        public static final int profile_error = 2131886702;
        public static final int quote = 2131886724;
        public static final int refreshing = 2131886736;
        public static final int retry = 2131886759;
        public static final int search = 2131886786;
        public static final int select_members = 2131886808;
        public static final int send = 2131886818;
        public static final int share = 2131886833;
        public static final int to_favorites = 2131886877;
        public static final int today = 2131886879;
        public static final int typing_users_s = 2131886897;
        public static final int unarchive = 2131886899;
        public static final int unarchive_chat_dialog_message = 2131886900;
        public static final int unarchive_error = 2131886901;
        public static final int unknown_error = 2131886906;
        public static final int unpin = 2131886913;
        public static final int unpin_error = 2131886914;
        public static final int upload_photo = 2131886919;
        public static final int upload_photo_error = 2131886920;
        public static final int user_missing_message = 2131886925;
        public static final int username_missing_message = 2131886928;
        public static final int waiting_for_network = 2131886937;
        public static final int yes = 2131886953;
        public static final int yesterday = 2131886954;

        private string() {}
    }

    public static final class style {
        public static final int AppBarStyle = 2131951627;
        public static final int AppTheme_FullScreenDialog = 2131951637;
        public static final int Body1 = 2131951865;
        public static final int Body2 = 2131951866;
        public static final int Body3 = 2131951867;
        public static final int Body4 = 2131951868;
        public static final int Caption1 = 2131951869;
        public static final int Caption2 = 2131951870;
        public static final int Caption3 = 2131951871;
        public static final int H3 = 2131951884;
        public static final int H4 = 2131951885;
        public static final int ProgressDialogTheme = 2131951956;
        public static final int Subtitle1 = 2131952000;
        public static final int Theme_SmartChat = 2131952176;
        public static final int actionOverflowButtonStyle = 2131952435;

        private style() {}
    }

    public static final class xml {
        public static final int smart_chat_file_paths = 2132082693;
        public static final int smart_chat_image_file_paths = 2132082694;

        private xml() {}
    }
}
