package spi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a provider of a service for {@link ServiceLoader}; the class is listed under the service's
 * name in src/main/resources/META-INF/services.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProvidedService {

    /** The service interface that the marked class provides. */
    Class<?> value();

    /** Another name for the provider. */
    String alias() default "";
}
