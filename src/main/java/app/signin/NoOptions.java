/*
 * Empty options value for APIs that take no options.
 */
package app.signin;

import app.gms.api.Api;

public final class NoOptions implements Api.ApiOptions {

    public static final NoOptions INSTANCE = new NoOptions();

}
