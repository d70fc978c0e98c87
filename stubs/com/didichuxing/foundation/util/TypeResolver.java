package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the foundation SDK's type helper: the runtime type of a value and the raw class of a type.
 */
public final class TypeResolver {

    private TypeResolver() {
    }

    /** The class of {@code obj}, or {@code Object} for null. */
    public static Type getType(Object obj) {
        return obj == null ? Object.class : obj.getClass();
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType) type).getRawType());
        }
        return type instanceof Class ? (Class<?>) type : Object.class;
    }
}
