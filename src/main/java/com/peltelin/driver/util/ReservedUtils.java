/*
 * Final class with no members, so it declares nothing callable.
 */
package com.peltelin.driver.util;

public final class ReservedUtils {
}
