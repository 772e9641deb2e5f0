/*
 * Exception carrying a Play services Status; its message is the status code, a colon and the
 * status message.
 */
package app.gms.api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    public final Status mStatus;

    public ApiException(Status status) {
        super(messageFor(status));
        this.mStatus = status;
    }

    public int getStatusCode() {
        return this.mStatus.getStatusCode();
    }

    @Deprecated
    public String getStatusMessage() {
        return this.mStatus.getStatusMessage();
    }

    private static String messageFor(Status status) {
        // A null status message becomes empty, so code 16 with no message gives "16: "; the extra
        // 13 characters only size the builder for the code and separator.
        String message = status.getStatusMessage() != null ? status.getStatusMessage() : "";
        return new StringBuilder(String.valueOf(message).length() + 13).append(status.getStatusCode()).append(": ").append(message).toString();
    }
}
