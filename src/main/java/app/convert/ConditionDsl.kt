package app.convert

/** Marks the condition DSL's types, so that nested builders don't reach outer receivers. */
@DslMarker
annotation class ConditionDsl
