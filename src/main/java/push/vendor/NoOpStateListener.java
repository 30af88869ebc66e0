/*
 * Discards every status result; used where a callback is required but the outcome is not needed.
 */
package push.vendor;

import push.client.StatusCallback;

public final class NoOpStateListener implements StatusCallback {
    @Override
    public final void onResult(int i) {
    }
}
