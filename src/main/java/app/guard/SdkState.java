/*
 * Adds a readiness check over the started and ready flags in SdkBase.
 */
package app.guard;

public class SdkState extends SdkBase {
    public static final int STATE_IDLE = 0;

    /**
     * 是否可以调用：已启动且已就绪
     */
    public static boolean isReady() {
        return started & ready;
    }
}
