package requestinfo;

import java.util.List;

/** Stand-in for the net interceptor SDK's request info: the user, gateway and path lists. */
public interface RequestInfoProvider {
    String getUid();

    String getUrl();

    List<String> getWhiteList();

    boolean isEnabled();

    List<String> getBlackList();
}
