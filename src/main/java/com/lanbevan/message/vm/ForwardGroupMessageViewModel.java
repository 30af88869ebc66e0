/*
 * Reads the groups from the local database when the model is built, on an io thread. It wraps each
 * group in a row item that holds this model and replaces the bound groups list on the main thread.
 * Groups keep the order the database call returns them in; unlike the friend list there is no sort
 * and no separate full copy.
 */
package com.lanbevan.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.message.chat.ForwardGroupItem;
import binding.ItemBinder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Forward to a group: the groups of the local database.
 */
public class ForwardGroupMessageViewModel extends BaseViewModel {

    /** The screen, which confirms and forwards. */
    public interface ForwardGroupView {
    }

    public ForwardGroupView view;
    public final ObservableArrayList<ForwardGroupItem> groups = new ObservableArrayList<>();
    /**
     * All rows share one layout whatever the item is.
     */
    public final ItemBinder<ForwardGroupItem> itemBinding = (value, item) -> {
        value.variableId = 23;
        value.layoutId = com.lanbevan.R.layout.adapter_forward_group_message;
    };

    public ForwardGroupMessageViewModel(@NonNull Application application) {
        super(application);
        loadGroups();
    }

    public final void loadGroups() {
        // GroupDaoImpl.getGroupEntitys runs on the io scheduler; a failure only prints its stack
        // trace and leaves groups unchanged.
        addDisposable(Single.fromCallable(GroupDaoImpl::getGroupEntitys)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    List<ForwardGroupItem> items = new ArrayList<>();
                    for (GroupExtra group : list) {
                        items.add(new ForwardGroupItem(this, group));
                    }
                    // Clear then addAll, so calling loadGroups again replaces the rows instead of
                    // adding a second set.
                    groups.clear();
                    groups.addAll(items);
                }, Throwable::printStackTrace));
    }
}
