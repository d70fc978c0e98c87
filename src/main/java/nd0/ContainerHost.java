package nd0;

import host.HostContract;

/** The screen that lays out commute containers and hands them its events. */
public interface ContainerHost {

    interface Host extends HostContract.HostActivity {
    }
}
