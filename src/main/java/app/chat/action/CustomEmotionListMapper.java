/*
 * Turns a server response holding a list of custom emotion images into local emotion entities and
 * returns what saveCustomEmotions gives back, so it can serve as an RxJava mapping step after the
 * request.
 */
package app.chat.action;

import com.selmetix.imlib.db.dao.impl.CustomEmotionDaoImpl;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;

import java.util.ArrayList;
import java.util.List;

import app.chat.ImageList;
import app.api.result.DeleteCommentResult;
import io.reactivex.functions.Function;

public final class CustomEmotionListMapper implements Function {

    @Override
    public Object apply(Object response) throws Exception {
        DeleteCommentResult result = (DeleteCommentResult) response;
        List<CustomEmotionEntity> list = new ArrayList<>();
        // Each image in the response's content list becomes one entity carrying its path, size,
        // original value and id.
        for (ImageList.ImageInfo info : ((ImageList) result.get()).getContent()) {
            list.add(CustomEmotionEntity.CustomEmotionEntityBuilder.aCustomEmotionEntity()
                    .withImagePath(info.getImagePath())
                    .withHeight(info.getHeight())
                    .withOriginal(info.getOriginal())
                    .withWidth(info.getWidth())
                    .withCustomEmotionId(Long.valueOf(info.getId()))
                    .build());
        }

        // All entities are saved in one call after the loop, so an empty content list still
        // reaches saveCustomEmotions with an empty list.
        return CustomEmotionDaoImpl.saveCustomEmotions(list);
    }
}
