/*
 * Maps each listed IpStack constant's ordinal to a small label (NONE 1, IPV4 2, IPV6 3, DAUL 4) so
 * code can switch on those labels; the array is sized from IpStack.values().
 */
package app.httpdns;

import com.didiglobal.lolly.utils.IpStack;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class IpStackWhenMappings {
    public static final int[] $SwitchMap$com$didiglobal$lolly$utils$IpStack = new int[IpStack.values().length];

    static {
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.NONE.ordinal()] = 1;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV4.ordinal()] = 2;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV6.ordinal()] = 3;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.DAUL.ordinal()] = 4;
    }
}
