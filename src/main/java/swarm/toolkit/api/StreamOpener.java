package swarm.toolkit.api;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream Opener.
 */
public interface StreamOpener {

    /**
     * Returns the InputStream for e.g. "path/to/file.ext"
     *
     * @param path path to the file
     * @return the InputStream associated with the file
     * @throws IOException
     */
    InputStream open(String path) throws IOException;
}
