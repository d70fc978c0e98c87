package navigation.guidance;

/** A point of route guidance, known by its key. */
public class BaseRoute {
    public String key = "";
}
