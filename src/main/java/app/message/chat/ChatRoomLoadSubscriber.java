/*
 * Receives room records from the DAO stream that ChatRoomItemViewModel's constructor subscribes
 * to. It stores each record in the row's roomInfo, which rebuilds its summary, then re-sorts the
 * list and refreshes the adapter. The subscription is handed to the list view model's disposables;
 * completion and errors are ignored.
 */
package app.message.chat;

import com.lanbevan.message.ui.fragment.ChatRoomFragment;
import com.lanbevan.message.vm.ChatRoomViewModel;
import com.selmetix.imlib.db.entity.RoomExtra;

import java.util.Collections;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ChatRoomLoadSubscriber implements Observer {
    public final ChatRoomItemViewModel parent;

    public ChatRoomLoadSubscriber(ChatRoomItemViewModel chatRoomItemViewModel) {
        parent = chatRoomItemViewModel;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        RoomExtra roomExtra = (RoomExtra) obj;
        ChatRoomItemViewModel chatRoomItemViewModel = parent;
        chatRoomItemViewModel.roomInfo.set(roomExtra);
        ChatRoomViewModel chatRoomViewModel = (ChatRoomViewModel) chatRoomItemViewModel.viewModel;
        // Sorting uses ChatRoomItemViewModel.compareTo, so a changed pin state or message time
        // moves the row.
        Collections.sort(chatRoomViewModel.rooms);
        ChatRoomViewModel.ChatRoomView chatRoomView = chatRoomViewModel.view2;
        // view2 is null when no view is attached; the list is still sorted but nothing is redrawn.
        if (chatRoomView != null) {
            ((ChatRoomFragment) chatRoomView).adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        ((ChatRoomViewModel) parent.viewModel).addDisposable(disposable);
    }
}
