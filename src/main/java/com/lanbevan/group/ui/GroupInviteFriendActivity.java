/*
 * Friend picker for a group invite. A custom factory builds the view model with the injected group
 * id, and the model loads the candidate friends itself, so initData has nothing to do. On each
 * text change the search box filters the model's full friendsCache into its visible friends list.
 * The match ignores case and checks name, latin spelling or alias.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupInviteFriendBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupInviteFriendViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.group.action.InviteFriendItem;

import com.selmetix.imlib.db.inner.FriendExtraInGroup;

import java.util.ArrayList;

import router.ARouterHelper;

/**
 * Picks friends who are not yet in the group and invites them.
 */
@Route(path = "/group/member/invite/friends")
public class GroupInviteFriendActivity extends BaseActivity {
    /**
     * The view-model factory reads this, so it has to be set before the model is created.
     */
    @Autowired
    public long gid;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_invite_friend;
    }

    @Override
    public final int getVariableId() {
        return 40;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // A factory is needed because the view model takes constructor arguments. The provider
        // calls it only when no model is retained for this activity, so after a rotation the
        // existing model and its loaded friends are reused.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The view model loads the friends of this group in its constructor.
                return (T) new GroupInviteFriendViewModel(getApplication(), gid);
            }
        }).get(GroupInviteFriendViewModel.class);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate, which calls initData with the injected id.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((GroupInviteFriendBinding) binding).toolbar, true);
    }

    @Override
    public final void initView() {
        ((GroupInviteFriendBinding) binding).groupInviteFriendListLayout.setLayoutManager(new LinearLayoutManager(this));
        // The search box narrows the friends shown; the rows keep their selection.
        ((GroupInviteFriendBinding) binding).searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                GroupInviteFriendViewModel model = (GroupInviteFriendViewModel) viewModel;
                // The keyword is trimmed and lower-cased once, and contains lowers each field. So
                // " ANN" matches a friend whose name is "Joanna", because "joanna" holds "ann".
                String keyword = s.toString().trim().toLowerCase();
                ArrayList<Object> found = new ArrayList<>();
                // This filters the full friendsCache, never friends, so deleting characters widens
                // the result again.
                for (Object row : model.friendsCache) {
                    FriendExtraInGroup friend = ((InviteFriendItem) row).friend.get();
                    // An empty keyword keeps every row, and a null field never matches.
                    if (keyword.isEmpty() || GroupMemberListActivity.contains(friend.getName(), keyword)
                            || GroupMemberListActivity.contains(friend.getLatin(), keyword)
                            || GroupMemberListActivity.contains(friend.getAlias(), keyword)) {
                        found.add(row);
                    }
                }
                // The bound list's contents are replaced in place; the list itself is not swapped
                // for a new one.
                model.friends.clear();
                model.friends.addAll(found);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
