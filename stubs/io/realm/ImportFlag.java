/* Stand-in for Realm (its native core does not load on the JVM): copy options, which this store ignores. */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
