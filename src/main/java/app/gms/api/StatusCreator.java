/*
 * Rebuilds a Status from a parcel in the same field-by-field way as ScopeCreator. Id 1 is the
 * status code, 2 the message, 3 a PendingIntent and 1000 the version. Other ids are skipped, and
 * reading stops at the end position given by the header.
 */
package app.gms.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import safeparcel.ParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readHeader(parcel);
        PendingIntent pendingIntent = null;
        String uri = null;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < i) {
            int header = parcel.readInt();
            // Masking with 65535 keeps the field id in the low 16 bits; a header whose low half is
            // 1000 selects the version case.
            switch (65535 & header) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, header);
                    // continue goes straight back to the loop test, so no case falls through into
                    // the next or into skipField.
                    continue;
                case 2:
                    uri = ParcelReader.readString(parcel, header);
                    continue;
                case 3:
                    // The nested PendingIntent is rebuilt with its own CREATOR from the bytes this
                    // field's header covers.
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                case 1000:
                    i3 = ParcelReader.readInt(parcel, header);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, i);
        // Absent fields keep their defaults: 0 for the ints and null for the message and intent.
        // The constructor that takes the version i3 is package-private; the public one sets 1.
        return new Status(i2, uri, pendingIntent);
    }

    @Override
    public final Object[] newArray(int n) {
        // Gives an empty Status array of length n for parcel array reads.
        return new Status[n];
    }
}
