/*
 * Reads and writes custom emotions through the database's customEmotionDao, taking the user id
 * from UserSession when each method runs, not when a returned Completable or Observable is
 * subscribed. The list save chains two steps. It first passes the image paths of the new list to
 * deleteNotIn, and only after that completes does it run the bulk save. Each method appends its
 * own name to the shared debug marker, so log lines show which entry point ran.
 */
package com.selmetix.imlib.db.dao.impl;

import log.Logger;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.WindDatabase;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;

import java.util.List;

import app.track.UserSession;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class CustomEmotionDaoImpl {

    public static Completable saveCustomEmotions(List<CustomEmotionEntity> customEmotionEntities) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====" + "saveCustomEmotions");
        WindDatabase windDatabase = WindClient.getInstance().getDatabase();
        // The array lines up with the list by index: for three entities, imagePaths[0] to
        // imagePaths[2] hold their paths in list order. A null list throws here before any
        // database work, and an empty list yields an empty array.
        String[] imagePaths = new String[customEmotionEntities.size()];
        for (int i = 0; i < customEmotionEntities.size(); i++) {
            CustomEmotionEntity customEmotionEntity = customEmotionEntities.get(i);
            imagePaths[i] = customEmotionEntity.getImagePath();
        }
        // Drop stored emotions that are no longer in the list, then save the list
        return
                windDatabase.customEmotionDao().deleteNotIn(imagePaths, UserSession.getCurrentUserId()).andThen(windDatabase.customEmotionDao().saveCustomEmotions(customEmotionEntities));
    }

    public static Completable saveCustomEmotion(CustomEmotionEntity customEmotionEntity) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====" + "saveCustomEmotion");
        return WindClient.getInstance().getDatabase().customEmotionDao().saveCustomEmotion(customEmotionEntity);
    }

    /**
     * Only the entity's custom emotion id is forwarded, together with the current user id; the
     * entity's other fields are ignored.
     */
    public static Completable deleteCustomEmotion(CustomEmotionEntity customEmotionEntity) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====" + "deleteCustomEmotion");
        return WindClient.getInstance().getDatabase().customEmotionDao().deleteCustomEmotion(customEmotionEntity.getCustomEmotionId(), UserSession.getCurrentUserId());
    }

    /**
     * This is the Observable variant. getCustomEmotions below returns the list directly on the
     * calling thread.
     */
    public static Observable<List<CustomEmotionEntity>> getCustomEmotionsRx() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====" + "getCustomEmotionsRx");
        return WindClient.getInstance().getDatabase().customEmotionDao().getCustomEmotionsRx(UserSession.getCurrentUserId());
    }

    public static List<CustomEmotionEntity> getCustomEmotions() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====" + "getCustomEmotions");
        return WindClient.getInstance().getDatabase().customEmotionDao().getCustomEmotions(UserSession.getCurrentUserId());
    }
}
