package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member meant for use inside its own module only.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InternalApi {
}
