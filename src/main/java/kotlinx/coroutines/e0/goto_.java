/*
 * Enum with a single value; NON_BLOCKING is the only kind any context can report.
 */
package kotlinx.coroutines.e0;

/**
 * Kind of work a task context runs; new_ answers NON_BLOCKING.
 */
public enum goto_ {
    NON_BLOCKING
}
