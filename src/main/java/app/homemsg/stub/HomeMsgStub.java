/*
 * Empty final class with no members or behaviour.
 */
package app.homemsg.stub;

public final class HomeMsgStub {
}
