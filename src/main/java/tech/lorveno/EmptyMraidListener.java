/*
 * No-op MraidListener whose callbacks all ignore their arguments, for places where a listener is
 * required but no reaction is wanted; none of its methods read the stored host view.
 */
package tech.lorveno;

class EmptyMraidListener implements MraidView.MraidListener {

    final MraidView host;

    EmptyMraidListener(final MraidView host) {
        this.host = host;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onExpand() {
    }

    @Override
    public void onResize() {
    }

    @Override
    public void onError(final MraidCommand mraidCommand) {
    }

    @Override
    public void onStateChange(final MraidProperties properties) {
    }

    @Override
    public void onSizeChange(final MraidProperties properties) {
    }

}
