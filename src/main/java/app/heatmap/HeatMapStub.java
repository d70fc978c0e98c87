/*
 * Empty final class with no members or behaviour.
 */
package app.heatmap;

public final class HeatMapStub {
}
