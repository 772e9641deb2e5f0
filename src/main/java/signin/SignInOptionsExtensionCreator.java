/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a Parcel laid out as a safe parcel. It
 * first walks the fields up to the end position given by the header. Fields 1 and 2 are read as
 * ints, field 3 as a Bundle, and any other field id is skipped. It then checks that the walk
 * stopped exactly at that end. Only after this pass succeeds does it rewind to the start and let
 * the library's CREATOR read the same bytes into the object.
 */
package signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import safeparcel.ParcelReader;

public final class SignInOptionsExtensionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int i = ParcelReader.readHeader(parcel);
        int k = 0;
        Bundle bundle = null;
        int j = 0;
        do {
            if (parcel.dataPosition() >= i)
                break;
            int l = parcel.readInt();
            // The field id is the low 16 bits of the header int, so a header of 0x00080003 selects
            // field 3.
            switch (0xffff & l) {
                default:
                    ParcelReader.skipField(parcel, l);
                    break;
                case 1: // '\001'
                    k = ParcelReader.readInt(parcel, l);
                    break;
                case 2: // '\002'
                    j = ParcelReader.readInt(parcel, l);
                    break;
                case 3: // '\003'
                    bundle = ParcelReader.readBundle(parcel, l);
                    break;

            }
        } while (true);
        ParcelReader.ensureAtEnd(parcel, i);
        // The (k, j, bundle) constructor is package-private: the library's CREATOR rebuilds the
        // object from the same, now checked, bytes.
        parcel.setDataPosition(start);
        return GoogleSignInOptionsExtensionParcelable.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sized array for Parcel's typed-array reads, with all elements null.
        return new GoogleSignInOptionsExtensionParcelable[i];
    }

}
