/*
 * Declares a single callback that receives a non-null NavConfig to apply.
 */
package app.nav.resources;

import androidx.annotation.NonNull;

public interface NavConfigConsumer {
    void applyConfig(@NonNull NavConfig config);
}
