/*
 * Parcelable.Creator that rebuilds AdUnitsState objects from a Parcel. The untyped interface
 * methods simply delegate to the typed ones.
 */
package tech.lorveno;

import android.os.Parcel;
import android.os.Parcelable;

import com.ironsource.sdk.data.AdUnitsState;

public final class AdUnitsStateCreator implements Parcelable.Creator {
    public AdUnitsStateCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.createFromParcelState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newStateArray(size);
    }

    public AdUnitsState createFromParcelState(Parcel parcel) {
        return new AdUnitsState(parcel, null);
    }

    public AdUnitsState[] newStateArray(int size) {
        // Slots start null. The Parcel machinery fills them as it reads elements.
        return new AdUnitsState[size];
    }
}
