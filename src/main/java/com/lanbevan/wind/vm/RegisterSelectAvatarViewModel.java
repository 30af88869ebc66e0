/*
 * Backs an avatar selection screen. avatar holds the chosen URL, avatars and avatarAdapterItems
 * feed the item list, and listener links the view model to its screen. The select button delegates
 * to listener.onSelectAvatar. The confirm button returns the avatar as the "avatar" extra with
 * RESULT_OK and finishes the screen.
 */
package com.lanbevan.wind.vm;

import app.wind.account.RegisterAvatarItemViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import recycler.ObservableValue;

import com.lanbevan.wind.R;
import com.lanbevan.wind.activity.RegisterSelectAvatarActivity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class RegisterSelectAvatarViewModel extends BaseViewModel {


    public RegisterSelectAvatarViewModel(Application application) {
        super(application);
    }


    public final ObservableField<String> avatar=new ObservableField<>();

    public final ObservableArrayList avatars=new ObservableArrayList();

    /**
     * Item binding for the list, built by ObservableValue.create with the avatar item layout.
     */
    public final ObservableValue<RegisterAvatarItemViewModel> avatarAdapterItems=ObservableValue.create(128, R.layout.adapter_avatar_select);



    public final View.OnClickListener confirmClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Both buttons do nothing until listener is set.
            if (listener!=null)
            {
                // Hands the chosen avatar back to the calling screen
                String url = avatar.get();
                // The listener must be the RegisterSelectAvatarActivity itself; any other listener
                // type throws ClassCastException on confirm.
                Activity activity = (RegisterSelectAvatarActivity) listener;
                Intent intent = new Intent();
                intent.putExtra("avatar", url);
                // The extra "avatar" may be null if nothing was picked.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

        }
    };



    public final View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (listener!=null)
            {
                listener.onSelectAvatar();
            }

        }
    };


    /**
     * Set by the hosting screen and never cleared by this class.
     */
    public RegisterSelectAvatarListener listener;


    public interface RegisterSelectAvatarListener
    {
        void onSelectAvatar();
    }

    /**
     * Empty and final, so subclasses cannot add cleanup here.
     */
    @Override
    public final void onDestroy() {
    }
}
