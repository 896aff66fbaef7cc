/*
 * Delivers the width and height captured at construction, plus the host's size mode as read at run
 * time, to the host's size listener, and does nothing when no listener is set at that moment.
 */
package tech.lorveno;

class SizeChangedRunnable implements Runnable {

    final MraidView.ViewportHost host;
    final int width;
    final int height;

    SizeChangedRunnable(final MraidView.ViewportHost host, final int width, final int height) {
        this.host = host;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        if (host.sizeListener != null) {
            host.sizeListener.onSizeChanged(width, height, host.sizeMode);
        }
    }

}
