/*
 * Writes and reads the registry's states in AdUnitType declaration order, so both directions must
 * walk the same enum values. Reordering or adding a constant changes the layout of a parcel.
 */
package com.ironsource.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import tech.lorveno.AdState;
import tech.lorveno.AdUnitState;
import tech.lorveno.AdUnitStateRegistry;
import tech.lorveno.AdUnitsStateCreator;

/**
 * The ad unit states of a registry in a form that survives a Parcel: per type, whether it has a
 * state, then its key and generic params.
 */
public class AdUnitsState extends AdUnitStateRegistry implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AdUnitsStateCreator();

    public AdUnitsState() {
    }

    public AdUnitsState(Parcel parcel, Object unused) {
        for (AdState.AdUnitType type : AdState.AdUnitType.values()) {
            // A 1 written by writeToParcel marks a stored state. Any other value means the type
            // had none and no strings follow for it.
            if (parcel.readInt() == 1) {
                createState(type, parcel.readString(), parcel.readString());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (AdState.AdUnitType type : AdState.AdUnitType.values()) {
            AdUnitState state = getState(type);
            // Example: with only Interstitial set, the parcel holds 0, 1, key, params, 0, 0.
            dest.writeInt(state != null ? 1 : 0);
            if (state != null) {
                dest.writeString(state.adUnitKey);
                dest.writeString(state.genericParams);
            }
        }
    }
}
