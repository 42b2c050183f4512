/*
 * Makes a routed action depend on sign-in: isAllowed asks the shared user controller whether
 * anyone is logged in, and subclasses supply the rest of the action.
 */
package base;

import android.content.Context;

import app.push.Controllers;
import app.router.Action;

/**
 * An Action for the signed-in user's own pages: while nobody is logged in, open() sends the
 * actionlogin route instead, carrying this action in the ACTION extra.
 */
public abstract class BaseAction extends Action {

    public BaseAction(Context context, String action) {
        super(context, action);
    }

    @Override
    public boolean isAllowed() {
        return Controllers.getInstance().getUserController().isLoggedIn();
    }
}
