package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type that is part of the public API. */
@Retention(RetentionPolicy.CLASS)
public @interface PublicApi {
}
