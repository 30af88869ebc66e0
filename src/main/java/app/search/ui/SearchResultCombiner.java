/*
 * Zips a friend search result and a group search result into a new ChatExtraCache, storing both
 * lists as given; searchCounts is left unset here.
 */
package app.search.ui;

import app.chat2.ChatExtraCache;

import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupExtra;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class SearchResultCombiner implements BiFunction<List<FriendExtra>, List<GroupExtra>, ChatExtraCache> {

    @Override
    public ChatExtraCache apply(List<FriendExtra> friends, List<GroupExtra> groups) throws Exception {

        ChatExtraCache cache = new ChatExtraCache();
        cache.friends = friends;
        cache.groups = groups;
        return cache;
    }
}
