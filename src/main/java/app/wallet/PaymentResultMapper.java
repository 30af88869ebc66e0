package app.wallet;

import app.api.result.DeleteCommentResult;
import io.reactivex.functions.Function;

/**
 * Turns the unwrapped reply of the pay-password check into true (right password) or false.
 */
public final class PaymentResultMapper implements Function<DeleteCommentResult<Boolean>, Boolean> {
    @Override
    public Boolean apply(DeleteCommentResult<Boolean> result) {
        return Boolean.TRUE.equals(result.getIncludeNull());
    }
}
