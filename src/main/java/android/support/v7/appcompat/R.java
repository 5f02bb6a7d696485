package android.support.v7.appcompat;

public final class R
{

    public static final class layout
    {

        /**
         * These are fixed int constants, each unique. The values mostly rise by one per name, but
         * 2130903042 and the run 2130903063 to 2130903079 are skipped. The next free number therefore
         * cannot be read off the last field.
         */
        public static final int abc_action_bar_title_item = 2130903040;
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903043;
        public static final int abc_action_menu_item_layout = 2130903044;
        public static final int abc_action_menu_layout = 2130903045;
        public static final int abc_action_mode_bar = 2130903046;
        public static final int abc_action_mode_close_item_material = 2130903047;
        public static final int abc_activity_chooser_view = 2130903048;
        public static final int abc_activity_chooser_view_list_item = 2130903049;
        public static final int abc_expanded_menu_layout = 2130903050;
        public static final int abc_list_menu_item_checkbox = 2130903051;
        public static final int abc_list_menu_item_icon = 2130903052;
        public static final int abc_list_menu_item_layout = 2130903053;
        public static final int abc_list_menu_item_radio = 2130903054;
        public static final int abc_popup_menu_item_layout = 2130903055;
        public static final int abc_screen_content_include = 2130903056;
        public static final int abc_screen_simple = 2130903057;
        public static final int abc_screen_simple_overlay_action_mode = 2130903058;
        public static final int abc_screen_toolbar = 2130903059;
        public static final int abc_search_dropdown_item_icons_2line = 2130903060;
        public static final int abc_search_view = 2130903061;
        public static final int abc_simple_dropdown_hint = 2130903062;
        public static final int support_simple_spinner_dropdown_item = 2130903080;
    }

    public static final class string
    {

        /**
         * The sixteen values fill 2131230805 to 2131230820 with no gap or repeat, but they follow no
         * name order. abc_action_mode_done holds the lowest. Any new constant must avoid this whole
         * range.
         */
        public static final int abc_action_bar_home_description = 2131230806;
        public static final int abc_action_bar_home_description_format = 2131230810;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230811;
        public static final int abc_action_bar_up_description = 2131230807;
        public static final int abc_action_menu_overflow_description = 2131230808;
        public static final int abc_action_mode_done = 2131230805;
        public static final int abc_activity_chooser_view_see_all = 2131230818;
        public static final int abc_activitychooserview_choose_application = 2131230817;
        public static final int abc_searchview_description_clear = 2131230814;
        public static final int abc_searchview_description_query = 2131230813;
        public static final int abc_searchview_description_search = 2131230812;
        public static final int abc_searchview_description_submit = 2131230815;
        public static final int abc_searchview_description_voice = 2131230816;
        public static final int abc_shareactionprovider_share_with = 2131230820;
        public static final int abc_shareactionprovider_share_with_application = 2131230819;
        public static final int abc_toolbar_collapse_description = 2131230809;
    }
}
