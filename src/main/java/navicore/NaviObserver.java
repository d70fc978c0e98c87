package navicore;

/** Observes navigation. */
public interface NaviObserver {
}
