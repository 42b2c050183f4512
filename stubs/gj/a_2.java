// Stand-in for OkHttp's internal concurrent.Task (obfuscated into the short package "gj"); only the
// member the app reads.
package gj;

public class a_2 {
    /** The task's name. */
    public String c;
}
