package yi

/** The message box's rules that a host app supplies. */
interface PolicyContract {

    /** Decides whether the message box shows in its emergency type. */
    abstract class Policy {
        abstract fun isEmergencyType(isEmergencyType: Boolean): Boolean
    }
}
