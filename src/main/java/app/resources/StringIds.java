/*
 * Holds int identifiers for strings as public static final fields, mixing inline constants with
 * blank finals that the static block fills in, the same pattern as DrawableIds and LayoutIds.
 * Values ascend with declaration order from 2131689473 to 2131689620.
 */
package app.resources;

public final class StringIds
{
	public static final int abc_action_bar_home_description = 2131689473;
	/**
	 * Blank final: its value 2131689474 is set in the static block, between the inline 2131689473
	 * and 2131689475 around it.
	 */
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = 2131689475;
	public static final int abc_action_mode_done = 2131689476;
	public static final int abc_activity_chooser_view_see_all = 2131689477;
	public static final int abc_activitychooserview_choose_application = 2131689478;
	public static final int abc_capital_off = 2131689479;
	public static final int abc_capital_on = 2131689480;
	/**
	 * The ten shortcut-label fields from here through abc_prepend_shortcut_label are all blank
	 * finals, covering 2131689481 to 2131689490 in the static block.
	 */
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint = 2131689491;
	public static final int abc_searchview_description_clear = 2131689492;
	public static final int abc_searchview_description_query = 2131689493;
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit = 2131689495;
	public static final int abc_searchview_description_voice = 2131689496;
	public static final int abc_shareactionprovider_share_with = 2131689497;
	public static final int abc_shareactionprovider_share_with_application = 2131689498;
	public static final int abc_toolbar_collapse_description = 2131689499;
	/**
	 * Values jump from 2131689499 to 2131689619 here, and the last two fields are contiguous only
	 * with each other.
	 */
	public static final int search_menu_title = 2131689619;
	public static final int status_bar_notification_info_overflow = 2131689620;

	/**
	 * Gives each of the twelve blank finals its single required assignment, and omitting one would
	 * stop the class from compiling.
	 */
	static
	{
		abc_action_bar_up_description = 2131689474;
		abc_menu_alt_shortcut_label = 2131689481;
		abc_menu_ctrl_shortcut_label = 2131689482;
		abc_menu_delete_shortcut_label = 2131689483;
		abc_menu_enter_shortcut_label = 2131689484;
		abc_menu_function_shortcut_label = 2131689485;
		abc_menu_meta_shortcut_label = 2131689486;
		abc_menu_shift_shortcut_label = 2131689487;
		abc_menu_space_shortcut_label = 2131689488;
		abc_menu_sym_shortcut_label = 2131689489;
		abc_prepend_shortcut_label = 2131689490;
		abc_searchview_description_search = 2131689494;
	}
}
