/*
 * Binds URL-scheme keys to navigation actions. Each method carries a UrlRoute key and, given a
 * Context and the incoming url, returns a new anonymous Action or BaseAction whose buildExtras
 * supplies the Bundle for that route. Routes without arguments return null, a few return the
 * inherited extras field unchanged, and the rest parse the query of the captured url with
 * StringUtils.parseQuery and copy named values into extras, creating the Bundle when it is absent.
 * RouteAction keeps no state of its own; every call builds a fresh action object, so any extras
 * state lives only in that object.
 */
package com.product.show.route;

import android.content.Context;
import android.os.Bundle;

import app.pay.StringUtils;

import java.util.Map;

import base.BaseAction;

import app.router.UrlRoute;
import app.router.ActionHandler;
import app.router.Action;

/**
 * 动作路由
 */
public class RouteAction implements ActionHandler {

    /**
     * Main route: its buildExtras returns null, so this action produces no Bundle of arguments
     * beyond what the Action base derives from the url itself.
     */
    @UrlRoute(key = "action_main://")
    public Action startMain(Context context, final String url) {
        // The Context and url pass straight to the Action constructor; the anonymous subclass only
        // decides which extras accompany the route.
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Debug route with the same null-extras shape as main. Adding arguments means following the
     * parse-and-copy pattern used by the web view route, not changing the key.
     */
    @UrlRoute(key = "actiondebug://")
    public Action startDebug(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Login route on plain Action. Any query parameters on the url are not copied anywhere here,
     * because buildExtras ignores both of its arguments.
     */
    @UrlRoute(key = "actionlogin://")
    public Action startLogin(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Register route, built the same way as login, with no extras.
     */
    @UrlRoute(key = "action_register://")
    public Action startRegister(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Reset-password route; null extras, Action base.
     */
    @UrlRoute(key = "action_reset_password://")
    public Action startResetPassword(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Follow route; it carries no parameters, even if the url has a query.
     */
    @UrlRoute(key = "action_follow://")
    public Action startFollow(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Web view route: the first of the routes that turn query parameters into Bundle entries, here
     * under the keys url and title.
     */
    @UrlRoute(key = "action_web_view://")
    public Action startWebView(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                // Parses the url captured from startWebView; the routerUrl and destination
                // arguments are not read, so only the string handed to the route method decides
                // the parameters.
                Map<String, String> parameters = StringUtils.parseQuery(url);
                // An extras Bundle that the action already holds is reused, so a second call
                // overwrites the same keys in place instead of starting an empty Bundle.
                if (extras == null) {
                    extras = new Bundle();
                }
                // When parseQuery yields null, the Bundle is still returned: empty if it was just
                // created, or with whatever it held before.
                if (parameters != null) {
                    // Map.get returns null for an absent key and putString stores that null, so if
                    // parseQuery maps only title to Help, the Bundle ends up with url -> null and
                    // title -> Help.
                    extras.putString("url", parameters.get("url"));
                    extras.putString("title", parameters.get("title"));
                }
                return extras;
            }
        };
    }

    /**
     * Switch-mode route; no extras, Action base.
     */
    @UrlRoute(key = "action_switch_mode://")
    public Action startSwitchMode(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Collect-product route: passes a single type parameter through as a string.
     */
    @UrlRoute(key = "action_collect_product://")
    public Action startCollectProduct(Context context, final String url) {
        // From here on many routes extend BaseAction instead of Action; buildExtras still reads
        // and assigns the inherited extras field, so both bases expose it.
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    // type stays a string; any conversion is left to whoever reads the Bundle.
                    extras.putString("type", parameters.get("type"));
                }
                return extras;
            }
        };
    }

    /**
     * Product-release route on BaseAction; it returns null, so no parameters reach the
     * destination.
     */
    @UrlRoute(key = "action_product_release://")
    public Action startProductRelease(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }


    /**
     * Detail-preview route on Action: copies product_id and product_title, both as strings, with
     * null for any one the query lacks.
     */
    @UrlRoute(key = "action_product_details_preview://")
    public Action startProductDetailPreview(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("product_id", parameters.get("product_id"));
                    extras.putString("product_title", parameters.get("product_title"));
                }
                return extras;
            }
        };
    }

    /**
     * Order-create route: only product_id is copied, so other query parameters on this url are
     * dropped.
     */
    @UrlRoute(key = "action_order_create://")
    public Action startOrder(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("product_id", parameters.get("product_id"));
                }
                return extras;
            }
        };
    }

    /**
     * Me-home route: passes uid through as a string on an Action base.
     */
    @UrlRoute(key = "action_me_home://")
    public Action startMeHome(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("uid", parameters.get("uid"));
                }
                return extras;
            }
        };
    }

    /**
     * Bought-order list route: index is the only argument stored as an int rather than a string.
     */
    @UrlRoute(key = "action_me_bought_order_list_product://")
    public Action startMeBuyProduct(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    // putInt means the receiver must read index with getInt; the value for a
                    // missing or non-numeric index is whatever StringUtils.toInt returns for it.
                    extras.putInt("index", StringUtils.toInt(parameters.get("index")));
                }
                return extras;
            }
        };
    }

    /**
     * Sell-order list route, with a body identical to the bought-order list: the same int index
     * key on an Action base.
     */
    @UrlRoute(key = "action_me_sell_order_list_product://")
    public Action startMeSellOrderManagementList(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putInt("index", StringUtils.toInt(parameters.get("index")));
                }
                return extras;
            }
        };
    }

    /**
     * Product-management route: the same int index handling as the two order lists, but built on
     * BaseAction.
     */
    @UrlRoute(key = "action_product_management://")
    public Action startMeSellProduct(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putInt("index", StringUtils.toInt(parameters.get("index")));
                }
                return extras;
            }
        };
    }

    /**
     * Review-page route: copies order_id as a string.
     */
    @UrlRoute(key = "action_review_page://")
    public Action startReviewPage(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("order_id", parameters.get("order_id"));
                }
                return extras;
            }
        };
    }

    /**
     * Setting route on BaseAction; no extras.
     */
    @UrlRoute(key = "action_setting://")
    public Action startSetting(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Push-center route; returns null like setting.
     */
    @UrlRoute(key = "action_push_center://")
    public Action startPushCenter(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Moment-release route; no parameters are forwarded.
     */
    @UrlRoute(key = "action_moment_release://")
    public Action startMomentRelease(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Edit-info route: the first of several edit routes that all return null extras on BaseAction.
     */
    @UrlRoute(key = "action_edit_info://")
    public Action startEditInfo(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Edit-label route, with null extras.
     */
    @UrlRoute(key = "action_edit_label://")
    public Action startEditLabel(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Edit-background route, with null extras.
     */
    @UrlRoute(key = "action_edit_background://")
    public Action startEditBackground(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Edit-password route, with null extras.
     */
    @UrlRoute(key = "action_edit_password://")
    public Action startEditPassword(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Feedback route on BaseAction, with no extras.
     */
    @UrlRoute(key = "action_feedback://")
    public Action startFeedback(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Notify-setting route: forwards type, in the same way as collect-product and the list and
     * report routes.
     */
    @UrlRoute(key = "action_notify_setting://")
    public Action startNotifySetting(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("type", parameters.get("type"));
                }
                return extras;
            }
        };
    }

    /**
     * Privacy-setting route: unlike the nearby setting routes it extends Action, not BaseAction,
     * and returns null.
     */
    @UrlRoute(key = "action_privacy_setting://")
    public Action startPrivacy(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * About route, with null extras on BaseAction.
     */
    @UrlRoute(key = "action_about://")
    public Action startAbout(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Express-delivery list route: returns null, so no order or product id is passed along.
     */
    @UrlRoute(key = "action_express_delivery_list://")
    public Action startExpressDeliveryList(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Address-edit route returns the inherited extras field as it stands, without parsing the url,
     * so whatever that field already holds (possibly null) is what goes out.
     */
    @UrlRoute(key = "action_address_edit://")
    public Action startAddressEdit(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return extras;
            }
        };
    }

    /**
     * Address-list route: is_select is copied as a string, so a receiver testing it must compare
     * text rather than read a boolean.
     */
    @UrlRoute(key = "action_address_list://")
    public Action startAddressList(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("is_select", parameters.get("is_select"));
                }
                return extras;
            }
        };
    }

    /**
     * Older-details preview route, on Action: copies order_id, the same key that the review,
     * shipping and negotiation routes use.
     */
    @UrlRoute(key = "action_older_details_preview://")
    public Action startOlderDetailsPreview(Context context, final String url) {
        return new Action(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("order_id", parameters.get("order_id"));
                }
                return extras;
            }
        };
    }


    /**
     * Public-list route: forwards type as a string.
     */
    @UrlRoute(key = "action_public_list://")
    public Action startPublicList(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("type", parameters.get("type"));
                }
                return extras;
            }
        };
    }

    /**
     * Apply-refund route: copies four strings, so price stays text as given in the query and is
     * not parsed into a number here.
     */
    @UrlRoute(key = "action_apply_refund://")
    public Action startApplyRefund(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {

                    // Each key is written even when absent from the query, so a url carrying only
                    // order_id still puts null for product_title, product_image_url and price.
                    extras.putString("order_id", parameters.get("order_id"));
                    extras.putString("product_title", parameters.get("product_title"));
                    extras.putString("product_image_url", parameters.get("product_image_url"));
                    extras.putString("price", parameters.get("price"));
                }
                return extras;
            }
        };
    }

    /**
     * Refund-control route: copies order_id and is_seller, both as strings.
     */
    @UrlRoute(key = "action_refund_control://")
    public Action startRefundControl(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("order_id", parameters.get("order_id"));
                    extras.putString("is_seller", parameters.get("is_seller"));
                }
                return extras;
            }
        };
    }

    /**
     * Report route: forwards type.
     */
    @UrlRoute(key = "action_report://")
    public Action startReport(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("type", parameters.get("type"));
                }
                return extras;
            }
        };
    }

    /**
     * Shipping route: forwards order_id.
     */
    @UrlRoute(key = "action_shipping://")
    public Action startShipping(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("order_id", parameters.get("order_id"));
                }
                return extras;
            }
        };
    }

    /**
     * Checkout route: copies order_id and price as strings, the same pair of price handling as
     * apply-refund.
     */
    @UrlRoute(key = "action_checkout://")
    public Action startCheckout(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("order_id", parameters.get("order_id"));
                    extras.putString("price", parameters.get("price"));
                }
                return extras;
            }
        };
    }

    /**
     * Wallet route; no extras.
     */
    @UrlRoute(key = "action_wallet://")
    public Action startWallet(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Account-binding route: forwards type as a string through the same parse-and-copy steps.
     */
    @UrlRoute(key = "action_wx_aliy_account_binding://")
    public Action startWXAliy(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {

                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("type", parameters.get("type"));
                }
                return extras;
            }
        };
    }

    /**
     * Time-line route returns the inherited extras unchanged, like address-edit, and ignores the
     * url query.
     */
    @UrlRoute(key = "action_time_line://")
    public Action startTimeLine(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return extras;
            }
        };
    }

    /**
     * Cash-account route: extras pass through untouched.
     */
    @UrlRoute(key = "action_cash_account://")
    public Action startCashAccount(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return extras;
            }
        };
    }

    /**
     * Take-cash route: extras pass through untouched, with no query parsing.
     */
    @UrlRoute(key = "action_take_cash://")
    public Action startTakeCash(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return extras;
            }
        };
    }

    /**
     * Trade-history route; null extras.
     */
    @UrlRoute(key = "action_trade_history://")
    public Action startTradeHistory(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                return null;
            }
        };
    }

    /**
     * Negotiation-message route: forwards order_id.
     */
    @UrlRoute(key = "action_negotiation_message://")
    public Action startNegotiationMessage(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("order_id", parameters.get("order_id"));
                }
                return extras;
            }
        };
    }

    /**
     * Negotiation-history route, with a body identical to negotiation-message: only order_id is
     * copied.
     */
    @UrlRoute(key = "action_negotiation_history://")
    public Action startNegotiationHistory(Context context, final String url) {
        return new BaseAction(context, url) {

            @Override
            public Bundle buildExtras(String routerUrl, String destination) {
                Map<String, String> parameters = StringUtils.parseQuery(url);
                if (extras == null) {
                    extras = new Bundle();
                }
                if (parameters != null) {
                    extras.putString("order_id", parameters.get("order_id"));
                }
                return extras;
            }
        };
    }

}
