/*
 * Stand-in for the platform's io.choerodon.core.oauth.DetailsHelper. Sign-in (IAM/OAuth) is not
 * rebuilt: org.torraro.core.web.UserDetailsFilter puts the user named by the request headers (or
 * the default user of the settings) here for the length of each request.
 */
package io.choerodon.core.oauth;

public final class DetailsHelper {

    private static final ThreadLocal<CustomUserDetails> CURRENT = new ThreadLocal<>();
    private static volatile CustomUserDetails defaultDetails = new CustomUserDetails();

    private DetailsHelper() {
    }

    public static CustomUserDetails getUserDetails() {
        CustomUserDetails details = CURRENT.get();
        return details != null ? details : defaultDetails;
    }

    public static void setCustomUserDetails(CustomUserDetails details) {
        if (details == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(details);
        }
    }

    public static void setDefaultUserDetails(CustomUserDetails details) {
        defaultDetails = details;
    }

    public static void clear() {
        CURRENT.remove();
    }
}
