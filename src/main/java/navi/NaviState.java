package navi;

/** A state of guidance. */
public class NaviState {
}
