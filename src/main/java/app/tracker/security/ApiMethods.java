package app.tracker.security;

/**
 * API method name strings; each value is the name used, not the constant. The heartbeat value
 * reads "heatbeat", unlike its constant name.
 */
public interface ApiMethods {
    /**
     * API name: pf.dss.reportDriverInfo
     */
    String reportDriverInfo = "pf.dss.reportDriverInfo";
    /**
     * API name: pf.dss.startDistraction
     */
    String startDistraction = "pf.dss.startDistraction";
    /**
     * API name: pf.dss.startJourney
     */
    String startJourney = "pf.dss.startJourney";
    /**
     * API name: pf.dss.heatbeat
     */
    String heartbeat = "pf.dss.heatbeat";
    /**
     * API name: pf.dss.reportCollision
     */
    String reportCollision = "pf.dss.reportCollision";
    /**
     * API name: pf.dss.endJourney
     */
    String endJourney = "pf.dss.endJourney";
    /**
     * These two use an "lj." prefix instead of "pf.dss."
     */
    String rideSafePoints = "lj.dss.d.rideSafePoints";
    String rideSafeCall = "lj.dss.d.rideSafeCall";
    /**
     * API name: kop.time
     */
    String kopTime = "kop.time";
    String reportSuddenInfo = "pf.dss.reportSuddenInfo";
    /**
     * API name: pf.dss.reportRiskBehavior
     */
    String reportRiskBehavior = "pf.dss.reportRiskBehavior";
    /**
     * API name: pf.dss.heartbeatWithIMU
     */
    String heartbeatWithImu = "pf.dss.heartbeatWithIMU";
    /**
     * API name: pf.dss.getRuleInfo
     */
    String getRuleInfo = "pf.dss.getRuleInfo";
    /**
     * API name: dss.xuanwu.b.reportBumpAlert
     */
    String reportBumpAlert = "dss.xuanwu.b.reportBumpAlert";
    /**
     * API name: dss.xuanwu.b.getDrivingWarnDataByLocation
     */
    String getDrivingWarnDataByLocation = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    /**
     * API name: pf.dss.distractionExempt
     */
    String distractionExempt = "pf.dss.distractionExempt";
    /**
     * API name: pf.dss.uploadRiskInfo
     */
    String uploadRiskInfo = "pf.dss.uploadRiskInfo";
    /**
     * API name: pf.dss.reportDrivingRisk
     */
    String reportDrivingRisk = "pf.dss.reportDrivingRisk";
    /**
     * API name: pf.dss.endDistraction
     */
    String endDistraction = "pf.dss.endDistraction";
}
