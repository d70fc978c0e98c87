package web

/**
 * An implementation of [Reporter] which forwards all calls to the underlying delegate.
 */
class ForwardingCallback(
    private val delegate: Reporter,
) : Reporter {

    override fun setReport(report: Boolean) {
        delegate.setReport(report)
    }

    override fun setAllowReporting(allowReporting: Boolean) {
        delegate.setAllowReporting(allowReporting)
    }

    override fun setReportOnce(report: Boolean) {
        delegate.setReportOnce(report)
    }

    /**
     * Returns the delegate's underlying object rather than this wrapper, so unwrapping sees
     * through the forwarder.
     */
    override fun getValue(): Any? {
        return delegate.getValue()
    }

}
