/*
 * Maps friend group entities to FriendGroupSetItem rows, marking as selected the row whose nid
 * equals the groupId given at construction.
 */
package app.user.binding;

import io.reactivex.functions.Function;
import com.lanbevan.user.vm.FriendGroupSetViewModel;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

import java.util.ArrayList;
import java.util.List;

public final class FriendGroupSetItemMapper implements Function<List<FriendGroupEntity>, List<FriendGroupSetItem>> {
    public final long groupId;
    public final FriendGroupSetViewModel viewModel;

    public FriendGroupSetItemMapper(FriendGroupSetViewModel friendGroupSetViewModel, long j) {
        this.viewModel = friendGroupSetViewModel;
        this.groupId = j;
    }

    @Override
    public List<FriendGroupSetItem> apply(List<FriendGroupEntity> list) throws Exception {
        ArrayList arrayList = new ArrayList();
        for (FriendGroupEntity friendGroupEntity : list) {
            // Matching is by nid, not id. A groupId of 0 selects an entry with nid 0, such as the
            // default one that SetGroupListWithDefaultMapper inserts. If no nid matches, every row
            // is passed false.
            arrayList.add(new FriendGroupSetItem(this.viewModel, friendGroupEntity, friendGroupEntity.getNid() == this.groupId));
        }
        return arrayList;
    }
}
