package net.zalvifen.ntripclient;

/**
 * リソース ID を保持します。
 * このクラスは、自動生成されるものです。
 */
public final class R {

    public static final class array {
        public static final int spinner_receiver_settings=0x7f030000;
        private array() {
        }
    }

    public static final class color {
        public static final int black=0x7f060021;
        public static final int colorAccent=0x7f06002f;
        public static final int colorPrimary=0x7f060030;
        public static final int colorPrimaryDark=0x7f060031;
        public static final int color_divider=0x7f060032;
        public static final int gray_background=0x7f06006c;
        public static final int state_pressed=0x7f060259;
        public static final int white=0x7f060265;
        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_bluetooth=0x7f08007a;
        public static final int ic_bluetooth_blue=0x7f08007b;
        public static final int ic_bluetooth_red=0x7f08007c;
        public static final int ic_car=0x7f08007d;
        public static final int ic_computer=0x7f08007f;
        public static final int ic_favorite=0x7f080080;
        public static final int ic_file_add=0x7f080081;
        public static final int ic_files=0x7f080082;
        public static final int ic_headset=0x7f080083;
        public static final int ic_home=0x7f080084;
        public static final int ic_information=0x7f080085;
        public static final int ic_launcher_background=0x7f080087;
        public static final int ic_launcher_foreground=0x7f080088;
        public static final int ic_log_settings=0x7f080089;
        public static final int ic_mic=0x7f08008d;
        public static final int ic_ntrip_blue=0x7f080092;
        public static final int ic_ntrip_red=0x7f080093;
        public static final int ic_ntrpt_settings=0x7f080094;
        public static final int ic_phone=0x7f080095;
        public static final int ic_print=0x7f080096;
        public static final int ic_receiver_settings=0x7f080097;
        public static final int ic_search=0x7f080098;
        public static final int ic_settings=0x7f080099;
        public static final int ic_tv=0x7f08009a;
        public static final int ic_videocam=0x7f08009b;
        public static final int ic_videogame=0x7f08009c;
        public static final int ic_watch=0x7f08009d;
        public static final int ripple_button=0x7f0800c7;
        public static final int selector_rounded_corners_button=0x7f0800c8;
        private drawable() {
        }
    }

