/*
 * Names the event keys and the cpu, mem and timec metric keys used in tracking.
 */
package app.tracking;

public interface MetricKeys {

    String keyModuleTagKey = "key_module_tag";
    String initEventKey = "aoe_event_init";
    String releaseEventKey = "aoe_event_release";
    String cpuKey = "cpu";
    String memKey = "mem";
    String timecKey = "timec";

}
