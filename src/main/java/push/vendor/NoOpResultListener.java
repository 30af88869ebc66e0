/*
 * Status callback that ignores every result code it receives.
 */
package push.vendor;

import push.client.StatusCallback;

public final class NoOpResultListener implements StatusCallback {
    @Override
    public final void onResult(int i) {
    }
}
