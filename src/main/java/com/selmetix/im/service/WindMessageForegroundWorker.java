/*
 * A WorkManager job that starts WindMessageForegroundService and reports success at once, without
 * waiting to learn whether the service came up.
 */
package com.selmetix.im.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class WindMessageForegroundWorker extends Worker {
    public WindMessageForegroundWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    @NonNull
    @Override
    public final Result doWork() {
        // startForegroundService obliges the started service to call startForeground promptly, and
        // the service's onStartCommand does this.
        ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), WindMessageForegroundService.class));
        return Result.success();
    }
}
