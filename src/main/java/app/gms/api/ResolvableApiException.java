/*
 * ApiException whose Status may carry a PendingIntent the user can act on to resolve the failure.
 */
package app.gms.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

public final class ResolvableApiException extends ApiException {

    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return this.mStatus.getResolution();
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent resolution = this.mStatus.getResolution();
        // Without a resolution the call does nothing, so the activity gets no result for
        // requestCode. Otherwise the intent sender starts with no fill-in intent and zero flags,
        // and its result comes back to the activity with requestCode.
        if(resolution != null) {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}
