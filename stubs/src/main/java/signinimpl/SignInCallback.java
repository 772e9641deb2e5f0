// Stand-in for the Play services sign-in callback (com.google.android.gms.signin.internal.zae in
// play-services-base, an obfuscated AIDL interface): the sign-in service is not part of this build.
package signinimpl;

/**
 * Receives the sign-in service's answers; the stand-in client never connects, so nothing calls it.
 */
public interface SignInCallback {
}
