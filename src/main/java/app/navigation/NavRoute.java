/*
 * Annotation carrying one route string, kept at runtime so reflection can read it.
 */
package app.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NavRoute {
    String value();
}
