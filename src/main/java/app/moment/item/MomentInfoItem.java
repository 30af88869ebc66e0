/*
 * Holds one row of data for MomentInfoViewModel: either a moment, whose image column is parsed
 * from a JSON string array into imageList, or a single comment. The constructor that is called
 * decides which field is set, and the other field stays empty.
 */
package app.moment.item;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbevan.moment.vm.MomentInfoViewModel;

import java.util.List;

import base.BaseItemViewModel;
import log.Logger;
import moment.model.Moment;

public final class MomentInfoItem extends BaseItemViewModel<MomentInfoViewModel> {

    public final ObservableField<Moment> moment = new ObservableField<>();
    public final ObservableArrayList<String> imageList = new ObservableArrayList<>();
    public final ObservableField<Moment.MomentComment> comment = new ObservableField<>();

    /**
     * Subclassing TypeToken keeps the generic List<String> type at runtime, so Gson can build a
     * list of strings.
     */
    static class ImageListTypeToken extends TypeToken<List<String>> {
    }

    public MomentInfoItem(MomentInfoViewModel viewModel, Moment m){
        super(viewModel);
        moment.set(m);
        try {
            String imagePathsJson = m.getMoment().getImage();
            //图片路径以 JSON 字符串数组保存
            imageList.addAll(new Gson().fromJson(imagePathsJson, new ImageListTypeToken().getType()));
        } catch (Exception e) {
            // Malformed JSON is logged here with the raw value and leaves imageList empty. So is a
            // null or empty value, for which Gson returns null and addAll then throws.
            Logger.error(e, m.getMoment().getImage());
        }
    }

    public MomentInfoItem(MomentInfoViewModel viewModel, Moment.MomentComment c) {
        super(viewModel);
        comment.set(c);
    }

}
