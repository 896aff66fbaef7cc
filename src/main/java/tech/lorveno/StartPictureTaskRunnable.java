/*
 * Starts a new PictureTask for the bridge's view only when a picture has been requested, and
 * stores it on the view in place of any earlier task reference.
 */
package tech.lorveno;

class StartPictureTaskRunnable implements Runnable {

    final MraidView.MraidBridge bridge;

    StartPictureTaskRunnable(final MraidView.MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.pictureRequested) {
            bridge.view.pictureTask = new MraidView.PictureTask(bridge.view.getContext(), bridge);
            bridge.view.pictureTask.execute();
        }
    }

}
