package app.binder;

public interface ViewBinder extends listener.ViewBinder {
}
