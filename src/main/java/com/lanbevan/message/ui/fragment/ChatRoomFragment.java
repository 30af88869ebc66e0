/*
 * Hosts the chat room list and its toolbar, which shows the title, heartbeat latency and an add
 * menu. initView configures the status bar and the list, and records which row each touch lands
 * on. initData subscribes to bus topics that add, remove or clear rooms, track connection timeouts
 * and heartbeat latency, show or close a network warning dialog, set the marquee text, and open
 * the profile of the touched row. touchedPosition, netDialog and netDialogShown are fragment state
 * shared between these handlers. Rooms are first loaded about two seconds after the view is
 * created.
 */
package com.lanbevan.message.ui.fragment;

import app.client.resources.R;

import util.AccountFormatter;

import app.databinding.ChatRoomBinding;
import app.message.chat.ChatRoomItemViewModel;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import router.ArouterUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.message.vm.ChatRoomViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.bean.event.EventTargetMaps;
import com.selmetix.imlib.bean.event.RoomEvent;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.ConfirmDialog;
import com.selmetix.kit.common.WindFragment;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;

import widget.PopupMenu;
import widget.PopupMenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.MessageListAdapter;

import app.context.AppContextHolder;

import pub.devrel.easypermissions.EasyPermissions;

import statusbar.StatusBarConfig;

import input.InputDialogCallback;

import pub.devrel.easypermissions.AfterPermissionGranted;

