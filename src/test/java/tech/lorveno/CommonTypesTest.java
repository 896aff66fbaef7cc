/*
 * Checks three shared types. The registry keeps one state per type and answers null for a null
 * type. An AdUnitsState that includes null params survives a Parcel round trip. MutableLiveData
 * delivers every value to an observer registered with observeForever.
 */
package tech.lorveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.arch.lifecycle.Observer;
import android.os.Parcel;

import com.ironsource.sdk.data.AdUnitsState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonTypesTest {

    @Test
    public void registryKeepsOneStatePerTypeAndNullTypeGivesNull() {
        AdUnitStateRegistry registry = new AdUnitStateRegistry();
        registry.createState(AdState.AdUnitType.Interstitial, "first", "a=1");
        // A second create for the same type replaces the first.
        AdUnitState second = registry.createState(AdState.AdUnitType.Interstitial, "second", "a=2");

        assertSame(second, registry.getState(AdState.AdUnitType.Interstitial));
        assertNull(registry.getState(AdState.AdUnitType.OfferWall));
        // A null type is simply a miss, not an error.
        assertNull(registry.getState(null));
    }

    @Test
    public void adUnitsStateSurvivesParcel() {
        AdUnitsState state = new AdUnitsState();
        state.createState(AdState.AdUnitType.RewardedVideo, "rv-key", "{\"p\":1}");
        // Null params must come back as null, not as an empty string.
        state.createState(AdState.AdUnitType.OfferWallCredits, "credits-key", null);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        AdUnitsState back = (AdUnitsState) AdUnitsState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("rv-key", back.getState(AdState.AdUnitType.RewardedVideo).adUnitKey);
        assertEquals("{\"p\":1}", back.getState(AdState.AdUnitType.RewardedVideo).genericParams);
        assertEquals("credits-key", back.getState(AdState.AdUnitType.OfferWallCredits).adUnitKey);
        assertNull(back.getState(AdState.AdUnitType.OfferWallCredits).genericParams);
        // Types that were never created stay absent after the round trip.
        assertNull(back.getState(AdState.AdUnitType.Interstitial));
    }

    @Test
    public void observersGetEachValue() {
        MutableLiveData<String> data = new MutableLiveData<>();
        List<String> seen = new ArrayList<>();
        data.observeForever((Observer<String>) seen::add);

        // setValue delivers synchronously on the test's main thread, so seen is filled before the
        // assert.
        data.setValue("one");
        data.setValue("two");

        assertEquals(List.of("one", "two"), seen);
    }
}
