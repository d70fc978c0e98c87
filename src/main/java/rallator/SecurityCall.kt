package rallator

/** A call that SecurityCallFactory makes for one SecurityCallEntity. */
interface SecurityCall
