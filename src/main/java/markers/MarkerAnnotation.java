package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an interface whose implementations are looked up through the service loader.
 */
@Retention(RetentionPolicy.CLASS)
public @interface MarkerAnnotation {
}
