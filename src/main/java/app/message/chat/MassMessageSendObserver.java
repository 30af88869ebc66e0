/*
 * Consumes the friend groups chosen for a mass message and adds a local system notice naming them
 * to the view model's message list. The notice is a SystemMessageBody wrapped in a MessageExtra.
 * It is sent from the logged-in user, unread, with state 1 and a fresh id.
 */
package app.message.chat;

import com.lanbevan.message.vm.MassMessageViewModel;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.imlib.db.entity.MessageExtra;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import router.ArouterUtils;
import app.message.SystemMessageBody;
import app.track.UserSession;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class MassMessageSendObserver implements SingleObserver {

	public final MassMessageViewModel viewModel;
	public final ArrayList<Integer> groupIds;

	public MassMessageSendObserver(MassMessageViewModel massMessageViewModel, ArrayList<Integer> arrayList) {
		this.viewModel = massMessageViewModel;
		this.groupIds = arrayList;
	}

	@Override
	public final void onError(Throwable th) {
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
		this.viewModel.addDisposable(disposable);
	}

	@Override
	public final void onSuccess(Object obj) {
		List list = (List) obj;
		StringBuilder h = ArouterUtils.newStringBuilder("你将发消息给以下分组内的好友：");
		// Group id 0 adds the 我的好友 label ahead of the names from the result list.
		if (this.groupIds.contains(Integer.valueOf(0))) {
			h.append("我的好友、");
		}
		Iterator it = list.iterator();
		while (it.hasNext()) {
			h.append(((FriendGroupEntity) it.next()).getName());
			h.append("、");
		}
		// This drops the trailing 、 separator, so groups 0 and A give …：我的好友、A. When no names were
		// appended, the dropped character is the prefix's closing colon instead.
		SystemMessageBody systemMessageBody = new SystemMessageBody(h.substring(0, h.length() - 1));
		MessageExtra messageExtra = new MessageExtra();
		messageExtra.setContent(systemMessageBody.toJson());
		messageExtra.setTime(System.currentTimeMillis());
		messageExtra.setFromId(UserSession.getLoginId());
		messageExtra.setGroup(false);
		messageExtra.setLoginId(UserSession.getLoginId());
		// A random UUID after the A- prefix gives each notice a distinct message id.
		messageExtra.setMessageId("A-" + UUID.randomUUID().toString());
		messageExtra.setRead(false);
		messageExtra.setReplyMessageId("empty");
		messageExtra.setType(systemMessageBody.getMessageType().getType());
		messageExtra.setToId(-10000L);
		messageExtra.setState(1);
		MassMessageViewModel massMessageViewModel = this.viewModel;
		MassMessageItemViewModel massMessageExtra = new MassMessageItemViewModel(massMessageViewModel, messageExtra);
		// Skips adding the notice when an equal entry is already present, by MassMessageItemViewModel
		// equality.
		if (!massMessageViewModel.messages.contains(massMessageExtra)) {
			massMessageViewModel.messages.add(massMessageExtra);
		}
	}
}
