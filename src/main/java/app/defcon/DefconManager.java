/*
 * Keeps a process-wide defcon level, seeded from the stored "defcon" preference when the singleton
 * is first created and updated from each result item's "defcon" value; both paths drop levels
 * outside 0..3.
 */
package app.defcon;

import android.content.Context;

import app.result.ChatResult;
import app.listener.ResultListener;
import prefs.PreferenceStore;

public final class DefconManager implements ResultListener {

    public static DefconManager instance;
    public int defconLevel = 0;

    public static synchronized DefconManager getInstance(Context context) {
        if (instance == null) {
            instance = new DefconManager();
            String value = PreferenceStore.getString(context, "defcon", "0");
            instance.setDefconLevel(Integer.valueOf(value));
        }
        return instance;
    }

    @Override
    public void onResult(ChatResult.ChatResultItem resultItem) {
        // A missing key yields "0", so the level resets to 0; a non-numeric string throws
        // NumberFormatException.
        int value = Integer.valueOf(resultItem.getString("defcon", String.valueOf(0)));
        setDefconLevel(value);
    }

    // Only levels 0..3 are accepted; other values keep the current level
    private void setDefconLevel(int defconLevel) {
        if (defconLevel >= 0 && defconLevel <= 3) {
            this.defconLevel = defconLevel;
        }
    }
}
