package r9;

/** R8 name of zxing's NotFoundException as LineWalker declares it: no code found in the image. */
public class i_2 extends Exception {
    public i_2(Throwable cause) {
        super(cause);
    }
}
