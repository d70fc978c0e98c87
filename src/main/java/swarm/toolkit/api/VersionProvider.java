/*
 * Interface with one method returning a version as a String.
 */
package swarm.toolkit.api;

/**
 * 版本信息Provider
 */
public interface VersionProvider {

    String getVersion();
}
