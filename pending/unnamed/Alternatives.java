/*
 * Runtime-visible annotation carrying one required string and an optional array of alternate
 * strings.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Alternatives {
    String[] alternate() default {};

    String value();
}
