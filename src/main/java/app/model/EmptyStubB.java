package app.model;

/**
 * 空桩 B
 */
public class EmptyStubB {
}
