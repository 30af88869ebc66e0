/*
 * Maps friend group entities to FriendGroupItem rows that are all bound to the same view model,
 * keeping the input order.
 */
package app.user.binding;

import io.reactivex.functions.Function;
import com.lanbevan.user.vm.FriendGroupViewModel;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

import java.util.ArrayList;
import java.util.List;

public final class FriendGroupItemMapper2 implements Function<List<FriendGroupEntity>, List<FriendGroupItem>> {
    public final FriendGroupViewModel viewModel;

    public FriendGroupItemMapper2(FriendGroupViewModel friendGroupViewModel) {
        this.viewModel = friendGroupViewModel;
    }

    @Override
    public List<FriendGroupItem> apply(List<FriendGroupEntity> list) throws Exception {
        ArrayList arrayList = new ArrayList();
        // Builds a new list, so an empty input yields an empty list and the input list is left
        // untouched, unlike the default-group mappers, which insert into the list they receive.
        for (FriendGroupEntity friendGroupEntity : list) {
            arrayList.add(new FriendGroupItem(this.viewModel, friendGroupEntity));
        }
        return arrayList;
    }
}
