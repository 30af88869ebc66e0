/*
 * Builds the grid of panel entries and routes each tap either to an activity started for a result
 * or to a router destination. Results come back through onActivityResult, which turns a picked
 * file, a chosen friend or an album selection into a message body. Every outgoing body passes
 * through the static send, which looks at the host activity to decide where it goes. initData both
 * sets the view model's listener and refills its items, so taps reach onExtraItemClick only after
 * it has run. sendAlbumResult is static so that other screens can send an album pick without this
 * panel.
 */
package com.lanbevan.message.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanbevan.R;
import com.lanbevan.message.vm.MessageExtraViewModel;
import com.lanbevan.message.vm.MessageViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.common.WindFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

import adapter.MessageListAdapter;
import app.databinding.MessageExtraBinding;
import app.message.FileMessageBody;
import app.message.ImageMessageBody;
import app.message.VideoContent;
import storage.AppStorage;
import app.message.MessageBody;
import app.message.chat.ExtraViewItem;
import app.util2.UriUtils;
import router.ArouterUtils;

/**
 * The "+" panel under the chat input (args "roomId", "isGroup"): send pictures or videos from the
 * album, a file (copied into the app's file directory, then uploaded by the send), a red packet, a transfer (one-to-one only) or a friend's card. Picked pictures are sent by the
 * chat screen's view model (or, on the mass-send screen, posted on "mass_message_send").
 */
