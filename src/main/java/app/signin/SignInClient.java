/*
 * Sign-in API client that takes a result callback and can connect.
 */
package app.signin;

import app.gms.api.Api;
import signinimpl.SignInCallback;

public interface SignInClient extends Api.ApiClient {

    void setCallback(SignInCallback signInCallback);

    void connect();

}
