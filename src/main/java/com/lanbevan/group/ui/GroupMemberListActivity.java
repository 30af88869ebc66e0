/*
 * Group member list with search. A custom factory builds the view model with the injected group id
 * and this activity's ListCallback, and the model reads the members when it is constructed.
 * initData registers the activity as the model's listener. Each change in the search box filters
 * the model's sortedMembers and hands the matches to updateMemberLists in the same order. The
 * static contains helper is shared with the invite-friend screen.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupMemberListBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupMemberListViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import android.text.Editable;
import android.text.TextWatcher;

import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.ArrayList;

import callback.ListCallback;

import router.ARouterHelper;

/**
 * All members of a group, managers first; a long press offers the actions my role allows
 * (set or unset admin, mute, kick).
 */
@Route(path = "/group/member/list")
public class GroupMemberListActivity extends BaseActivity implements GroupMemberListViewModel.MemberListListener {
    /** Filter the member list opens with: every member. */
    public static int defaultFilter = 0;
    /**
     * The view-model factory reads this, so it must be injected before the model is created; it is
     * 0 if the extra is missing.
     */
    @Autowired
    public long gid;
    /**
     * Created with the activity and passed to the view model. A model kept across a rotation holds
     * the instance from the first activity.
     */
    public final ListCallback listCallback = new ListCallback();

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_members_list;
    }

    @Override
    public final int getVariableId() {
        return 49;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The factory runs only when no model is retained, so the group id and the callback are
        // fixed when the model is first made.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The view model reads the members of this group in its constructor.
                return (T) new GroupMemberListViewModel(getApplication(), gid, listCallback);
            }
        }).get(GroupMemberListViewModel.class);
    }

    @Override
    public final void initData() {
        ((GroupMemberListViewModel) viewModel).listener = this;
    }

    /**
     * A null-safe substring test that ignores case. Only the text is lowered, so the keyword must
     * already be lower-case. contains("Blue Team", "team") is true, and contains(null, "a") is
     * false.
     */
    static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate, which calls initData with the injected id.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((GroupMemberListBinding) binding).toolbar, true);
    }

    @Override
    public final void initView() {
        ((GroupMemberListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The search box narrows the list to members whose name or latin spelling holds the text.
        ((GroupMemberListBinding) binding).searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                GroupMemberListViewModel model = (GroupMemberListViewModel) viewModel;
                String keyword = s.toString().trim().toLowerCase();
                ArrayList<GroupMemberExtra> found = new ArrayList<>();
                // This filters sortedMembers, never the shown list, so shortening the keyword
                // brings members back.
                for (GroupMemberExtra member : model.sortedMembers) {
                    if (keyword.isEmpty() || contains(member.getName(), keyword) || contains(member.getLatin(), keyword)
                            || contains(member.getAlias(), keyword)) {
                        found.add(member);
                    }
                }
                // A fresh list is passed each time; an empty keyword passes every member.
                model.updateMemberLists(found);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