    public static final class id {
        public static final int action_nav_ntrip_to_nav_profiles=0x7f090043;
        public static final int action_nav_receiver_to_nav_bluetooth=0x7f090044;
        public static final int action_nav_settings_to_nav_log=0x7f090045;
        public static final int action_nav_settings_to_nav_ntrip=0x7f090046;
        public static final int action_nav_settings_to_nav_receiver=0x7f090047;
        public static final int age=0x7f09004e;
        public static final int appBarLayout=0x7f090059;
        public static final int bluetooth_name=0x7f090067;
        public static final int bluetooth_search=0x7f090068;
        public static final int bluetooth_state=0x7f090069;
        public static final int checkbox=0x7f09007c;
        public static final int connect=0x7f09008d;
        public static final int container_auto_reconnection=0x7f090090;
        public static final int container_bluetooth_settings=0x7f090091;
        public static final int container_gps=0x7f090092;
        public static final int container_host=0x7f090093;
        public static final int container_log=0x7f090094;
        public static final int container_mount_point=0x7f090095;
        public static final int container_ntrip=0x7f090096;
        public static final int container_ntrpt=0x7f090097;
        public static final int container_password=0x7f090098;
        public static final int container_port=0x7f090099;
        public static final int container_progress=0x7f09009a;
        public static final int container_receiver=0x7f09009b;
        public static final int container_receiver_settings=0x7f09009c;
        public static final int container_save=0x7f09009d;
        public static final int container_saved_profiles=0x7f09009e;
        public static final int container_send_gga=0x7f09009f;
        public static final int container_user_name=0x7f0900a0;
        public static final int content_host=0x7f0900a3;
        public static final int content_mount_point=0x7f0900a4;
        public static final int content_password=0x7f0900a5;
        public static final int content_port=0x7f0900a6;
        public static final int content_send_gga=0x7f0900a7;
        public static final int content_user_name=0x7f0900a8;
        public static final int coordinate=0x7f0900ab;
        public static final int edit_latitude=0x7f0900d8;
        public static final int edit_latitude_minute=0x7f0900d9;
        public static final int edit_latitude_second=0x7f0900da;
        public static final int edit_longitude=0x7f0900db;
        public static final int edit_longitude_minute=0x7f0900dc;
        public static final int edit_longitude_second=0x7f0900dd;
        public static final int edit_value=0x7f0900df;
        public static final int gps_checkbox=0x7f0900fe;
        public static final int gps_content=0x7f0900ff;
        public static final int gps_title=0x7f090100;
        public static final int image_view=0x7f090114;
        public static final int image_view_log=0x7f090115;
        public static final int image_view_ntrpt=0x7f090116;
        public static final int image_view_receiver=0x7f090117;
        public static final int image_view_saved_profiles=0x7f090118;
        public static final int list_view=0x7f090131;
        public static final int log=0x7f090133;
        public static final int mac=0x7f090135;
        public static final int mobile_navigation=0x7f090150;
        public static final int name=0x7f090170;
        public static final int nav_host_fragment_content_main=0x7f090173;
        public static final int nav_view=0x7f090174;
        public static final int navigation_bluetooth=0x7f09017b;
        public static final int navigation_home=0x7f09017d;
        public static final int navigation_information=0x7f09017e;
        public static final int navigation_log=0x7f09017f;
        public static final int navigation_ntrip=0x7f090180;
        public static final int navigation_profiles=0x7f090181;
        public static final int navigation_receiver=0x7f090182;
        public static final int navigation_settings=0x7f090183;
        public static final int ntrip_checkbox=0x7f090190;
        public static final int ntrip_content=0x7f090191;
        public static final int ntrip_received_count=0x7f090192;
        public static final int ntrip_state=0x7f090193;
        public static final int ntrip_title=0x7f090194;
        public static final int oss=0x7f09019a;
        public static final int paired=0x7f09019f;
        public static final int positioning_satellites=0x7f0901ac;
        public static final int profile_name=0x7f0901ae;
        public static final int radio_button=0x7f0901b2;
        public static final int radio_group=0x7f0901b3;
        public static final int receiver_type=0x7f0901b5;
        public static final int recyclerView=0x7f0901b7;
        public static final int recycler_view=0x7f0901b8;
        public static final int release=0x7f0901b9;
        public static final int scroll_view=0x7f0901cb;
        public static final int select_external=0x7f0901d8;
        public static final int select_local=0x7f0901d9;
        public static final int select_manual=0x7f0901da;
        public static final int spinner_receiver_settings=0x7f0901f0;
        public static final int text_input_layout=0x7f090222;
        public static final int text_view=0x7f090224;
        public static final int text_view2=0x7f090225;
        public static final int text_view_latitude=0x7f090226;
        public static final int text_view_longitude=0x7f090227;
        public static final int title_auto_reconnection=0x7f090231;
        public static final int title_bluetooth_settings=0x7f090232;
        public static final int title_host=0x7f090233;
        public static final int title_mount_point=0x7f090234;
        public static final int title_password=0x7f090235;
        public static final int title_port=0x7f090236;
        public static final int title_receiver_settings=0x7f090237;
        public static final int title_send_gga=0x7f090238;
        public static final int title_user_name=0x7f09023a;
        public static final int toolbar=0x7f09023c;
        public static final int unit_degree=0x7f09024a;
        public static final int unit_degree_2=0x7f09024b;
        public static final int unit_minute=0x7f09024c;
        public static final int unit_minute_2=0x7f09024d;
        public static final int unit_second=0x7f09024e;
        public static final int unit_second_2=0x7f09024f;
        public static final int version=0x7f090253;
        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main=0x7f0c001c;
        public static final int content_main=0x7f0c001d;
        public static final int fragment_bluetooth=0x7f0c002e;
        public static final int fragment_home=0x7f0c002f;
        public static final int fragment_information=0x7f0c0030;
        public static final int fragment_log_settings=0x7f0c0031;
        public static final int fragment_ntrip_settings=0x7f0c0032;
        public static final int fragment_profiles=0x7f0c0033;
        public static final int fragment_receiver_settings=0x7f0c0034;
        public static final int fragment_settings=0x7f0c0035;
        public static final int item_bluetooth=0x7f0c0036;
        public static final int item_mount_point=0x7f0c0037;
        public static final int item_profiles=0x7f0c0038;
        public static final int parts_dialog_create_name=0x7f0c0075;
        public static final int parts_dialog_gga_sending=0x7f0c0076;
        public static final int parts_dialog_mount_point=0x7f0c0077;
        public static final int parts_dialog_ntrip_input=0x7f0c0078;
        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu=0x7f0d0000;
        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f0e0000;
        public static final int ic_launcher_round=0x7f0e0001;
        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation=0x7f0f0000;
        private navigation() {
        }
    }

    public static final class raw {
        public static final int third_party_license_metadata=0x7f110001;
        public static final int third_party_licenses=0x7f110002;
        private raw() {
        }
    }

