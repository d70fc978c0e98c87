package me.drakeet.multitype;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for MultiType 3.x (not served): the rows of a {@link MultiTypeAdapter}, of any classes. */
public class Items extends ArrayList<Object> {

    public Items() {
        super();
    }

    public Items(Collection<?> items) {
        super(items);
    }
}
