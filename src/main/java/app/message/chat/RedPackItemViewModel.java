/*
 * Item view model for one row of a red-packet list that holds the record, a caller-chosen role
 * number, and observable sender and recipient records. Construction stores the record and then
 * starts two friend lookups, one by sender id and one by recipient id. Both lookups run on the IO
 * scheduler and deliver their results on the Android main thread.
 */
package app.message.chat;

import androidx.databinding.ObservableField;

import com.lanbevan.message.vm.UserRedPackViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;

import app.redpack.RedPackRecord;
import base.BaseItemViewModel;

public final class RedPackItemViewModel extends BaseItemViewModel {
    public final ObservableField<FriendExtra> fromUser;
    /**
     * RedPackListObserver builds rows with the role values 1, 2 and 3.
     */
    public final int role;
    public final ObservableField<RedPackRecord> redPack;
    /**
     * Starts empty, and only the role-2 row built by RedPackListObserver gets text.
     */
    public final ObservableField<String> summary = new ObservableField<>("");
    public final ObservableField<FriendExtra> toUser;

    public RedPackItemViewModel(UserRedPackViewModel viewModel, int role, RedPackRecord record) {
        super(viewModel);
        ObservableField<FriendExtra> observableField = new ObservableField<>();
        this.fromUser = observableField;
        ObservableField<FriendExtra> observableField2 = new ObservableField<>();
        this.toUser = observableField2;
        ObservableField<RedPackRecord> observableField3 = new ObservableField<>();
        this.redPack = observableField3;
        this.role = role;
        observableField3.set(record);
        UserDaoImpl.getFriendRx(record.getFromUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new UserRedPackFriendSubscriber(this, viewModel));
        UserDaoImpl.getFriendRx(record.getToUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RedPackFriendObserver(this, viewModel));
    }
}
