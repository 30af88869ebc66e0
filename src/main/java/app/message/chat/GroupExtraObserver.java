/*
 * Stores fresh group details in the group message view model and recomputes forbidSpeakEnd from
 * the user's role and the group-wide mute flag. It works with GroupMemberObserver, which stores
 * the member's own mute end in memberForbidSpeakEnd. This observer copies that value back when the
 * group is not muted as a whole, so the order in which the two deliver decides what is restored.
 */
package app.message.chat;

import androidx.databinding.ObservableLong;

import com.lanbevan.message.vm.GMessageViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import role.GroupRole;

public final class GroupExtraObserver implements Observer {
    public final GMessageViewModel viewModel;

    public GroupExtraObserver(GMessageViewModel gMessageViewModel) {
        this.viewModel = gMessageViewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(Object obj) {
        GroupExtra extra = (GroupExtra) obj;
        GMessageViewModel viewModel = this.viewModel;
        viewModel.groupExtra.set(extra);
        int role = extra.getRole();
        int memberRole = GroupRole.Member.getRole();
        ObservableLong forbidSpeakEnd = viewModel.forbidSpeakEnd;
        // Roles above a plain member are never muted; a group-wide mute uses a sentinel value
        if (role < memberRole) {
            forbidSpeakEnd.set(0L);
        } else if (!extra.isForbidSpeak()) {
            // The group is not muted as a whole, so this falls back to the member's own mute end,
            // whatever GroupMemberObserver last stored.
            forbidSpeakEnd.set(viewModel.memberForbidSpeakEnd.get());
        } else {
            // -9223372036854775807 equals Long.MIN_VALUE + 1, so it cannot be mistaken for an
            // ordinary end time or for the 0 used when there is no mute.
            forbidSpeakEnd.set(-9223372036854775807L);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }
}
