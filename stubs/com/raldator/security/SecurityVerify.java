/* Stand-in for the maker's licence check, which can't be had: it always refuses, so each tvSecurity notice shows. */
package com.raldator.security;

public final class SecurityVerify {
    private SecurityVerify() {
    }

    public static boolean securityPackageName(String packageName, String security) {
        return false;
    }
}
