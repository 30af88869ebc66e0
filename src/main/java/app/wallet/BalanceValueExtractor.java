package app.wallet;

import app.api.result.DeleteCommentResult;
import io.reactivex.functions.Function;

/**
 * Takes the wallet balance (cents) out of the unwrapped balance reply; an empty reply counts as 0.
 */
public final class BalanceValueExtractor implements Function<DeleteCommentResult<Long>, Long> {
    @Override
    public Long apply(DeleteCommentResult<Long> result) {
        Long balance = result.getIncludeNull();
        return balance == null ? 0L : balance;
    }
}
