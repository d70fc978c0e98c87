package navi;

/** The engine's current guidance. */
public class NaviGuidance {
}
