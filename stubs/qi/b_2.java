// Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its obfuscated name (short package "qi").
package qi;

/** A function of one argument; a is invoke. */
public interface b_2<T, R> {
    R a(T t);
}
