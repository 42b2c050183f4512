/*
 * Stores the Application in the static AppContext.context as soon as it is constructed, so code
 * with no context of its own can reach it from then on.
 */
package init;

import android.app.Application;

import storage.AppContext;

/**
 * Run once privacy is agreed, before IM and push start: publishes the application context to the
 * static holder code without a context reads (AppContext, under all its names).
 */
public class ContextInitializer {
    public final Application application;

    public ContextInitializer(Application application) {
        this.application = application;
        AppContext.context = application;
    }
}
