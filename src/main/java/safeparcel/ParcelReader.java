package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The SafeParcel reads of the creators in app.gms.api and signin, done by the library's SafeParcelReader.
 * (signin's copy came with its own name, parcels.ParcelReader, and calls the end check ensureAtEnd.)
 */
public final class ParcelReader {

    /**
     * Only static helpers here, so the class is never instantiated.
     */
    private ParcelReader() {
    }

    /**
     * Checks the object header and returns the end offset of the object's data.
     */
    public static int readHeader(Parcel parcel) {
        // The returned offset is the end that ensureAtEnd and checkEnd take once all fields are
        // read.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /**
     * Lets a creator pass over field ids it has no case for without losing its place in the
     * parcel.
     */
    public static void skipField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Throws if the reads did not stop exactly at the end offset.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /**
     * Same check as ensureAtEnd under a second name; it delegates so the two cannot diverge.
     */
    public static void checkEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }
}
