/*
 * Dispatches the action picked in the friend-group bottom sheet. Rename opens an input dialog
 * prefilled with the group's name, create opens an empty one, and delete asks for confirmation.
 * Each dialog gets the callback that performs the operation.
 */
package app.callback2;

import com.lanbevan.user.ui.fragment.FriendGroupFragment;
import com.lanbevan.user.view.FriendGroupBottomPop;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

public final class FriendGroupOptionListener implements FriendGroupBottomPop.GroupAdapter.OnGroupActionListener {
  public final FriendGroupFragment fragment;
  public final FriendGroupEntity entity;

  public FriendGroupOptionListener(FriendGroupFragment fragment, FriendGroupEntity entity) {
    this.fragment = fragment;
    this.entity = entity;
  }

  @Override
  public final void onGroupActionSelected(FriendGroupBottomPop.GroupAction action) {
    int i = FriendGroupFragment.defaultIndex;
    FriendGroupFragment fragment = this.fragment;
    FriendGroupBottomPop.GroupAction action1 = FriendGroupBottomPop.GroupAction.ChangeName;
    FriendGroupEntity entity = this.entity;

    // action1 is just ChangeName, so this branch handles rename with the current name as the
    // initial text.
    if (action == action1) {
      fragment.showInputDialog("修改分组", "分组名", entity.getName(),
              new FriendGroupRenameCallback(fragment, entity));
    } else if (action == FriendGroupBottomPop.GroupAction.CreateGroup) {
      fragment.showInputDialog("添加分组", "分组名", "", new FriendGroupCreateCallback(fragment));
    } else if (action == FriendGroupBottomPop.GroupAction.DeleteGroup
            && entity.getNid() != 0) {
      // Reached only for DeleteGroup on a group whose nid is non-zero; a nid-0 group ignores the
      // delete action.
      fragment.showConfirmDialog(null,
              "删除分组后，该分组的好友将全部进入默认分组“我的好友”", "确定", true,
              new FriendGroupDeleteCallback(fragment, entity));
    }
  }
}
