/*
 * A final class with no members beyond the implicit constructor.
 */
package transfer.core;

public final class TransferHelper {
}
