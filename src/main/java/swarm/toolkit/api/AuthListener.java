/*
 * Callback interface whose one method receives an authentication change event.
 */
package swarm.toolkit.api;

import com.didichuxing.swarm.toolkit.AuthenticationChangeEvent;

public interface AuthListener {

    void onAuthenticationChanged(AuthenticationChangeEvent event);
}
