package web;

/** Switches whether, and how often, a web component reports. */
public interface Reporter extends Holder {

    void setReport(boolean report);

    void setAllowReporting(boolean allowReporting);

    void setReportOnce(boolean report);
}
