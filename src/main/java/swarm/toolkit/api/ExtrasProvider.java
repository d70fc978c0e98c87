/*
 * Interface with one method that hands back an Android Bundle.
 */
package swarm.toolkit.api;

import android.os.Bundle;

public interface ExtrasProvider {
    /**
     * 自定义扩展字段
     */
    Bundle getExtras();
}
