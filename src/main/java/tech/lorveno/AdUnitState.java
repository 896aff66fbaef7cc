/*
 * Holds an ad unit's key and generic params as given; AdUnitsState writes both to a parcel.
 */
package tech.lorveno;

public class AdUnitState {
    public final String adUnitKey;
    public final String genericParams;

    public AdUnitState(String adUnitKey, String genericParams) {
        this.adUnitKey = adUnitKey;
        this.genericParams = genericParams;
    }
}
