/*
 * Click listener that asks its MassMessageItemViewModel to play the clicked view's audio, passing
 * 1 as the second argument.
 */
package app.message.chat;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener{
    public final MassMessageItemViewModel holder;

    public ItemClickListener(MassMessageItemViewModel holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.playAudio(v, 1);
    }
}
