package navicore;

/** A part of navigation. */
public interface NaviComponent {
}
