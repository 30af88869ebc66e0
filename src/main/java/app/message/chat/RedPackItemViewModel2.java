/*
 * List row model for the group red pack screen, holding its kind, the pack, an optional receive,
 * and bindable summary and friend fields. The constructor starts a friend lookup for the pack's
 * sender on the io scheduler. The result is delivered on the main thread to a FriendExtraObserver,
 * which is given this row and the screen view model.
 */
package app.message.chat;

import androidx.databinding.ObservableField;

import app.redpack.GroupRedPackInfo.GroupRedPack;
import app.redpack.GroupRedPackInfo.GroupRedPackReceive;
import com.lanbevan.message.vm.GroupRedPackFixedViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import base.BaseItemViewModel;

/**
 * kind 为 1、2 时只带红包信息，为 3 时另带一条领取记录。
 */
public final class RedPackItemViewModel2 extends BaseItemViewModel {

    public final int kind;
    public final ObservableField<String> summary = new ObservableField<>("");
    public final ObservableField<FriendExtra> friend = new ObservableField<>();
    public final ObservableField<GroupRedPack> redPack = new ObservableField<>();
    public final ObservableField<GroupRedPackReceive> receive = new ObservableField<>();

    public RedPackItemViewModel2(GroupRedPackFixedViewModel viewModel, int kind, GroupRedPack redPack, GroupRedPackReceive receive) {
        super(viewModel);
        this.kind = kind;
        this.redPack.set(redPack);
        this.receive.set(receive);

        // Each row starts its own lookup. A pack with 3 receives becomes 2 + 3 rows, so it runs 5
        // lookups for the same sender. redPack must not be null, since its sender id is read here.
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        UserDaoImpl.getFriendRx(redPack.getFromUserId())
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FriendExtraObserver(this, viewModel));
    }
}
