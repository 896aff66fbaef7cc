/*
 * Keeps one AdUnitState per ad unit type in a HashMap; createState builds and stores the state,
 * and getState reads it back.
 */
package tech.lorveno;

import java.util.HashMap;
import java.util.Map;

public class AdUnitStateRegistry {
    private Map<AdState.AdUnitType, AdUnitState> states = new HashMap<>();

    public AdUnitStateRegistry() {
    }

    public AdUnitState createState(AdState.AdUnitType adUnitType, String adUnitKey, String genericParams) {
        AdUnitState newState = new AdUnitState(adUnitKey, genericParams);
        // put replaces any earlier state for the same type, so the last createState call wins.
        this.states.put(adUnitType, newState);
        return newState;
    }

    public AdUnitState getState(AdState.AdUnitType adUnitType) {
        // A null type returns null without a lookup. A type never registered also yields null, so
        // callers must handle null.
        return adUnitType != null ? this.states.get(adUnitType) : null;
    }
}
