package android.support.v7.b;

public final class i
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
