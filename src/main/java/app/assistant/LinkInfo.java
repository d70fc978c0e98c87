/*
 * Plain data holder for a link with a title and subtitle.
 */
package app.assistant;

import androidx.annotation.NonNull;

public class LinkInfo {
    public @NonNull String title;
    public @NonNull String subtitle;
    public @NonNull String link;
}
