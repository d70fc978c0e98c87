package host;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.sdk.address.commute.container.CommuteContainer;

/** What a commute container asks of the screen it lives in. */
public interface HostContract {

    interface HostActivity {
        Context getHostContext();

        FragmentManager getSupportFragmentManager();

        /** Whether back may close the screen (not while a save is under way). */
        void setCancelable(boolean cancelable);

        void refreshView();

        /** A container's home or company address was saved or deleted, or failed to be. */
        void notifyChanged(CommuteContainer container, boolean success);

        /** Loads the saved addresses again from the server. */
        void refreshAddress();
    }
}
