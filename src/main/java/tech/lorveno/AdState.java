/*
 * Groups the enums for ad unit types, controller readiness and debug modes.
 */
package tech.lorveno;

/**
 * The enums shared by the controller and its tasks. Ad unit names are compared by toString() with
 * the ad-type strings that the script sends.
 */
public final class AdState {

    public enum AdUnitType {
        RewardedVideo,
        Interstitial,
        OfferWall,
        OfferWallCredits
    }

    public enum ControllerState {
        NotReady,
        Ready
    }

    public enum DebugMode {
        MODE_0(0),
        MODE_3(3);

        private final int value;

        DebugMode(int value) {
            this.value = value;
        }

        /**
         * Returns the number each DebugMode constant was declared with, 0 or 3.
         */
        public int getValue() {
            return value;
        }
    }
}
