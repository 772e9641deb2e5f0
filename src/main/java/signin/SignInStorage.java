/*
 * Process-wide store for the saved default sign-in account, kept in one SharedPreferences file.
 * getInstance creates the single instance lazily under a static lock. The instance is built from
 * the application context, so the static field does not keep an activity alive. Reads go through
 * getStoredString, which holds the instance lock around each lookup. getDefaultSignInAccount
 * resolves in two steps: it reads the id stored under defaultGoogleSignInAccount, then the account
 * JSON stored under "googleSignInAccount:" followed by that id.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public final class SignInStorage {

    @GuardedBy("mLk")
    public final SharedPreferences prefs;
    @GuardedBy("sLk")
    public static SignInStorage instance;

    public final ReentrantLock lock;

    public static final ReentrantLock instanceLock = new ReentrantLock();

    public SignInStorage(Context context)
    {
        lock = new ReentrantLock();
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.google.android.gms.signin" , 0);
    }

    public static SignInStorage getInstance(Context context)
    {
        Objects.requireNonNull(context, "null reference");
        instanceLock.lock();
        SignInStorage signInStorage;
        try {
            if (instance == null)
            {
                instance = new SignInStorage(context.getApplicationContext());
            }
            signInStorage = instance;
        } finally {
            instanceLock.unlock();
        }
        return signInStorage;
    }

    @Nullable
    public final GoogleSignInAccount getDefaultSignInAccount() {
        String s = getStoredString("defaultGoogleSignInAccount");
        // A missing or empty id means no default account, so null is returned without a second
        // lookup.
        if(!TextUtils.isEmpty(s)) {
            // The 20 extra characters cover exactly the 19-character prefix and the colon; for
            // example, id "123" looks up "googleSignInAccount:123".
            Object obj = getStoredString((new StringBuilder((String.valueOf(s)).length() + 20)).append("googleSignInAccount").append(":").append(s).toString());
            if(obj != null) {
                try{
                    // Stored JSON that fails to parse yields null instead of an exception.
                    obj = GoogleSignInAccount.zab(((String) (obj)));
                }
                catch(JSONException jsonexception){
                    obj = null;
                }
                return ((GoogleSignInAccount) (obj));
            }
        }
        return null;
    }

    @Nullable
    public final String getStoredString(String s) {
        lock.lock();
        String s1;
        try {
            // A key that is absent returns null.
            s1 = prefs.getString(s, null);
        } finally {
            lock.unlock();
        }
        return s1;
    }

}
