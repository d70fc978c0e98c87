package navigation.guidance;

/** A point of route guidance, known by its key: two of the same kind with equal keys are equal. */
public class BaseRoute {
    public String key = "";

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && key.equals(((BaseRoute) obj).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
