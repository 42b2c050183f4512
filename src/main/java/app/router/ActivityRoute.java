/*
 * Runtime annotation on ActivityHandler methods that Router invokes when the normalised action
 * starts with one of the keys; the default empty key matches any action.
 */
package app.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActivityRoute {
    String[] key() default "";
}
