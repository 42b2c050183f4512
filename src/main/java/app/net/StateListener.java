/*
 * Callback that receives a state name together with an integer progress value.
 */
package app.net;

public interface StateListener {

    void onStateChanged(String state, int progress);
}
