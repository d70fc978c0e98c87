/*
 * Contains no state or methods; declared final to block extension.
 */
package config2;

public final class Unit14{}
