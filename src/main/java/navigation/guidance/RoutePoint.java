/*
 * A named route point with an index starting at 0 and type constants 1 to 4. Its inherited key is
 * compared by RouteGuidance.equals before equals is called on the point itself.
 */
package navigation.guidance;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import p2.BinarySerializable;

public class RoutePoint extends BaseRoute implements BinarySerializable {
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    public String name;
    public int index = 0;

    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
    }

    @Override
    public void write(DataOutputStream dataOutputStream) throws Exception {
    }
}
