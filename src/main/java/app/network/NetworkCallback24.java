package app.network;

import android.net.ConnectivityManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

// Network callback that is only used on API level 24 and above.
@RequiresApi(Build.VERSION_CODES.N)
public final class NetworkCallback24 extends ConnectivityManager.NetworkCallback {
}
