/*
 * One-shot listener: when notified, it sends a message carrying the OaidHolder that OaidStore
 * keeps for the owner's context, then removes itself from the shared listener registry.
 */
package app.oaid;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import listener.OaidListener;
import message.MessageSender;
import registry.OaidListenerRegistry;

public final class OaidUnregister implements OaidListener {
    public final OaidHolder owner;

    public OaidUnregister(OaidHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onReady() {
        Context ctx = owner.context;
        // Without a context, the message is skipped, but the listener is still removed.
        if (ctx != null) {
            MessageSender.send(ctx, 32790, (OaidHolder) OaidStore.get(ctx).holder, null);
        }

        CopyOnWriteArrayList<OaidListener> listeners = OaidListenerRegistry.listeners;
        // Removal happens under the registry's class lock, the same lock OaidLoader holds while
        // changing the pending counter.
        synchronized (OaidListenerRegistry.class) {
            try {
                CopyOnWriteArrayList<OaidListener> listeners2 = OaidListenerRegistry.listeners;
                if (listeners2 != null) {
                    listeners2.remove(this);
                }
            } catch (Exception e) {
            }
        }
    }
}
