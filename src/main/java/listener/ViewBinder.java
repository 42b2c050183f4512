package listener;

/** Same as {@link app.binder.ViewBinder}: the refund screens' name for the image grid's owner. */
public interface ViewBinder extends app.binder.ViewBinder {
}
