package com.lanbevan.message.vm;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.bean.event.RoomEvent;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.entity.RoomExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.message.chat.ChatRoomItemViewModel;
import binding.ItemBinder;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import recycler.ObservableValue;
import router.ArouterUtils;

/**
 * Messages tab: the conversation list (one-to-one and group rooms from the local database, pinned
 * first, then newest first), the site marquee, and the connection state that the fragment tracks.
 */
public class ChatRoomViewModel extends BaseViewModel {

    /** The fragment, told when the list must be redrawn. */
    public interface ChatRoomView {
    }

    public ChatRoomView view2;

    /** Rooms in list order; a sort puts each moved room back with set(), so the drawn list follows. */
    public final ObservableArrayList<ChatRoomItemViewModel> rooms = new ObservableArrayList<ChatRoomItemViewModel>() {
        @Override
        public void sort(Comparator<? super ChatRoomItemViewModel> c) {
            // The sort runs on a copy; rooms itself changes only through set(), which notifies
            // listeners.
            List<ChatRoomItemViewModel> sorted = new ArrayList<>(this);
            sorted.sort(c);
            for (int i = 0; i < sorted.size(); i++) {
                // Compares references: only positions now holding a different object are set, so
                // an already sorted list fires no change.
                if (get(i) != sorted.get(i)) {
                    set(i, sorted.get(i));
                }
            }
        }
    };
    /** Marquee text (latest site announcement); empty hides the bar. */
    public final ObservableField<String> searchText = new ObservableField<>("");
    /** Network state shown by the list header: false shows the "no network" entry. */
    public final ObservableBoolean netAvailable = new ObservableBoolean(true);
    /** True hides the network-settings entry. */
    public final ObservableBoolean preloadEnabled = new ObservableBoolean(true);

    /** Retry bookkeeping of the connection watchdog (guarded by this view model's lock). */
    public int position = 0;
    public int timeoutCount = 0;
    /**
     * Main-looper handler, so the retry posts from the UI thread; onCleared removes any pending
     * retry.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts true when the list currently shows the network as unavailable.
            LiveEventBus.get("check_net_status", Boolean.class).post(!netAvailable.get());
        }
    };

    public final ItemBinder<ChatRoomItemViewModel> itemBinding = new ItemBinder<ChatRoomItemViewModel>() {
        @Override
        public void bind(@NonNull ObservableValue<ChatRoomItemViewModel> value, ChatRoomItemViewModel item) {
            // ITEM_VARIABLE_ID must equal the variable id that adapter_item_chat_room declares, or
            // the row gets no item.
            value.variableId = ITEM_VARIABLE_ID;
            value.layoutId = com.lanbevan.R.layout.adapter_item_chat_room;
        }
    };

    /** Variable id of the room row binding (the id ChatRoomItemBinding takes). */
    public static final int ITEM_VARIABLE_ID = 128;

    public final MarqueeClickListener marqueeClickListener = new MarqueeClickListener();
    public final SearchClickListener searchClickListener = new SearchClickListener();
    public final View.OnClickListener wirelessSettingsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        }
    };

    /** Opens the site announcement behind the marquee. */
    public static final class MarqueeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            LiveEventBus.get("site_post_show", Boolean.class).post(Boolean.TRUE);
        }
    }

    /** Opens the local search. */
    public static final class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ArouterUtils.build("/common/search").navigation();
        }
    }

    public ChatRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads every room of the session user from the database and shows them sorted. */
    public void loadRooms() {
        // Both queries run blocking inside one callable on the io thread; user rooms come before
        // group rooms.
        Single.fromCallable(() -> {
            List<RoomExtra> all = new ArrayList<>();
            all.addAll(RoomDaoImpl.getUserRooms().blockingGet());
            all.addAll(RoomDaoImpl.getGroupRooms().blockingGet());
            return all;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<RoomExtra>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<RoomExtra> list) {
                        List<ChatRoomItemViewModel> items = new ArrayList<>();
                        for (RoomExtra room : list) {
                            ChatRoomItemViewModel item = new ChatRoomItemViewModel(ChatRoomViewModel.this, room);
                            // Duplicates by equals() are dropped, keeping the first one met, so a
                            // user room wins over an equal group room.
                            if (!items.contains(item)) {
                                items.add(item);
                            }
                        }
                        // Sorted before rooms is touched, so the list gets one clear and one
                        // addAll instead of a change per move.
                        Collections.sort(items);
                        rooms.clear();
                        rooms.addAll(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /** Adds a room that a new message created (or refreshes nothing when it is already listed). */
    public void addRoom(RoomEvent event) {
        // Quick check before the database read; the same check is repeated once the read comes
        // back.
        if (findRoom(event.getRoomId(), event.isGroup()) != null) {
            return;
        }
        Single.fromCallable(() -> {
            RoomExtra room = event.isGroup() ? RoomDaoImpl.getGroupRoom(event.getRoomId()) : RoomDaoImpl.getUserRoom(event.getRoomId());
            // A missing room becomes an empty list because an RxJava 2 Single cannot emit null.
            return room == null ? new ArrayList<RoomExtra>() : Collections.singletonList(room);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<RoomExtra>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<RoomExtra> found) {
                        // Checked again on the main thread: a loadRooms or another addRoom may
                        // have listed the room while this read ran.
                        if (found.isEmpty() || findRoom(event.getRoomId(), event.isGroup()) != null) {
                            return;
                        }
                        rooms.add(new ChatRoomItemViewModel(ChatRoomViewModel.this, found.get(0)));
                        // Collections.sort delegates to rooms.sort, the override above, so the new
                        // row moves into place through set() calls.
                        Collections.sort(rooms);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /** The listed room with this id and kind, or null. */
    public ChatRoomItemViewModel findRoom(long roomId, boolean group) {
        for (ChatRoomItemViewModel item : rooms) {
            RoomExtra room = item.roomInfo.get();
            // Both id and kind must match; isGroup tells a user room from a group room with the
            // same id.
            if (room != null && room.getRoomId() == roomId && room.isGroup() == group) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onCleared() {
        // A retry still queued would otherwise post to the event bus after the model is cleared.
        handler.removeCallbacks(retryRunnable);
        super.onCleared();
    }
}
