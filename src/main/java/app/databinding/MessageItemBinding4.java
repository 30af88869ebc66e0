/*
 * Binds one message search result: it loads an avatar as a circle, writes name and text from the
 * item's observable message, and attaches the item's navigation listener to the row. Bit 1 marks a
 * change of the observed message field, bit 2 a new item and bit 4 a full invalidation. The
 * avatar, name and text follow all three bits, while the listener follows only bits 2 and 4
 * because it belongs to the item and is not part of the message.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selmetix.imlib.db.entity.MessageExtra;

import app.search.ui.MessageSearchItem;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class MessageItemBinding4 extends IconTextItemBinding2
{
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView nameView;

    public MessageItemBinding4(@NonNull View root, @Nullable DataBindingComponent DataBindingComponent) {

        // The parent keeps the icon from slot 1 and the title from slot 2; the row is slot 0 and
        // the text view slot 3.
        super(DataBindingComponent, root, (ImageView)bindNestedView(DataBindingComponent, root)[1], (TextView)bindNestedView(DataBindingComponent, root)[2]);
        Object[] varArray = bindNestedView(DataBindingComponent, root);
        iconView.setTag(null);
        titleText.setTag(null);
        container = (ConstraintLayout)varArray[0];
        container.setTag(null);
        nameView = (TextView)varArray[3];
        nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long varLong;
        synchronized(this)
        {
            varLong = dirtyFlags;
            dirtyFlags = 0L;
        }

        MessageSearchItem varItem = mItemData;
        View.OnClickListener varOnClickListener = null;
        String varExtra = null;
        ObservableField<MessageExtra> varMessage = null;
        MessageExtra varMessageGet = null;
        if ((varLong & 7) != 0L) {

            if (varItem != null)
                varMessage = varItem.message;

            // Observes the message field in slot 0, or drops the observation when it is null.
            updateRegistration(0, varMessage);

            if (varMessage != null)
                varMessageGet = varMessage.get();

            // With no message the avatar is null, and the null message is still passed on to the
            // name and text adapters below.
            varExtra = varMessageGet != null ?
                        varMessageGet.getAvatar() : null;
        }

        // Mask 6 skips re-reading the listener when only the message changed.
        if (((varLong & 6) != 0L) && varItem != null)
            varOnClickListener = varItem.navigateListener;

        if ((varLong & 7) != 0L) {

            // setMessageName writes into titleText and setMessageText into nameView, and both
            // receive the whole message value.
            ImageBindings.loadCircleAvatar(iconView, varExtra);
            NameBindings.setMessageName(titleText, varMessageGet);
            MessageBindingAdapters2.setMessageText(nameView, varMessageGet);

        }

        if ((varLong & 6) != 0L) {

            container.setOnClickListener(varOnClickListener);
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
                
                // Only id 0, a whole-value change, marks bit 1.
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
        
        // Variable id 87 carries the search item; setting it marks bit 2 and requests a pass.
        if (87 == varIndex) {
            
            mItemData = ((MessageSearchItem) varObject);
            
            synchronized(this) {
                
                dirtyFlags = dirtyFlags | 2L ;
            }
            
            notifyPropertyChanged(87);
            
            super.requestRebind();
            shouldContinue = true;
        }
        
        return shouldContinue;
    }

    private static Object[] bindNestedView(DataBindingComponent DataBindingComponent, View root) {

        // Maps the four tagged views with no include or id tables.
        return ViewDataBinding.mapBindings(DataBindingComponent, root, 4, null, null);
    }
}
