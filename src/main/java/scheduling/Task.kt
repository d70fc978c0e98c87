package scheduling

/** A scheduler task; its state's current mode is 1 for blocking work, other values for CPU work. */
internal abstract class Task(val state: TaskState) : Runnable

internal class TaskState(private val mode: Int) {
    fun current(): Int = mode
}
