// Stand-in for XPopup's OnSelectListener under its R8 name (package "tb"), which Maven Central does
// not serve: a(position, text) = onSelect. It also fits the popups' slot typed ResultCallback.
package tb;

import com.lxj.xpopup.interfaces.OnSelectListener;

import callback.ResultCallback;

public interface c_2 extends OnSelectListener, ResultCallback {
    void a(int position, String text);

    @Override
    default void onSelect(int position, String text) {
        a(position, text);
    }

    @Override
    default void report(int position, String text) {
        a(position, text);
    }
}
