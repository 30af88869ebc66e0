/*
 * Turns the loaded message list into date-sectioned rows for the merged-message detail view model.
 * Messages are bucketed by their yyyy-MM-dd date. Each bucket then adds a header row followed by
 * its message rows, and all rows are appended to items in one call.
 */
package app.message.chat;

import com.lanbevan.message.vm.ZipMessageDetailViewModel;
import com.selmetix.imlib.db.entity.MessageExtra;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class ZipMessageLoadObserver implements SingleObserver {

	public final ZipMessageDetailViewModel viewModel;

	public ZipMessageLoadObserver(ZipMessageDetailViewModel zipMessageDetailViewModel) {
		this.viewModel = zipMessageDetailViewModel;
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
		ZipMessageDetailViewModel zipMessageDetailViewModel = this.viewModel;
		ArrayList arrayList = new ArrayList();
		String str = "yyyy-MM-dd";
		HashMap hashMap = new HashMap();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			MessageExtra messageExtra = (MessageExtra) it.next();
			// The key is the day in the device's default time zone, so two messages from the same
			// local day share a bucket; a new formatter is built for each message.
			String format = new SimpleDateFormat(str, Locale.CHINA).format(new Date(messageExtra.getTime()));
			if (!hashMap.containsKey(format)) {
				hashMap.put(format, new ArrayList());
			}
			List list2 = (List) hashMap.get(format);
			if (list2 != null) {
				list2.add(messageExtra);
				hashMap.put(format, list2);
			}
		}
		// Section order follows HashMap iteration, not date order; within a section, messages keep
		// the input list's order.
		Iterator it2 = hashMap.keySet().iterator();
		while (it2.hasNext()) {
			String str2 = (String) it2.next();
			arrayList.add(new ZipMessageItem(zipMessageDetailViewModel, str2));
			List<MessageExtra> list3 = (List) hashMap.get(str2);
			if (list3 != null) {
				for (MessageExtra zipMessageItem : list3) {
					arrayList.add(new ZipMessageItem(zipMessageDetailViewModel, zipMessageItem));
				}
			}
		}
		zipMessageDetailViewModel.items.addAll(arrayList);
	}
}
