/*
 * Binds one discover entry: it shows the website's name, loads its icon as a circle from a base
 * URL plus the icon path, and attaches the view model's click listener to the whole row. Bit 1
 * marks a change of the observed website field, bit 2 a new view model and bit 4 a full
 * invalidation. The click listener depends only on bits 2 and 4, because it is read from the view
 * model and is not part of the website value.
 */
package app.databinding;

import app.main.res.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selmetix.imlib.WindClient;

import app.chat.DiscoverItem;
import app.home.DiscoverItemViewModel;

public final class DiscoverItemBinding extends ViewStateBinding
{
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;

    public DiscoverItemBinding(@NonNull View root, @Nullable DataBindingComponent DataBindingComponent) {

        super(DataBindingComponent, root);
        // Slot 0 is the row layout, 1 the icon and 2 the name label.
        Object[] varArray = ViewDataBinding.mapBindings(DataBindingComponent, root, 3, null, null);
        rootLayout = (LinearLayout)varArray[0];
        this.rootLayout.setTag(null);
        iconView = (ImageView)varArray[1];
        this.iconView.setTag(null);
        nameView = (TextView)varArray[2];
        this.nameView.setTag(null);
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

        DiscoverItemViewModel varItem = mStateData;
        View.OnClickListener varOnClickListener = null;
        ObservableField<DiscoverItem> varWebsite = null;
        String varName = null;
        String varIcon = null;
        DiscoverItem varWebsiteGet = null;
        if ((varLong & 7) != 0L) {

            // Mask 6 skips re-reading the listener when only the website changed.
            if (((varLong & 6) != 0L) && varItem != null)
                varOnClickListener = varItem.clickListener;

            if (varItem != null)
                varWebsite = varItem.website;

            // Observes the website field in slot 0, or drops the observation when it is null, so
            // later changes set bit 1 through onFieldChange.
            updateRegistration(0, varWebsite);

            if (varWebsite != null)
                varWebsiteGet = varWebsite.get();

            if (varWebsiteGet != null) {

                varName = varWebsiteGet.getName();
                varIcon = varWebsiteGet.getIcon();
            }
        }
        if ((varLong & 6) != 0L) {

            // A website change alone leaves the current listener in place.
            rootLayout.setOnClickListener(varOnClickListener);
        }

        if ((varLong & 7) != 0L) {
            ImageView iconView = this.iconView;
            // The same drawable serves as placeholder and error image, so a missing or failing
            // icon still shows the default icon.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.ic_discover_item_icon).placeholder(R.mipmap.ic_discover_item_icon);

            // A null icon path is appended as the text "null". Glide.with(iconView) ties the
            // request to the view's lifecycle, and loading into the same view replaces its earlier
            // request.
            Glide.with(iconView).load(WindClient.getInstance().getPlateUrl() + varIcon).apply(requestOptions).into(iconView);
        }

        if ((varLong & 7) != 0L) {

            TextViewBindingAdapter.setText(nameView, varName);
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
            // Every mask includes bit 4, so this one bit rebinds the listener, the icon and the
            // name.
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
                
                // Only id 0, a whole-value change of the website field, marks bit 1.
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
        
        // Variable id 14 carries the view model; any other id is left to the caller.
        if (14 == varIndex) {
            
            mStateData = ((DiscoverItemViewModel) varObject);
            
            synchronized(this) {
                
                dirtyFlags = dirtyFlags | 2L ;
            }
            
            notifyPropertyChanged(14);
            
            super.requestRebind();
            shouldContinue = true;
        }
        
        return shouldContinue;
    }
}
