package app.model;

/**
 * 空桩 A
 */
public class EmptyStubA {
}
