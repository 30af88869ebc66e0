/*
 * Stores the view references and the view model of the "me" tab for a concrete subclass to bind.
 * Each of the ten views is passed to the constructor and kept in a public final field. Callers
 * find rows by these names instead of looking them up. Two observable field slots are reserved in
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.home.vm.MeViewModel;

/**
 * Binding of the "me" tab (layout fragment_me); MeBindingImpl fills it.
 */
public abstract class MeBinding extends ViewDataBinding {

    /**
     * This help entry is an ImageView, while homeMeAccountHelp2 below is a TextView. Code must use
     * the matching type for each one.
     */
    @NonNull
    public final ImageView homeMeAccountHelp;

    @NonNull
    public final TextView homeMeAccountHelp2;

    @NonNull
    public final TextView homeMeAccountQrCode;

    @NonNull
    public final TextView homeMeAccountSetting;

    /**
     * The support entry is a RelativeLayout, unlike the TextView rows around it.
     */
    @NonNull
    public final RelativeLayout homeMeAccountSupport;

    @NonNull
    public final TextView homeMeAccountWallet;

    @NonNull
    public final TextView homeMeUserImAccount;

    @NonNull
    public final TextView homeMeUserInfo;

    @NonNull
    public final TextView homeMeUserMoment;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public MeViewModel viewModel;

    /**
     * Most view arguments are TextViews passed in a fixed order, so swapping two compiles but
     * binds the wrong row. The toolbar comes last.
     */
    public MeBinding(Object bindingComponent, View root, ImageView homeMeAccountHelp,
            TextView homeMeAccountHelp2, TextView homeMeAccountQrCode, TextView homeMeAccountSetting,
            RelativeLayout homeMeAccountSupport, TextView homeMeAccountWallet,
            TextView homeMeUserImAccount, TextView homeMeUserInfo, TextView homeMeUserMoment,
            Toolbar toolbar) {
        // Two observable slots: the view model's im and user fields.
        super(bindingComponent, root, 2);
        this.homeMeAccountHelp = homeMeAccountHelp;
        this.homeMeAccountHelp2 = homeMeAccountHelp2;
        this.homeMeAccountQrCode = homeMeAccountQrCode;
        this.homeMeAccountSetting = homeMeAccountSetting;
        this.homeMeAccountSupport = homeMeAccountSupport;
        this.homeMeAccountWallet = homeMeAccountWallet;
        this.homeMeUserImAccount = homeMeUserImAccount;
        this.homeMeUserInfo = homeMeUserInfo;
        this.homeMeUserMoment = homeMeUserMoment;
        this.toolbar = toolbar;
    }
}
