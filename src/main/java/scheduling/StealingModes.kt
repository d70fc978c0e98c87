package scheduling

internal const val BUFFER_CAPACITY_BASE: Int = 7
/**
 * Equals 1 shl BUFFER_CAPACITY_BASE; MASK stays one less so index and MASK wraps.
 */
internal const val BUFFER_CAPACITY: Int = 128
internal const val MASK: Int = 127

internal const val TASK_STOLEN: Long = -1L
internal const val NOTHING_TO_STEAL: Long = -2L

// Which kinds of tasks a worker may steal.
internal typealias StealingMode = Int

/**
 * STEAL_ANY is STEAL_CPU_ONLY or STEAL_BLOCKING_ONLY.
 */
internal const val STEAL_ANY: StealingMode = 3
internal const val STEAL_CPU_ONLY: StealingMode = 2
internal const val STEAL_BLOCKING_ONLY: StealingMode = 1

// Blocking tasks (mode 1) may only be stolen as blocking, everything else as CPU work.
internal inline val Task.maskForStealingMode: Int
    get() = if (state.current() != 1) {
        2
    } else 1
