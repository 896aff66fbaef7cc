/*
 * Pushes the initial MRAID environment to the ad's script: placement type, supported features,
 * orientation, viewability, volume, current exposure and screen size, then sets the view's initial
 * state.
 */
package tech.lorveno;

class InitialPropertiesRunnable implements Runnable {

    final MraidView.MraidBridge bridge;

    InitialPropertiesRunnable(final MraidView.MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        final String placementType = bridge.view.interstitial ? "interstitial" : "inline";
        bridge.view.callJavascript("MmJsBridge.mraid.setPlacementType", placementType);
        bridge.view.callJavascript("MmJsBridge.mraid.setSupports", bridge.getSupports());
        bridge.updateOrientation();
        bridge.view.callJavascript("MmJsBridge.mraid.setViewable", bridge.viewable);
        bridge.view.callJavascript("MmJsBridge.mraid.setVolume", MraidView.getVolume(bridge.view.getContext()));

        bridge.notifyExposureChange(bridge.view.exposureTracker.exposedPercentage, bridge.view.exposureTracker.exposedRect);

        final DeviceHelper deviceHelper = new DeviceHelper(bridge.view.getContext());
        bridge.setScreenSize(deviceHelper.getScreenSize());
        // The state is set last, so by the time the script sees the state change, every property
        // above has already been sent.
        bridge.setState(bridge.view.getInitialState());
    }

}
