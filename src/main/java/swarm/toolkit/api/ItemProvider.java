package swarm.toolkit.api;

import java.util.List;

/**
 * Item Provider
 */
public interface ItemProvider {

    /**
     * 获取全部Items
     */
    List<Item> getItems();

    /**
     * Item 关键字和取值
     */
    class Item {

        /**
         * 关键字
         */
        public String key;

        /**
         * 取值
         */
        public String value;
    }
}
