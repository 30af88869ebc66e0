package item;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.decor.SectionItem;
import base.BaseItemViewModel;

/**
 * A row of an index-sorted list (friends, bills): its section key is the letter (or date) header
 * it sits under; rows whose key differs from the previous row's start a new section.
 */
public class BaseFriendItemViewModel<VM extends BaseViewModel> extends BaseItemViewModel<VM> implements SectionItem {

    public BaseFriendItemViewModel(VM viewModel) {
        super(viewModel);
    }

    /**
     * Only the first override along the chain counts: an overridden getTitle hides getIndexLetter
     * and getSectionLetter.
     */
    public String getSectionKey() {
        return getTitle();
    }

    // The lists name the same key differently (getSectionKey, getTitle, getIndexLetter,
    // getSectionLetter); each falls back to the next, so overriding any one of them sets the key.

    /** The header text of the row's section (empty: no header). */
    public String getTitle() {
        return getIndexLetter();
    }

    public String getIndexLetter() {
        return getSectionLetter();
    }

    public String getSectionLetter() {
        // This is the end of the chain. With nothing overridden, every row has an empty key.
        return "";
    }

    @Override
    public String getGroupKey() {
        // The group key is the section key, so rows are grouped exactly where the headers split
        // them.
        return getSectionKey();
    }

    @Override
    public void bind() {
    }
}
