package app.home;

import android.view.View;

import androidx.databinding.ObservableField;

import app.chat.DiscoverItem;

import com.lanbevan.home.vm.DiscoverViewModel;

/**
 * One site of the discover list; a tap opens it in the discover tab's web view.
 */
public class DiscoverItemViewModel {

    public final ObservableField<DiscoverItem> website = new ObservableField<>();

    public final View.OnClickListener clickListener;

    public DiscoverItemViewModel(DiscoverViewModel viewModel, DiscoverItem item) {
        website.set(item);
        // The click reads the field at tap time, so a later set on website changes which site
        // opens.
        clickListener = v -> viewModel.onSiteSelected(website.get());
    }
}
