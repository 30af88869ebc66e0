package com.lanbevan.message.ui.fragment;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.R;
import com.lanbevan.message.vm.MessageCustomViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.CustomEmotionDaoImpl;
import com.selmetix.kit.common.WindFragment;

import app.api.MessageApi;
import app.chat.action.CustomEmotionListMapper;
import app.databinding.MessageCustomBinding;
import app.message.chat.CustomMessageObserver;
import app.message.chat.EmotionListObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The custom sticker page of the sticker panel: the stored stickers of the user in a grid (kept in
 * step with the server's list); a tap sends one to roomId, a long press asks to delete it.
 */
public class KitMessageCustomEmotionFragment extends WindFragment<MessageCustomBinding, MessageCustomViewModel>
        implements MessageCustomViewModel.Callback {

    /**
     * Set by KitMessageEmotionFragment before the page is shown.
     */
    public long roomId;
    public boolean isGroup;

    @Override
    public final int getLayoutId() {
        return R.layout.message_fragment_custom_emotion;
    }

    @Override
    public final int getVariableId() {
        return 11;
    }

    @Override
    public final void initView() {
        // The view model receives roomId and isGroup as groupId and checked, so both must be set
        // before initView.
        viewModel.groupId = roomId;
        viewModel.checked = isGroup;
        viewModel.callback = this;
        // The stored stickers are shown from the local source, and the server fetch below runs
        // alongside it.
        CustomEmotionDaoImpl.getCustomEmotionsRx().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmotionListObserver(viewModel));
        // A single request with 0 and 200; no further batches are requested here. Its completion
        // or error goes to CustomMessageObserver.
        ApiServiceFactory.create(MessageApi.class).getCustomEmotion(0, 200)
                .compose(HttpResultTransformer.handle_result()).flatMapCompletable(new CustomEmotionListMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomMessageObserver(viewModel));
    }
}
