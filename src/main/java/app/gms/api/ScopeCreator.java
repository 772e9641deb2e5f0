/*
 * Rebuilds a Scope from a parcel. The header read gives the position where the object ends, and
 * fields are read one by one until that position. Each field's id picks how it is read: id 2 is
 * the scope string, and unknown ids are skipped so that later fields stay aligned.
 */
package app.gms.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import safeparcel.ParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String uri;
        int i = ParcelReader.readHeader(parcel);
        int version = 0;
        uri = null;
        while (parcel.dataPosition() < i) {
            int header = parcel.readInt();
            // The field id is in the low 16 bits, so a header of 0x00080002 selects case 2.
            switch (65535 & header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // If no id 2 field is present, uri stays null and the Scope is built from
                    // null.
                    uri = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, i);
        // The (version, uri) constructor is package-private; the public one sets version 1.
        return new Scope(uri);
    }

    @Override
    public final Object[] newArray(int n) {
        // Gives an empty Scope array of length n for parcel array reads.
        return new Scope[n];
    }
}
