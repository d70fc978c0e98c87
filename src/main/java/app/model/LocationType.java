/*
 * Wraps a fixed integer type with tests for the none and primary values.
 */
package app.model;

public class LocationType {
    public static final int typeNone = 0;
    public static final int typePrimary = 1;
    /**
     * Evaluates to 2, so the no-argument constructor yields a type that is neither none nor
     * primary.
     */
    public static final int typeDefault = typePrimary + typePrimary;
    public final int type;

    public LocationType() {
        this(typeDefault);
    }

    public boolean isNone() {
        return type == typeNone;
    }

    public boolean isPrimary() {
        return type == typePrimary;
    }

    public LocationType(int i) {
        this.type = i;
    }
}
