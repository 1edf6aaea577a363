/* Stand-in for Realm (its native core does not load on the JVM): sort order. */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
