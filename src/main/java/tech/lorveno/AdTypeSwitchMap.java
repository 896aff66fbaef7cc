/*
 * Table that maps each AdState.AdUnitType ordinal to a case number: RewardedVideo 1, Interstitial
 * 2, OfferWall 3, OfferWallCredits 4.
 */
package tech.lorveno;

class AdTypeSwitchMap {
    /**
     * The array is sized to the enum's length at class load. Any constant not set below keeps 0.
     */
    static final int[] $SwitchMap$tech$lorveno$AdState$AdUnitType = new int[AdState.AdUnitType.values().length];

    static {
        // Each assignment sits in its own try. A constant missing at run time throws
        // NoSuchFieldError, which leaves only its own slot at 0 and lets the others still be
        // filled.
        try {
            AdTypeSwitchMap.$SwitchMap$tech$lorveno$AdState$AdUnitType[AdState.AdUnitType.RewardedVideo.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            AdTypeSwitchMap.$SwitchMap$tech$lorveno$AdState$AdUnitType[AdState.AdUnitType.Interstitial.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            AdTypeSwitchMap.$SwitchMap$tech$lorveno$AdState$AdUnitType[AdState.AdUnitType.OfferWall.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            AdTypeSwitchMap.$SwitchMap$tech$lorveno$AdState$AdUnitType[AdState.AdUnitType.OfferWallCredits.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
