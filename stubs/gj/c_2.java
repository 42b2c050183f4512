// Stand-in for OkHttp's internal concurrent.TaskQueue (obfuscated into the short package "gj"); only
// the member the app reads.
package gj;

public class c_2 {
    /** The queue's name. */
    public String f;
}
