/*
 * Binds one client history row: it reads the model, client name, system version and creation time
 * from the item's observable history, and from them sets the platform icon, the title, an info
 * line and a time stamp. Three dirty bits drive the work: 1 when the observed history field
 * changes, 2 when a new item is set, and 4 on full invalidation. Each of these events requests a
 * rebind. executeBindings later takes and clears the bits under the lock and rebuilds every view,
 * because all of them depend on the same history value.
 */
package app.databinding;

import app.main.res.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import router.ArouterUtils;
import app.user.binding.ClientHistoryItemViewModel;
import app.wallet2.ClientHistory;

public final class ClientHistoryItemBinding extends ImageTextItemBinding3
{
    /**
     * Bit set of pending changes; it starts with every bit set, and the constructor's
     * invalidateAll narrows it to 4 so the first pass binds everything.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView timeView;

    public ClientHistoryItemBinding(@NonNull View root, @Nullable DataBindingComponent DataBindingComponent) {

        // The parent keeps the icon and title views, taken from slots 2 and 1 of the mapped view
        // array.
        super(DataBindingComponent, root, (ImageView)bindAtClientHistoryItemBinding(DataBindingComponent, root)[2], (TextView)bindAtClientHistoryItemBinding(DataBindingComponent, root)[1]);
        // The remaining slots are 0 for the root layout, 3 for the info line and 4 for the time
        // label.
        Object[] varArray = ClientHistoryItemBinding.bindAtClientHistoryItemBinding(DataBindingComponent, root);
        iconView.setTag(null);
        titleText.setTag(null);
        ((ConstraintLayout)varArray[0]).setTag(null);
        infoView = (TextView)varArray[3];
        this.infoView.setTag(null);
        timeView = (TextView)varArray[4];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long varLong;
        synchronized(this)
        {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // the views are being set adds a fresh bit and a new pass instead of being lost.
            varLong = dirtyFlags;
            dirtyFlags = 0L;
        }

        ClientHistoryItemViewModel varItem = mItemData;
        String varClientHistoryModel = null;
        long varCreateTime = 0L;
        String varSystemVersion = null;
        String varInfo = null;
        ClientHistory varClientHistoryGet = null;
        String varClient = null;
        ObservableField<ClientHistory> varHistory = null;
        // Mask 7 is bits 1, 2 and 4 together, so any pending change rebuilds the whole row.
        if ((varLong & 7) != 0L) {

            if (varItem != null)
                varHistory = varItem.history;

            // Observes the current history field in slot 0 so its changes reach onFieldChange; a
            // null field drops the earlier observation.
            updateRegistration(0, varHistory);

            if (varHistory != null)
                varClientHistoryGet = varHistory.get();

            if (varClientHistoryGet != null) {

                varClientHistoryModel = varClientHistoryGet.getModel();
                varClient = varClientHistoryGet.getClient();
                varSystemVersion = varClientHistoryGet.getSystemVersion();
                varCreateTime = varClientHistoryGet.getCreateTime();
            }
            // With no history the client is null and the first argument becomes the text "null-";
            // with client "Android" and version "13" the parts are "Android-" and "13".
            varInfo = ArouterUtils.concat(varClient + "-", varSystemVersion);
        }
        if ((varLong & 7) != 0L) {

            // The comparison upper-cases the client, so "ios" and "IOS" pick the same icon; a
            // client matching none of the five names, or a missing one, leaves the image as it
            // was.
            if (varClient != null) {
            if (varClientHistoryGet.getClient().toUpperCase().equals("ANDROID"))
                iconView.setImageResource(R.mipmap.ic_client_history_item_android);
            else if (varClientHistoryGet.getClient().toUpperCase().equals("IOS"))
                iconView.setImageResource(R.mipmap.ic_client_history_item_ios);
            else if (varClientHistoryGet.getClient().toUpperCase().equals("WEB"))
                iconView.setImageResource(R.mipmap.ic_client_history_item_web);
            else if (varClientHistoryGet.getClient().toUpperCase().equals("H5"))
                iconView.setImageResource(R.mipmap.ic_client_history_item_h5);
            else if (varClientHistoryGet.getClient().toUpperCase().equals("PC"))
                iconView.setImageResource(R.mipmap.ic_client_history_item_pc);
            }

            TextViewBindingAdapter.setText(titleText, varClientHistoryModel);
            TextViewBindingAdapter.setText(infoView, varInfo);

            // Both calendars use the default time zone, and the day test compares year and day of
            // year together. With no history the time is 0, which always falls on an earlier day
            // and so takes the full date form.
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());
            Calendar created = Calendar.getInstance();
            created.setTimeInMillis(varCreateTime);

            // Entries from today show only the time
            if (now.get(Calendar.YEAR) == created.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == created.get(Calendar.DAY_OF_YEAR))
                timeView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(varCreateTime)));
            else
                timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(varCreateTime)));
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, as every view is rebuilt under mask 7; requestRebind then
            // schedules executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int index, Object object, int i1) {
        boolean shouldContinue = false;
        
        switch (index) {
            case 0: {
                
                ObservableField object1 = ((ObservableField) object);
                
                // Only notification id 0, a change of the whole field value, marks bit 1; any
                // other id is reported as unhandled.
                if (i1 == 0) {
                    
                    synchronized(this) {
                        
                        dirtyFlags = dirtyFlags | 1L ;
                    }
                    
                    shouldContinue = true;
                }
            }
        }
        
        return shouldContinue;
    }
    
    @Override
    public final boolean setVariable(int varIndex, @Nullable Object varObject) {
        boolean shouldContinue = false;
        
        // Variable id 7 is the item slot; other ids return false so the caller knows this binding
        // did not take them.
        if (7 == varIndex) {
            
            mItemData = ((ClientHistoryItemViewModel) varObject);
            
            synchronized(this) {
                
                dirtyFlags = dirtyFlags | 2L ;
            }
            
            notifyPropertyChanged(7);
            
            super.requestRebind();
            shouldContinue = true;
        }
        
        return shouldContinue;
    }
    
    private static Object[] bindAtClientHistoryItemBinding(DataBindingComponent DataBindingComponent, View root) {

        // Maps the five tagged views of the layout into an array indexed by binding slot, with no
        // include or id tables.
        return ViewDataBinding.mapBindings(DataBindingComponent, root, 5, null, null);
    }
}
