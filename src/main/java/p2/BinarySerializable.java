package p2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** Reads and writes itself as binary data. */
public interface BinarySerializable {
    void read(DataInputStream in) throws Exception;

    void write(DataOutputStream out) throws Exception;
}
