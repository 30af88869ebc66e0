/*
 * Single-method callback, so a lambda can receive each result item.
 */
package app.listener;

import app.result.ChatResult;

public interface ResultListener {
    void onResult(ChatResult.ChatResultItem chatResultItem);
}
