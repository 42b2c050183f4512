/* Stand-in for the lljjcoder city picker's WheelView ItemsRange (obfuscated ib.a_2), which can't be had. */
package ib;

/** A range of wheel items: the first index a and the count b. */
public class a_2 {
    public int a;
    public int b;

    public a_2(int first, int count) {
        this.a = first;
        this.b = count;
    }
}