@Route(path = "/message/extra/fragment")
public class KitMessageExtraViewFragment extends WindFragment<MessageExtraBinding, MessageExtraViewModel>
        implements MessageExtraViewModel.OnExtraItemClickListener {

    /**
     * Entry types stored in each ExtraViewItem.viewType and matched again in onExtraItemClick.
     */
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_RED_PACK = 3;
    public static final int TYPE_TRANSFER = 4;
    public static final int TYPE_FILE = 5;
    public static final int TYPE_CARD = 6;
    /**
     * Request codes that let onActivityResult tell the three picker results apart.
     */
    public static final int REQUEST_ALBUM = 1401;
    public static final int REQUEST_FILE = 1405;
    public static final int REQUEST_CARD = 1406;

    public long roomId;
    public boolean isGroup;

    @Override
    public final int getLayoutId() {
        return R.layout.message_extra_view_fragment;
    }

    @Override
    public final int getVariableId() {
        return 125;
    }

    @Override
    public final MessageExtraViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MessageExtraViewModel.class);
    }

    @Override
    public final void initView() {
        // Four entries per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerView.setAdapter(new MessageListAdapter<>());
    }

    @Override
    public final void initData() {
        // Arguments win only when a bundle was passed; without one, whatever was assigned to
        // roomId and isGroup directly stays.
        if (getArguments() != null) {
            roomId = getArguments().getLong("roomId", 0L);
            isGroup = getArguments().getBoolean("isGroup", false);
        }
        viewModel.listener = this;
        // Clearing first keeps the grid from doubling when initData runs again on a view model
        // that ViewModelProviders kept alive.
        viewModel.items.clear();
        add(TYPE_ALBUM, "相册");
        add(TYPE_FILE, "文件");
        // Only a positive room id gets the money and card entries. For example, a mass send with
        // -10000 shows two entries, a one-to-one room shows five, and a group shows four with no
        // transfer.
        if (roomId > 0) {
            add(TYPE_RED_PACK, "红包");
            if (!isGroup) {
                add(TYPE_TRANSFER, "转账");
            }
            add(TYPE_CARD, "名片");
        }
    }

    private void add(int type, String title) {
        ExtraViewItem item = new ExtraViewItem(viewModel);
        item.viewType = type;
        item.content.set(title);
        viewModel.items.add(item);
    }

    @Override
    public final void onExtraItemClick(int viewType) {
        switch (viewType) {
            case TYPE_ALBUM:
                startActivityForResult(new Intent(getContext(), MatisseActivity.class), REQUEST_ALBUM);
                break;
            case TYPE_FILE:
                // Asks the system picker for any document it can open as a stream, whatever its
                // type.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_FILE);
                break;
            case TYPE_RED_PACK:
                // The red packet route and its extra key depend on the room kind: a group passes
                // roomId as "groupId", a one-to-one chat as "toUserId".
                if (isGroup) {
                    ArouterUtils.build("/user/pay/red/pack").withLong("groupId", roomId).navigation();
                } else {
                    ArouterUtils.build("/user/red/pack/user").withLong("toUserId", roomId).navigation();
                }
                break;
            case TYPE_TRANSFER:
                ArouterUtils.build("/user/pay/transfer").withLong("toUserId", roomId).navigation();
                break;
            case TYPE_CARD:
                startActivityForResult(new Intent(getContext(), com.lanbevan.user.ui.activity.FriendSingleChooseActivity.class), REQUEST_CARD);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each handled branch returns, so a result is handled at most once. A cancelled file pick
        // falls through to the album check, which rejects it.
        if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            File file = copyToFileDir(data.getData());
            if (file != null) {
                send(getActivity(), FileMessageBody.Builder.aMessageBodyFile().withFile(file).build());
            }
            return;
        }
        if (requestCode == REQUEST_CARD && resultCode == Activity.RESULT_OK && data != null) {
            // The chooser returns the id under "user_id", defaulting to 0. An id not found among
            // the local friends sends nothing.
            com.selmetix.imlib.db.inner.FriendExtra friend = com.selmetix.imlib.db.dao.impl.UserDaoImpl.getFriend(data.getLongExtra("user_id", 0L));
            if (friend != null) {
                send(getActivity(), app.message.CardMessageBody.Builder.aMessageBodyCard().withUserId(friend.getUid()).withName(friend.getShowAliasOrName()).withAvatar(friend.getAvatar()).build());
            }
            return;
        }
        // Only a successful album pick that carries data goes on to sendAlbumResult.
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        sendAlbumResult(getActivity(), data);
    }

    /** Sends the pictures and videos picked in the album (also for the chat screens' gallery button). */
    public static void sendAlbumResult(FragmentActivity activity, Intent data) {
        // With no path list, nothing is sent.
        ArrayList<String> paths = data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            // The type is guessed from the file name alone. A name whose extension the map does
            // not know gives null and is sent as an image.
            String type = URLConnection.guessContentTypeFromName(path);
            if (type != null && type.startsWith("video/")) {
                send(activity, VideoContent.VideoContentBuilder.aMessageBodyVideo().withVideoPath(path).build());
                continue;
            }
            ImageMessageBody body = new ImageMessageBody();
            body.setImagePath(path);
            send(activity, body);
        }
    }

    /** Copies a picked document into the app's file directory under its display name; null on failure. */
    private File copyToFileDir(Uri uri) {
        // Uses the provider's display name; a null or blank name falls back to the Uri's last path
        // segment.
        String name = UriUtils.displayName(requireContext(), uri);
        if (name == null || name.trim().isEmpty()) {
            name = uri.getLastPathSegment();
        }
        // String.valueOf turns a null name into "null". Wrapping it in File and taking getName
        // keeps only the last path component, so the copy is placed directly in the file
        // directory.
        File file = UriUtils.copy(requireContext(), uri, new File(AppStorage.getFileDir(), new File(String.valueOf(name)).getName()));
        // On a failed copy the user sees the message and null is returned, so onActivityResult
        // sends nothing.
        if (file == null) {
            showMessage("文件读取失败");
        }
        return file;
    }

    /** Sends through the chat screen's view model, or to the mass-send screen. */
    private static void send(FragmentActivity activity, MessageBody body) {
        // If the host activity is a chat screen whose view model is a MessageViewModel, the body
        // is sent directly. Any other host, such as the mass-send screen, receives it through the
        // "mass_message_send" event.
        if (activity instanceof BaseActivity && ((BaseActivity<?, ?>) activity).viewModel instanceof MessageViewModel) {
            ((MessageViewModel<?>) ((BaseActivity<?, ?>) activity).viewModel).sendMessageContent(body);
        } else {
            LiveEventBus.get("mass_message_send", MessageBody.class).post(body);
        }
    }
}
