/*
 * Interface exposing a token, a logged-in flag and registration of AuthListener callbacks.
 */
package swarm.toolkit.api;

public interface AuthManager {

    String getToken();

    boolean isLoggedIn();

    void addAuthListener(AuthListener listener);

    void removeAuthListener(AuthListener listener);
}
