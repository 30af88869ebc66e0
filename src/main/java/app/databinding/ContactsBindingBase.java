/*
 * Stores the view references and the view model of the contacts tab, for a concrete subclass to
 * fill and bind. Every view is passed to the constructor once and kept in a public final field.
 * Callers reach the buttons, the indicator and the pager through these fields. Two observable
 * field slots are reserved in ViewDataBinding for whatever the subclass watches on the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.lanbevan.user.vm.ContactsViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the contacts tab (layout fragment_contacts): the collapsing top with the shortcut
 * buttons, the "+" button, and the tab strip over the pager of friends / groups / group chats.
 */
public abstract class ContactsBindingBase extends ViewDataBinding {
    /**
     * The app bar is held directly so callers can act on the collapsing top part without looking
     * it up again.
     */
    @NonNull
    public final AppBarLayout topExpandView;
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final ImageView clientHistoryButton;
    @NonNull
    public final ImageView groupRequestButton;
    @NonNull
    public final ImageView unsupportedButton;
    @NonNull
    public final ImageView scanButton;
    @NonNull
    public final ImageView searchAccountButton;
    @NonNull
    public final ImageView newFriendButton;
    @NonNull
    public final ImageView blankUserListButton;
    @NonNull
    public final ImageView createGroupButton;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final Toolbar titleBar;
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    public ContactsViewModel viewModel;

    /**
     * The constructor takes fifteen arguments in one fixed positional order that matches the field
     * order. Swapping two ImageView arguments would compile but wire the wrong buttons.
     */
    public ContactsBindingBase(Object bindingComponent, View root, AppBarLayout topExpandView, ImageView addButton,
                               ImageView clientHistoryButton, ImageView groupRequestButton, ImageView unsupportedButton,
                               ImageView scanButton, ImageView searchAccountButton, ImageView newFriendButton,
                               ImageView blankUserListButton, ImageView createGroupButton, MagicIndicator magicIndicator,
                               Toolbar titleBar, ViewPager viewPager) {
        // Two observable local field slots are reserved, so the subclass may register observables
        // only under ids 0 and 1.
        super(bindingComponent, root, 2);
        this.topExpandView = topExpandView;
        this.addButton = addButton;
        this.clientHistoryButton = clientHistoryButton;
        this.groupRequestButton = groupRequestButton;
        this.unsupportedButton = unsupportedButton;
        this.scanButton = scanButton;
        this.searchAccountButton = searchAccountButton;
        this.newFriendButton = newFriendButton;
        this.blankUserListButton = blankUserListButton;
        this.createGroupButton = createGroupButton;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
