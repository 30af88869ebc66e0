/*
 * Records the current user's own mute end in the group message view model. The value is always
 * stored in memberForbidSpeakEnd. forbidSpeakEnd is overwritten only when the value is non-zero,
 * so a zero never clears a mute that GroupExtraObserver set from the group flag.
 */
package app.message.chat;

import com.lanbevan.message.vm.GMessageViewModel;
import com.selmetix.imlib.db.entity.GroupMemberEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class GroupMemberObserver implements Observer {
    public final GMessageViewModel viewModel;

    public GroupMemberObserver(GMessageViewModel gMessageViewModel) {
        this.viewModel = gMessageViewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(Object obj) {
        GroupMemberEntity entity = (GroupMemberEntity) obj;
        GMessageViewModel viewModel = this.viewModel;
        viewModel.memberForbidSpeakEnd.set(entity.getForbidSpeakEnd());
        if (entity.getForbidSpeakEnd() != 0L) {
            viewModel.forbidSpeakEnd.set(entity.getForbidSpeakEnd());
        }
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }
}
