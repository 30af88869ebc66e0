/* Stand-in for the vivo push SDK (not served here): the client command service its manifest check
   requires; no vendor network. */
package com.vivo.push.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CommandClientService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
