package q0;

/** Stand-in for the cross-platform tracking library's params: which SDK and module report. */
public class TrackParams {
    public String sdkName;
    public String sdkVersion;
    public String module;
    public String version;
    public String resource;
}
