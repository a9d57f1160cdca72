package com.c.a.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation retained at runtime.
 */
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Traced {

    // Disabled by default.
    boolean enabled() default false;
}
