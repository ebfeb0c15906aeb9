/*
 * Holds a single fixed provider name string, exposed both as a field and through a getter.
 */
package auth;

import org.jetbrains.annotations.NotNull;

public final class SignInConstants {
    @NotNull
    public static final String providerName = "SignInWithApple";

    @NotNull
    public static final String getProviderName() {
        return providerName;
    }
}
