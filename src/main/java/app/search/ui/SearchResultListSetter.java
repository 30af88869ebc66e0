/*
 * Attaches the merged message-search counts to an existing ChatExtraCache and returns the same
 * instance rather than a copy, replacing any earlier counts.
 */
package app.search.ui;

import app.chat2.ChatExtraCache;

import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class SearchResultListSetter implements BiFunction<ChatExtraCache, List<UserMessageSearchCountBean>, ChatExtraCache> {
    @Override
    public ChatExtraCache apply(ChatExtraCache chatExtraCache, List<UserMessageSearchCountBean> userMessageSearchCountBeans) throws Exception {
        chatExtraCache.searchCounts = userMessageSearchCountBeans;
        return chatExtraCache;
    }
}
