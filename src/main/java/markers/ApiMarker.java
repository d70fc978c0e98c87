package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member or type that is part of a module's API.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ApiMarker {
}
