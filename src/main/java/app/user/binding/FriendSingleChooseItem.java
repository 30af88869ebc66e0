/*
 * Binds one row of a pick-one-friend screen. A tap puts the friend's uid in the result intent
 * under "user_id", sets RESULT_OK and finishes the activity. Rows carry an A–Z section letter or
 * "#" and sort with "#" last. Rows sharing a section letter are still ordered by their full key.
 */
package app.user.binding;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.user.ui.activity.FriendSingleChooseActivity;
import com.lanbevan.user.vm.FriendSingleChooseViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import item.BaseFriendItemViewModel;
import storage.AppStorage;

public final class FriendSingleChooseItem extends BaseFriendItemViewModel<FriendSingleChooseViewModel> implements Comparable {
    public final ObservableField<FriendExtra> friend = new ObservableField<>();
    public final FriendSingleChooseClickListener clickListener = new FriendSingleChooseClickListener();
    public FriendSingleChooseItem(FriendSingleChooseViewModel viewModel, FriendExtra friendExtra) {
        super(viewModel);
        friend.set(friendExtra);
    }

    public final class FriendSingleChooseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FriendExtra friendExtra = friend.get();
            // The attached view must be the FriendSingleChooseActivity itself; with no attached
            // view the tap does nothing.
            FriendSingleChooseViewModel.ChooseView listener = viewModel.view;
            if (listener != null) {
                Activity activity = (FriendSingleChooseActivity) listener;
                Intent intent = new Intent();
                // The caller reads the chosen uid from "user_id" in the result.
                intent.putExtra("user_id", friendExtra.getUid());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    /**
     * The initial is taken from only the first uppercased character of the name or alias, so the
     * letter depends on what AppStorage.getInitial returns for that single character. The friend
     * is read without a null check, and results outside A–Z become "#".
     */
    @Override
    public String getSectionKey() {
        String s;
        if (TextUtils.isEmpty(friend.get().getLatin())) {
            s = AppStorage.getInitial(friend.get().getName().toUpperCase().substring(0, 1));
        } else {
            s = friend.get().getLatin().toUpperCase().substring(0, 1);
        }
        if (!TextUtils.isEmpty(friend.get().getAlias())) {
            s = AppStorage.getInitial(friend.get().getAlias().toUpperCase().substring(0, 1));
        }
        char c = s.charAt(0);
        if (c < 'A' || c > 'Z') {
            s = "#";
        }
        return s;
    }

    @Override
    public int compareTo(Object o) {
        FriendSingleChooseItem other = (FriendSingleChooseItem) o;
        //“#”分组永远放到最后面显示
        if (getSectionKey().equals("#") && other.getSectionKey().equals("#")) {
            return 0;
        } else if (getSectionKey().equals("#")) {
            return 1;
        } else if (other.getSectionKey().equals("#")) {
            return -1;
        } else {
            //按拼音进行比较，有备注时以备注为准
            String a = TextUtils.isEmpty(friend.get().getLatin()) ? "" : friend.get().getLatin().toUpperCase();
            if (TextUtils.isEmpty(a)) {
                a = AppStorage.getInitial(friend.get().getName()).toUpperCase();
            }
            if (!TextUtils.isEmpty(friend.get().getAlias())) {
                a = AppStorage.getInitial(friend.get().getAlias()).toUpperCase();
            }

            String b = TextUtils.isEmpty(other.friend.get().getLatin()) ? "" : other.friend.get().getLatin().toUpperCase();
            if (TextUtils.isEmpty(b)) {
                b = AppStorage.getInitial(other.friend.get().getName()).toUpperCase();
            }
            if (!TextUtils.isEmpty(other.friend.get().getAlias())) {
                b = AppStorage.getInitial(other.friend.get().getAlias()).toUpperCase();
            }
            return a.compareTo(b);
        }
    }

}
