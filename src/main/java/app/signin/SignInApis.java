/*
 * Holds the two shared sign-in client builders; the static block creates profile and email scopes
 * without keeping them.
 */
package app.signin;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

public final class SignInApis {

    public static final SignInClientBuilder clientBuilder = new SignInClientBuilder();
    public static final UnsupportedClientBuilder unsupportedBuilder = new UnsupportedClientBuilder();

    static {
        new Scope(Scopes.PROFILE);
        new Scope(Scopes.EMAIL);
    }

}
