package g0;

/** The driver's properties a navigation engine routes for. */
public class DriverProperty {
}
