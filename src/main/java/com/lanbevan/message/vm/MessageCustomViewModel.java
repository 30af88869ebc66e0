/*
 * Holds the custom emotion grid for one chat, wrapping each stored emotion in an EmotionItem that
 * is bound through adapter.
 */
package com.lanbevan.message.vm;

import com.lanbevan.R;

import recycler.ObservableValue;
import app.message.chat.EmotionItem;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.selmetix.imlib.db.entity.CustomEmotionEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageCustomViewModel extends BaseViewModel {
    public final ObservableArrayList items = new ObservableArrayList();
    /**
     * groupId and checked are copied into each item as roomId and isGroup when setEmotions runs.
     * They must therefore be set first, and later changes don't reach existing items.
     */
    public long groupId;
    public boolean checked;
    public final ObservableValue<EmotionItem> adapter = ObservableValue.of(10, R.layout.adapter_item_custom_emotion_item);
    public Callback callback;

    public interface Callback {
    }

    public MessageCustomViewModel(Application application) {
        super(application);
    }

    public final void setEmotions(List<CustomEmotionEntity> list) {
        // A null list keeps the current items, while an empty list clears them.
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (CustomEmotionEntity customEmotionEntity : list) {
                EmotionItem emotionItem = new EmotionItem(this);
                long j = this.groupId;
                boolean z = this.checked;
                emotionItem.roomId = j;
                emotionItem.isGroup = z;
                emotionItem.emotion.set(customEmotionEntity);
                arrayList.add(emotionItem);
            }
            // The new items are built first and then swapped in with clear followed by addAll.
            ArrayList arrayList2 = this.items;
            arrayList2.clear();
            arrayList2.addAll(arrayList);
        }
    }
}
