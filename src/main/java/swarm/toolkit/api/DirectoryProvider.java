/*
 * Interface returning one directory as a File plus an array of Files.
 */
package swarm.toolkit.api;

import java.io.File;

/**
 * Directory Provider
 */
public interface DirectoryProvider {

    File getDirectory();

    File[] listFiles();
}