@Route(path = "/message/room")
public class ChatRoomFragment extends WindFragment<ChatRoomBinding, ChatRoomViewModel> implements View.OnClickListener,
        ChatRoomViewModel.ChatRoomView {
    
    public static final int DEFAULT_POS = 0;
    public MessageListAdapter adapter;

    public ConfirmDialog netDialog;

    /**
     * Adapter position of the last row touched. The touch interceptor writes it and the
     * show_detail_message handler reads it. It becomes -1 (RecyclerView.NO_POSITION) when a touch
     * lands on no row.
     */
    public int touchedPosition = DEFAULT_POS;

    /**
     * Once true, later check_net_status events show no dialog. Nothing in this class sets it back
     * to false.
     */
    public boolean netDialogShown = false;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_message_fragment_chat_room;
    }

    @Override
    public final void initView() {
        if (StatusBarConfig.isSupported()) {
            StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
            statusBarConfig.darkStatusBar(true);
            // A colour int of -1 is 0xFFFFFFFF, which is opaque white.
            statusBarConfig.barParams.barColor = -1;
            statusBarConfig.transparentStatusBar(true);
            statusBarConfig.titleBar(binding.toolbar).init();
        }
        // Zero durations make inserts, changes, moves and removals appear instantly. Turning off
        // change animations also stops the crossfade when a row is rebound.
        binding.recyclerView.getItemAnimator().setAddDuration(0);
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.recyclerView.getItemAnimator().setMoveDuration(0);
        binding.recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.imageView.setOnClickListener(this);
        // Registers this fragment as the view model's view callback before any data is loaded.
        viewModel.view2 = this;
        binding.recyclerView.setLayoutManager(new KitLinearLayoutManager(getContext()));
        adapter = new MessageListAdapter();
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);

        // Only records the touched position and returns false, so taps and scrolls still reach the
        // rows unchanged.
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View childViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
                int childAdapterPosition = rv.getChildAdapterPosition(childViewUnder);
                touchedPosition = childAdapterPosition;
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public final int getVariableId() {
        return 6;
    }

    @Override
    public final ChatRoomViewModel createViewModel() {
        // The view model is scoped to this fragment through ViewModelProviders.
        return ViewModelProviders.of(this).get(ChatRoomViewModel.class);
    }

    @Override
    public final void initData() {

        // 更新列表
        LiveEventBus.get("room_list_update", EventTargetMaps.class).observe(this, new Observer<EventTargetMaps>() {
            @Override
            public void onChanged(EventTargetMaps event) {
                Iterator<Long> iterator = event.getUserMap().keySet().iterator();
                while (iterator.hasNext()) {
                    Long rid = iterator.next();
                    viewModel.addRoom(new RoomEvent(false, rid));
                }

                iterator = event.getGroupMap().keySet().iterator();
                while (iterator.hasNext()) {
                    Long rid = iterator.next();
                    viewModel.addRoom(new RoomEvent(true, rid));
                }
            }
        });
        // 删除某个房间
        LiveEventBus.get("room_delete", RoomEvent.class).observe(this, new Observer<RoomEvent>() {
            @Override
            public void onChanged(RoomEvent event) {
                boolean group = event.isGroup();
                // The lookup matches both the room id and the group flag. If no room matches, the
                // event is ignored.
                ChatRoomItemViewModel room = viewModel.findRoom(event.getRoomId(), group);
                if (room != null) {
                    viewModel.rooms.remove(room);
                }
            }
        });

        // 清空房间
        LiveEventBus.get("room_clear", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String o) {
                viewModel.rooms.clear();
            }
        });

        // 连接超时处理
        LiveEventBus.get("conn_time_out", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ChatRoomViewModel model = viewModel;
                boolean connected = aBoolean;
                synchronized (model) {
                    if (connected) {
                        model.netAvailable.set(true);
                        // A successful connection also posts close_net_dialog, which this fragment
                        // observes below to dismiss the warning dialog.
                        LiveEventBus.get("close_net_dialog", Boolean.class).post(Boolean.TRUE);
                        model.position = 0;
                        model.timeoutCount = 0;
                    } else {
                        model.timeoutCount++;
                        if (model.timeoutCount >= 5) {
                            model.netAvailable.set(false);
                            if (model.timeoutCount == 5) {
                                Handler handler = model.handler;
                                if (handler != null && model.position < 3) {
                                    handler.postDelayed(model.retryRunnable, 6000L);
                                }
                            }
                        }
                    }
                }
            }
        });

        //心跳包活监控
        LiveEventBus.get("ping", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer p) {
                // The title becomes "消息(p ms)", with only the bracketed part coloured. Latency
                // under 300 ms uses the normal colour, otherwise the timeout colour. For example,
                // p = 120 gives s = "(120ms)" of 7 characters inside a 9-character title, so the
                // span covers characters 2 to 9.
                String s = ("(" + p + "ms)");
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append("消息" + s);
                int color = AppContextHolder.getApplication().getResources().getColor(p < 300 ? R.color.kitPingNormalColor : R.color.kitPingTimeOutColor);
                style.setSpan(new ForegroundColorSpan(color), style.length() - s.length(),
                        style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.toolbar.setTitle(style);
            }
        });

        // 检查网络状态
        LiveEventBus.get("check_net_status", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // position counts how many warnings have been shown; the connection handler resets
                // it to 0 on success and allows retries only while it is below 3. The OK action is
                // handled by ChatRoomExitListener.
                if (aBoolean && !netDialogShown) {
                    viewModel.position++;
                    netDialogShown = true;
                    netDialog = new ConfirmDialog();
                    netDialog.content = "您的网络可能连接有问题,如果长时间无法访问请点击确定重启APP尝试";
                    netDialog.title = "网络异常";
                    netDialog.okText = "确定";
                    netDialog.show(getContext(), new ChatRoomExitListener(ChatRoomFragment.this));
                }
            }
        });

        LiveEventBus.get("close_net_dialog", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The dialog object may exist before its inner dialog does, so both are checked
                // before dismissing.
                if (netDialog != null && netDialog.dialog != null) {
                    netDialog.dialog.dismiss();
                }
            }
        });

        LiveEventBus.get("site_post_marquee", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                viewModel.searchText.set(content);
            }
        });

        LiveEventBus.get("show_detail_message", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Uses the row recorded by the last touch. Only a non-group room opens a profile;
                // for a group room the event does nothing.
                ChatRoomItemViewModel roomItemViewModel = (ChatRoomItemViewModel) viewModel.rooms.get(touchedPosition);
                if (!roomItemViewModel.roomInfo.get().isGroup()) {
                    ArouterUtils.build("/v9/user/profile")
                            .withLong("uid", roomItemViewModel.roomInfo.get().getRoomId())
                            .navigation();
                }
            }
        });
    }

    @Override
    public final void onClick(View v) {
        // The menu indices follow the order items are added: 0 adds a friend, 1 creates a group, 2
        // adds a friend category, and 3 scans. The click handler below relies on that order.
        PopupMenu popupMenu = new PopupMenu(getActivity());
        final List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(R.mipmap.ic_kit_home_add_friend, "添加好友"));
        items.add(new PopupMenuItem(R.mipmap.ic_kit_home_create_group, "创建群聊"));
        items.add(new PopupMenuItem(R.mipmap.ic_kit_home_create_friend_group, "添加分组"));
        items.add(new PopupMenuItem(R.mipmap.ic_kit_home_scan, "扫一扫"));
        popupMenu.popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupMenu.popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupMenu.showIcon = true;
        popupMenu.dimBackground = true;
        popupMenu.needAnimationStyle = true;
        popupMenu.animationStyle = R.style.TRM_ANIM_STYLE;
        popupMenu.menuItems.addAll(items);

        popupMenu.adapter.itemClickListener = new PopupMenu.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    ArouterUtils.build("/search/account/user/kit").navigation();
                } else if (position == 1) {
                    ArouterUtils.build("/create/group/kit").navigation();
                } else if (position == 2) {
                    showInputDialog("添加分组", "分组名", "", new InputDialogCallback(ChatRoomFragment.this));
                } else if (position == 3) {
                    startScan(ChatRoomFragment.this);
                }
            }
        };

        // A negative x offset of 90 dp shifts the menu left of the anchor view.
        int posX = -AccountFormatter.dpToPx(90);
        int posY = 0;
        popupMenu.showAsDropDown(v, posX, posY);
    }

    /**
     * EasyPermissions calls this method again once the camera permission for request code 1120 is
     * granted. For that to work, the code must match the one requested and
     * onRequestPermissionsResult must forward results to EasyPermissions.
     */
    @AfterPermissionGranted(1120)
    private void openScan() {
        String[] permissions = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(getActivity(), permissions)) {
            EasyPermissions.requestPermissions(ChatRoomFragment.this, "扫一扫需要相机权限",
                    1120, permissions);
        } else {
            ArouterUtils.build("/v22/scan/qr/code").navigation();
        }
    }

    public static void startScan(ChatRoomFragment klass) {
        klass.openScan();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions run the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timer runs for 2000 ms with an empty one-second tick, so loadRooms runs once, about
        // two seconds after the view is created.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                viewModel.loadRooms();
            }
        }.start();
    }
}