    public static final class string {
        public static final int app_name=0x7f12001c;
        public static final int auto_reconnection=0x7f12001e;
        public static final int bluetooth=0x7f12001f;
        public static final int bluetooth_connect_failed=0x7f120020;
        public static final int bluetooth_connected=0x7f120021;
        public static final int bluetooth_connecting=0x7f120022;
        public static final int bluetooth_device=0x7f120023;
        public static final int bluetooth_disconnected=0x7f120024;
        public static final int bluetooth_not_selected=0x7f120025;
        public static final int bluetooth_reconnecting=0x7f120026;
        public static final int bluetooth_socket_error=0x7f120027;
        public static final int cancel=0x7f12002a;
        public static final int change_setting=0x7f12002b;
        public static final int clear=0x7f120030;
        public static final int communication_method=0x7f120044;
        public static final int confirm=0x7f120045;
        public static final int connect=0x7f120046;
        public static final int create_name=0x7f120047;
        public static final int d_gps=0x7f120048;
        public static final int delete=0x7f120049;
        public static final int delete_list=0x7f12004a;
        public static final int delivery_settings=0x7f12004b;
        public static final int disconnect=0x7f12004c;
        public static final int do_you_delete_it=0x7f12004d;
        public static final int external=0x7f120050;
        public static final int fix=0x7f120053;
        public static final int gps_float=0x7f120054;
        public static final int home=0x7f120056;
        public static final int host=0x7f120057;
        public static final int information=0x7f120059;
        public static final int internal=0x7f12005a;
        public static final int latitude=0x7f12005d;
        public static final int latitude_range_error=0x7f12005e;
        public static final int log_settings=0x7f120062;
        public static final int longitude=0x7f120063;
        public static final int longitude_range_error=0x7f120064;
        public static final int manual_input=0x7f120074;
        public static final int manual_lat_lng=0x7f120075;
        public static final int minute_range_error=0x7f12008a;
        public static final int mount_point=0x7f12008b;
        public static final int no=0x7f1200b2;
        public static final int no_background_permission=0x7f1200b3;
        public static final int no_data=0x7f1200b4;
        public static final int no_gps=0x7f1200b5;
        public static final int no_location_permission=0x7f1200b7;
        public static final int ntrip_connected=0x7f1200b8;
        public static final int ntrip_connecting=0x7f1200b9;
        public static final int ntrip_disconnected=0x7f1200ba;
        public static final int ntrip_host_warning=0x7f1200bb;
        public static final int ntrip_network_error=0x7f1200bc;
        public static final int ntrip_receive=0x7f1200bd;
        public static final int ntrip_reconnecting=0x7f1200be;
        public static final int ntrip_service_running=0x7f1200bf;
        public static final int ntrip_setting_options=0x7f1200c0;
        public static final int ntrip_settings=0x7f1200c1;
        public static final int ntrip_socket_error=0x7f1200c2;
        public static final int ntrip_socket_timeout=0x7f1200c3;
        public static final int ntrip_username_password_error=0x7f1200c4;
        public static final int okay=0x7f1200c5;
        public static final int open_bluetooth_failed=0x7f1200c6;
        public static final int open_bluetooth_successfully=0x7f1200c7;
        public static final int oss=0x7f1200c8;
        public static final int paired=0x7f1200ca;
        public static final int pairing=0x7f1200cb;
        public static final int password=0x7f1200cc;
        public static final int port=0x7f1200d2;
        public static final int port_hint=0x7f1200d3;
        public static final int receiver_bluetooth=0x7f1200d5;
        public static final int receiver_internal=0x7f1200d6;
        public static final int receiver_settings=0x7f1200d7;
        public static final int release=0x7f1200d8;
        public static final int release_date=0x7f1200d9;
        public static final int s_gps=0x7f1200da;
        public static final int same_name=0x7f1200db;
        public static final int save_current_settings=0x7f1200dc;
        public static final int save_gps_data_path=0x7f1200dd;
        public static final int save_gps_data_to_file=0x7f1200de;
        public static final int save_ntrip_data_path=0x7f1200df;
        public static final int save_ntrip_data_to_file=0x7f1200e0;
        public static final int sec_range_error=0x7f1200e2;
        public static final int send_gga=0x7f1200e3;
        public static final int settings=0x7f1200e4;
        public static final int start_connecting=0x7f1200e5;
        public static final int terminal_location=0x7f1200e7;
        public static final int unit_degree=0x7f1200e8;
        public static final int unit_degree_min_sec=0x7f1200e9;
        public static final int unit_minute=0x7f1200ea;
        public static final int unit_second=0x7f1200eb;
        public static final int unpaired=0x7f1200ec;
        public static final int user_name=0x7f1200ed;
        public static final int version=0x7f1200ee;
        public static final int yes=0x7f1200ef;
        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme=0x7f130008;
        public static final int AppTheme_ActionBar=0x7f130009;
        public static final int AppTheme_AppBarOverlay=0x7f13000a;
        public static final int AppTheme_PopupOverlay=0x7f13000b;
        public static final int AppTheme_Product=0x7f13000c;
        public static final int AppTheme_Product_NoActionBar=0x7f13000d;
        public static final int MyTextView=0x7f13012a;
        private style() {
        }
    }

    private R() {
    }
}
