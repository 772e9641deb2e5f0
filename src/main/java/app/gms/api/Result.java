/*
 * Contract for any result object that reports its outcome as a Play services Status.
 */
package app.gms.api;

import com.google.android.gms.common.api.Status;

public interface Result {

    Status getStatus();
}
