/*
 * Unsupported-operation error naming a Play services Feature that is not available.
 */
package app.gms.api;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    private final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        // String.valueOf turns a null feature into "null", so the message is then "Missing null".
        String s = String.valueOf(this.feature);
        return new StringBuilder(s.length() + 8).append("Missing ").append(s).toString();
    }
}
