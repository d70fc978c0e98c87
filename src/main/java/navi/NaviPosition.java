package navi;

/** A position matched onto a route: shape point index and the offset past it in metres. */
public class NaviPosition {
    public int index;
    public double shapeOffset;
}
