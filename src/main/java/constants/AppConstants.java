/*
 * Holds route strings as public static fields, each a scheme optionally followed by one key=value
 * query such as product_id, uid, order_id or index.
 */
package constants;

/**
 * Sample routes for the route console (DebugActivity lists these fields by name and puts the
 * chosen one's value in its input). Only static String fields belong here: the console reads
 * every declared field as one. Ids in the samples are placeholders to edit before opening.
 */
public class AppConstants {
    /**
     * The fields are not final, so they can be reassigned at run time; adding a field of any other
     * type would break the console, which reads every declared field as a String.
     */
    public static String MAIN = "action_main://";
    public static String LOGIN = "actionlogin://";
    public static String PRODUCT_DETAIL = "action_product_details_preview://product_id=10001";
    public static String USER_HOME = "action_me_home://uid=10001";
    public static String BOUGHT_ORDER_LIST = "action_me_bought_order_list_product://index=0";
    public static String SOLD_ORDER_LIST = "action_me_sell_order_list_product://index=0";
    public static String ORDER_DETAIL = "action_older_details_preview://order_id=10001";
    public static String PUSH_CENTER = "action_push_center://";
    public static String SWITCH_MODE = "action_switch_mode://";
}
