package lisa.space.main;

public final class R {
    public static final class anim {
        public static final int imagesetbtnanim=0x7f040000;
    }
    public static final class attr {
        public static final int confirm_logout=0x7f01000c;
        public static final int done_button_background=0x7f010006;
        public static final int done_button_text=0x7f010004;
        public static final int extra_fields=0x7f010001;
        public static final int fetch_user_info=0x7f01000d;
        public static final int is_cropped=0x7f010011;
        public static final int login_text=0x7f01000e;
        public static final int logout_text=0x7f01000f;
        public static final int multi_select=0x7f010007;
        public static final int preset_size=0x7f010010;
        public static final int radius_in_meters=0x7f010008;
        public static final int results_limit=0x7f010009;
        public static final int search_text=0x7f01000a;
        public static final int show_pictures=0x7f010000;
        public static final int show_search_box=0x7f01000b;
        public static final int show_title_bar=0x7f010002;
        public static final int title_bar_background=0x7f010005;
        public static final int title_text=0x7f010003;
    }
    public static final class color {
        public static final int com_facebook_blue=0x7f080000;
        public static final int com_facebook_loginview_text_color=0x7f080004;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f080002;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f080001;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f080003;
    }
    public static final class dimen {
        public static final int com_facebook_loginview_height=0x7f090007;
        public static final int com_facebook_loginview_padding_bottom=0x7f090005;
        public static final int com_facebook_loginview_padding_left=0x7f090002;
        public static final int com_facebook_loginview_padding_right=0x7f090003;
        public static final int com_facebook_loginview_padding_top=0x7f090004;
        public static final int com_facebook_loginview_width=0x7f090006;
        public static final int com_facebook_loginview_text_size=0x7f090008;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f09000b;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09000a;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f090009;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f090001;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f090000;
    }
    public static final class drawable {
        public static final int black=0x7f020081;
        public static final int blue=0x7f020082;
        public static final int cap_delete=0x7f020000;
        public static final int color_icon=0x7f020001;
        public static final int com_facebook_button_check=0x7f020002;
        public static final int com_facebook_button_check_off=0x7f020003;
        public static final int com_facebook_button_check_on=0x7f020004;
        public static final int com_facebook_button_grey_focused=0x7f020005;
        public static final int com_facebook_button_grey_normal=0x7f020006;
        public static final int com_facebook_button_grey_pressed=0x7f020007;
        public static final int com_facebook_close=0x7f020008;
        public static final int com_facebook_icon=0x7f020009;
        public static final int com_facebook_list_divider=0x7f02000a;
        public static final int com_facebook_list_section_header_background=0x7f02000b;
        public static final int com_facebook_loginbutton_blue=0x7f02000c;
        public static final int com_facebook_loginbutton_blue_focused=0x7f02000d;
        public static final int com_facebook_loginbutton_blue_normal=0x7f02000e;
        public static final int com_facebook_loginbutton_blue_pressed=0x7f02000f;
        public static final int com_facebook_loginbutton_silver=0x7f020010;
        public static final int com_facebook_logo=0x7f020011;
        public static final int com_facebook_picker_item_background=0x7f020012;
        public static final int com_facebook_picker_list_focused=0x7f020013;
        public static final int com_facebook_picker_list_longpressed=0x7f020014;
        public static final int com_facebook_picker_list_pressed=0x7f020015;
        public static final int com_facebook_picker_list_selector=0x7f020016;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f020017;
        public static final int com_facebook_picker_list_selector_disabled=0x7f020018;
        public static final int com_facebook_picker_top_button=0x7f020019;
        public static final int com_facebook_place_default_icon=0x7f02001a;
        public static final int com_facebook_profile_default_icon=0x7f02001b;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f02001c;
        public static final int com_facebook_profile_picture_blank_square=0x7f02001d;
        public static final int com_facebook_top_background=0x7f02001e;
        public static final int com_facebook_top_button=0x7f02001f;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020020;
        public static final int fbshare=0x7f020021;
        public static final int ic_launcher=0x7f020022;
        public static final int imageinfobtn=0x7f020023;
        public static final int imageplaybtn=0x7f020024;
        public static final int imagesetbtn=0x7f020025;
        public static final int index_dot=0x7f020026;
        public static final int index_dot2=0x7f020027;
        public static final int msg_back=0x7f020028;
        public static final int msg_bg=0x7f020029;
        public static final int ooxx_icon=0x7f02002a;
        public static final int snakering_mark=0x7f02002b;
        public static final int snowman_darts_blood=0x7f02002c;
        public static final int snowman_darts_bloods=0x7f02002d;
        public static final int snowman_darts_bloodt=0x7f02002e;
        public static final int sr_bgset=0x7f02002f;
        public static final int sr_btn_one=0x7f020030;
        public static final int sr_btn_one_lr=0x7f020031;
        public static final int sr_color_fifth=0x7f020032;
        public static final int sr_color_fourth=0x7f020033;
        public static final int sr_color_one=0x7f020034;
        public static final int sr_color_sixth=0x7f020035;
        public static final int sr_color_third=0x7f020036;
        public static final int sr_color_two=0x7f020037;
        public static final int sr_cry_fifth=0x7f020038;
        public static final int sr_cry_fourth=0x7f020039;
        public static final int sr_cry_one=0x7f02003a;
        public static final int sr_cry_sixth=0x7f02003b;
        public static final int sr_cry_third=0x7f02003c;
        public static final int sr_cry_two=0x7f02003d;
        public static final int sr_dig_bg=0x7f02003e;
        public static final int sr_dig_no=0x7f02003f;
        public static final int sr_dig_ok=0x7f020040;
        public static final int sr_favorites=0x7f020041;
        public static final int sr_fire=0x7f020042;
        public static final int sr_fire_btn=0x7f020043;
        public static final int sr_gameover=0x7f020044;
        public static final int sr_hand_fifth=0x7f020045;
        public static final int sr_hand_fourth=0x7f020046;
        public static final int sr_hand_mark=0x7f020047;
        public static final int sr_hand_one=0x7f020048;
        public static final int sr_hand_sixth=0x7f020049;
        public static final int sr_hand_third=0x7f02004a;
        public static final int sr_hand_two=0x7f02004b;
        public static final int sr_info_back=0x7f02004c;
        public static final int sr_info_btndown=0x7f02004d;
        public static final int sr_info_mb=0x7f02004e;
        public static final int sr_info_next=0x7f02004f;
        public static final int sr_info_playo=0x7f020050;
        public static final int sr_info_playt=0x7f020051;
        public static final int sr_info_set=0x7f020052;
        public static final int sr_infobtn=0x7f020053;
        public static final int sr_luckypoint=0x7f020054;
        public static final int sr_mainbg=0x7f020055;
        public static final int sr_playbtdown=0x7f020056;
        public static final int sr_playbtn=0x7f020057;
        public static final int sr_quick=0x7f020058;
        public static final int sr_reci_one=0x7f020059;
        public static final int sr_reci_three=0x7f02005a;
        public static final int sr_reci_two=0x7f02005b;
        public static final int sr_replay=0x7f02005c;
        public static final int sr_restart=0x7f02005d;
        public static final int sr_sad=0x7f02005e;
        public static final int sr_set_bg=0x7f02005f;
        public static final int sr_set_btndown=0x7f020060;
        public static final int sr_set_ok=0x7f020061;
        public static final int sr_set_unbg=0x7f020062;
        public static final int sr_setbtn=0x7f020063;
        public static final int sr_setbtn_1=0x7f020064;
        public static final int sr_setbtn_2=0x7f020065;
        public static final int sr_setbtn_3=0x7f020066;
        public static final int sr_slower=0x7f020067;
        public static final int sr_snowman1=0x7f020068;
        public static final int sr_snowman2=0x7f020069;
        public static final int sr_snowman3=0x7f02006a;
        public static final int sr_snowman4=0x7f02006b;
        public static final int sr_snowman5=0x7f02006c;
        public static final int sr_snowman6=0x7f02006d;
        public static final int sr_snowman7=0x7f02006e;
        public static final int sr_snowmana2=0x7f02006f;
        public static final int sr_snowmana3=0x7f020070;
        public static final int sr_snowmana4=0x7f020071;
        public static final int sr_snowmana5=0x7f020072;
        public static final int sr_snowmana6=0x7f020073;
        public static final int sr_snowmana7=0x7f020074;
        public static final int sr_snowmana8=0x7f020075;
        public static final int sr_special_oq=0x7f020076;
        public static final int sr_special_or=0x7f020077;
        public static final int sr_special_rq=0x7f020078;
        public static final int sr_special_rr=0x7f020079;
        public static final int sr_through_btn=0x7f02007a;
        public static final int sr_victory=0x7f02007b;
        public static final int sr_welcome=0x7f02007c;
        public static final int sr_winlosebg=0x7f02007d;
        public static final int tblue=0x7f020084;
        public static final int tdarkgray=0x7f020086;
        public static final int tf=0x7f02008a;
        public static final int tfi=0x7f02008b;
        public static final int tgray=0x7f020085;
        public static final int tsxi=0x7f02008c;
        public static final int unlock=0x7f02007e;
        public static final int white=0x7f020080;
        public static final int yellow=0x7f020083;
        public static final int lightdardgreen=0x7f020087;
        public static final int darkgray=0x7f02007f;
        public static final int red=0x7f020088;
        public static final int lblue=0x7f020089;
    }
    public static final class id {
        public static final int com_facebook_login_activity_progress_bar=0x7f060005;
        public static final int com_facebook_picker_activity_circle=0x7f060004;
        public static final int com_facebook_picker_checkbox=0x7f060007;
        public static final int com_facebook_picker_checkbox_stub=0x7f06000b;
        public static final int com_facebook_picker_divider=0x7f06000f;
        public static final int com_facebook_picker_done_button=0x7f06000e;
        public static final int com_facebook_picker_image=0x7f060008;
        public static final int com_facebook_picker_list_section_header=0x7f06000c;
        public static final int com_facebook_picker_list_view=0x7f060003;
        public static final int com_facebook_picker_profile_pic_stub=0x7f060009;
        public static final int com_facebook_picker_row_activity_circle=0x7f060006;
        public static final int com_facebook_picker_title=0x7f06000a;
        public static final int com_facebook_picker_title_bar=0x7f060011;
        public static final int com_facebook_picker_title_bar_stub=0x7f060010;
        public static final int com_facebook_picker_top_bar=0x7f06000d;
        public static final int com_facebook_placepickerfragment_search_box_stub=0x7f060012;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f060017;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f060015;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f060016;
        public static final int large=0x7f060002;
        public static final int normal=0x7f060001;
        public static final int picker_subtitle=0x7f060014;
        public static final int search_box=0x7f060013;
        public static final int small=0x7f060000;
        public static final int viewGroup=0x7f06001a;
        public static final int guidePages=0x7f060019;
        public static final int imageplaybtn=0x7f06001c;
        public static final int imagesetbtn=0x7f06001d;
        public static final int imageinfobtn=0x7f06001e;
        public static final int srlinetv=0x7f06001f;
        public static final int srPlayLayout=0x7f060020;
        public static final int initspeedtv=0x7f060021;
        public static final int initspeedradio=0x7f060022;
        public static final int initspeedn=0x7f060023;
        public static final int initspeedq=0x7f060024;
        public static final int initspeeds=0x7f060025;
        public static final int specailratetimetv=0x7f060026;
        public static final int specialratetimeradio=0x7f060027;
        public static final int specialtimel=0x7f06002b;
        public static final int specialtimen=0x7f06002a;
        public static final int specialtimes=0x7f060029;
        public static final int victorytv=0x7f06002c;
        public static final int victoryno=0x7f06002e;
        public static final int victoryradio=0x7f06002d;
        public static final int victorythree=0x7f060030;
        public static final int victorytwo=0x7f06002f;
        public static final int bordertv=0x7f060031;
        public static final int borderradio=0x7f060032;
        public static final int borderopen=0x7f060033;
        public static final int borderclose=0x7f060034;
        public static final int infotv=0x7f060035;
        public static final int angeltv=0x7f060036;
        public static final int angelradio=0x7f060028;
        public static final int angeln=0x7f060037;
        public static final int angels=0x7f060038;
        public static final int angelt=0x7f060039;
        public static final int snakeRingtv=0x7f06003a;
        public static final int snakestyleradio=0x7f06003b;
        public static final int srstylen=0x7f06003c;
        public static final int srstylem=0x7f06003d;
        public static final int srstyleh=0x7f06003e;
        public static final int srstyleimage=0x7f06003f;
        public static final int srsetbtn=0x7f060040;
        public static final int srDiaLayout=0x7f060041;
        public static final int srDiabg=0x7f060042;
        public static final int srDiaNo=0x7f060043;
        public static final int srDiaOK=0x7f060044;
        public static final int srDiaMs=0x7f060045;
        public static final int srBackImage=0x7f060047;
        public static final int srInfoImage=0x7f060046;
        public static final int srNextImage=0x7f060048;
        public static final int emptyRight=0x7f06004a;
        public static final int snakeRingRight=0x7f060057;
        public static final int srStyleRn=0x7f060058;
        public static final int srStyleRm=0x7f060059;
        public static final int srStyleRh=0x7f06005a;
        public static final int srStyleRfourth=0x7f06005b;
        public static final int srstylefourth=0x7f060054;
        public static final int srstylefifth=0x7f060055;
        public static final int musicOn=0x7f06004f;
        public static final int srStyleRfifth=0x7f06005c;
        public static final int srStyleRsixth=0x7f06005d;
        public static final int srstyleLeftimage=0x7f06005f;
        public static final int musicOff=0x7f060050;
        public static final int srstyleLeftHandimage=0x7f06005e;
        public static final int srstyleRightimage=0x7f060061;
        public static final int srstyleRightHandimage=0x7f060060;
        public static final int srstylesixth=0x7f060056;
        public static final int relativeLayout1=0x7f06001b;
        public static final int linearLayout01=0x7f060018;
        public static final int musictv=0x7f06004e;
        public static final int relativeLayoutmain=0x7f060049;
        public static final int shocktv=0x7f06004b;
        public static final int shockopen=0x7f06004c;
        public static final int shockclose=0x7f06004d;
        public static final int soundtv=0x7f060051;
        public static final int soundOff=0x7f060053;
        public static final int soundOn=0x7f060052;
        public static final int srMainImage=0x7f060063;
        public static final int unLockBtn=0x7f060062;
    }
    public static final class layout {
        public static final int com_facebook_friendpickerfragment=0x7f030000;
        public static final int com_facebook_login_activity_layout=0x7f030001;
        public static final int com_facebook_picker_activity_circle_row=0x7f030002;
        public static final int com_facebook_picker_checkbox=0x7f030003;
        public static final int com_facebook_picker_image=0x7f030004;
        public static final int com_facebook_picker_list_row=0x7f030005;
        public static final int com_facebook_picker_list_section_header=0x7f030006;
        public static final int com_facebook_picker_search_box=0x7f030007;
        public static final int com_facebook_picker_title_bar=0x7f030008;
        public static final int com_facebook_picker_title_bar_stub=0x7f030009;
        public static final int com_facebook_placepickerfragment=0x7f03000a;
        public static final int com_facebook_placepickerfragment_list_row=0x7f03000b;
        public static final int com_facebook_usersettingsfragment=0x7f03000c;
        public static final int guide_main=0x7f03000d;
        public static final int main=0x7f03000e;
        public static final int playscreen=0x7f03000f;
        public static final int setstyle=0x7f030010;
        public static final int srdialogstyle=0x7f030011;
        public static final int srinfoimage=0x7f030012;
        public static final int srsetstyle=0x7f030013;
        public static final int welcomeimage=0x7f030014;
    }
    public static final class raw {
        public static final int sr_bgmusic=0x7f050000;
        public static final int sr_btnmusic=0x7f050001;
        public static final int sr_failed=0x7f050002;
        public static final int sr_lost=0x7f050003;
        public static final int sr_pause=0x7f050004;
    }
    public static final class string {
        public static final int angel_point=0x7f07002b;
        public static final int angel_point_normal=0x7f07002c;
        public static final int angel_point_seven=0x7f07002d;
        public static final int angel_point_ten=0x7f07002e;
        public static final int app_download=0x7f07001b;
        public static final int app_name=0x7f07001a;
        public static final int com_facebook_choose_friends=0x7f07000f;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f070000;
        public static final int com_facebook_internet_permission_error_message=0x7f070013;
        public static final int com_facebook_internet_permission_error_title=0x7f070012;
        public static final int com_facebook_loading=0x7f070011;
        public static final int com_facebook_loginview_cancel_action=0x7f070006;
        public static final int com_facebook_loginview_log_in_button=0x7f070002;
        public static final int com_facebook_loginview_log_out_action=0x7f070005;
        public static final int com_facebook_loginview_log_out_button=0x7f070001;
        public static final int com_facebook_loginview_logged_in_as=0x7f070003;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f070004;
        public static final int com_facebook_logo_content_description=0x7f070007;
        public static final int com_facebook_nearby=0x7f070010;
        public static final int com_facebook_picker_done_button_text=0x7f07000e;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f07000c;
        public static final int com_facebook_placepicker_subtitle_format=0x7f07000b;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f07000d;
        public static final int com_facebook_requesterror_password_changed=0x7f070016;
        public static final int com_facebook_requesterror_permissions=0x7f070018;
        public static final int com_facebook_requesterror_reconnect=0x7f070017;
        public static final int com_facebook_requesterror_relogin=0x7f070015;
        public static final int com_facebook_requesterror_web_login=0x7f070014;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f070008;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f070009;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f07000a;
        public static final int hello=0x7f070019;
        public static final int init_speed=0x7f07001c;
        public static final int init_speed_normal=0x7f07001d;
        public static final int init_speed_quick=0x7f07001e;
        public static final int init_speed_slower=0x7f07001f;
        public static final int special_time=0x7f070020;
        public static final int special_time_long=0x7f070023;
        public static final int special_time_normal=0x7f070021;
        public static final int special_time_short=0x7f070022;
        public static final int victory_conditions=0x7f070024;
        public static final int victory_conditions_none=0x7f070025;
        public static final int victory_conditions_three=0x7f070027;
        public static final int victory_conditions_two=0x7f070026;
        public static final int wall=0x7f070028;
        public static final int wall_close=0x7f07002a;
        public static final int wall_open=0x7f070029;
        public static final int shock=0x7f07002f;
        public static final int shock_close=0x7f070031;
        public static final int shock_open=0x7f070030;
        public static final int music=0x7f070032;
        public static final int music_off=0x7f070034;
        public static final int music_on=0x7f070033;
        public static final int sound=0x7f070035;
        public static final int sound_off=0x7f070037;
        public static final int sound_on=0x7f070036;
        public static final int left_type=0x7f070038;
        public static final int left_type_five=0x7f07003d;
        public static final int left_type_one=0x7f070039;
        public static final int left_type_six=0x7f07003e;
        public static final int left_type_thour=0x7f07003c;
        public static final int left_type_three=0x7f07003b;
        public static final int left_type_two=0x7f07003a;
        public static final int right_type=0x7f07003f;
        public static final int right_type_five=0x7f070044;
        public static final int right_type_one=0x7f070040;
        public static final int right_type_six=0x7f070045;
        public static final int right_type_thour=0x7f070043;
        public static final int right_type_three=0x7f070042;
        public static final int right_type_two=0x7f070041;
    }
    public static final class style {
        public static final int com_facebook_loginview_default_style=0x7f0a0000;
        public static final int com_facebook_loginview_silver_style=0x7f0a0001;
        public static final int dialog=0x7f0a0002;
    }
    public static final class styleable {
        public static final int com_facebook_friend_picker_fragment_multi_select=0;
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010007
        };
        public static final int com_facebook_login_view_confirm_logout=0;
        public static final int com_facebook_login_view_fetch_user_info=1;
        public static final int com_facebook_login_view_login_text=2;
        public static final int com_facebook_login_view_logout_text=3;
        public static final int[] com_facebook_login_view = {
            0x7f01000c,
            0x7f01000d,
            0x7f01000e,
            0x7f01000f
        };
        public static final int com_facebook_picker_fragment_done_button_background=6;
        public static final int com_facebook_picker_fragment_done_button_text=4;
        public static final int com_facebook_picker_fragment_extra_fields=1;
        public static final int com_facebook_picker_fragment_show_pictures=0;
        public static final int com_facebook_picker_fragment_show_title_bar=2;
        public static final int com_facebook_picker_fragment_title_bar_background=5;
        public static final int com_facebook_picker_fragment_title_text=3;
        public static final int[] com_facebook_picker_fragment = {
            0x7f010000,
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005,
            0x7f010006
        };
        public static final int com_facebook_place_picker_fragment_radius_in_meters=0;
        public static final int com_facebook_place_picker_fragment_results_limit=1;
        public static final int com_facebook_place_picker_fragment_search_text=2;
        public static final int com_facebook_place_picker_fragment_show_search_box=3;
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010008,
            0x7f010009,
            0x7f01000a,
            0x7f01000b
        };
        public static final int com_facebook_profile_picture_view_is_cropped=1;
        public static final int com_facebook_profile_picture_view_preset_size=0;
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010010,
            0x7f010011
        };
    }
}
