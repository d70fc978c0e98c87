package u40;

/** Stand-in for the upgrade SDK's answer: which upgrade task, its type and the version it offers. */
public class UpgradeResponse {
    public String taskId;
    public int updateType;
    public String versionId;
}
