/*
 * Holds an id, a status, a name and a description with plain accessors, and implements
 * BinarySerializable through read and write. name and description start as "" rather than null,
 * which RouteGuidance.equals needs when it calls name.equals.
 */
package navigation.guidance;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import p2.BinarySerializable;

public class RouteInfo implements BinarySerializable {
    public int id;
    /**
     * status takes part in RouteGuidance.equals, but id and description do not.
     */
    public int status;
    public String name = "";
    public String description = "";

    public int getId() {
        return this.id;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
    }

    @Override
    public void write(DataOutputStream dataOutputStream) throws Exception {
    }
}
