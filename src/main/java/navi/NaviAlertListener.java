package navi;

/** Told of navigation alerts. */
public interface NaviAlertListener {
}
