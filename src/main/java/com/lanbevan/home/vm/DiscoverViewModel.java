/*
 * Feeds the Discover tab. On construction it requests the site list from SystemApi, maps the
 * handled result through NullableResultMapper, and passes it to a DiscoverWebsitesObserver on the
 * main thread. The items list and adapter descriptor back the list. showWeb, showList and title
 * record which part the fragment shows. onSiteSelected turns a chosen item into a URL and loads it
 * in the fragment held as callback.
 */
package com.lanbevan.home.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import app.main.res.R;

import android.app.Application;
import android.util.Base64;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.api.SystemApi;
import app.chat.DiscoverItem;
import app.chat.action.NullableResultMapper;
import app.home.DiscoverItemViewModel;
import app.home.DiscoverWebsitesObserver;

import com.lanbevan.home.ui.fragment.DiscoverFragment;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import recycler.ObservableValue;

import schedulers.RxSchedulers;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Tab-发现
 */
public class DiscoverViewModel extends WebViewViewModel {

    public final ObservableArrayList<DiscoverItemViewModel> items = new ObservableArrayList<>();

    public final ObservableValue<DiscoverItemViewModel> adapter =
            ObservableValue.of(14, R.layout.adapter_item_discover);

    /**
     * 是否显示网页
     */
    public final ObservableBoolean showWeb = new ObservableBoolean(false);
    /**
     * 是否显示列表
     */
    public final ObservableBoolean showList = new ObservableBoolean(true);

    public final ObservableField<String> title = new ObservableField<>("发现");

    public DiscoverHost callback;

    public interface DiscoverHost {
    }

    public DiscoverViewModel(Application application) {
        super(application);
        // The request starts in the constructor, so it runs once per view model instance and
        // before the fragment has set callback.
        initDiscoverWebsV2();
    }

    private void initDiscoverWebsV2() {
        DiscoverWebsitesObserver observer = new DiscoverWebsitesObserver(this);
        Observable discoverWebsV2 = ApiServiceFactory.create(SystemApi.class).getDiscoverWebsV2();
        // NullableResultMapper is applied after HttpResultTransformer, so it receives the
        // already-handled result.
        discoverWebsV2
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new NullableResultMapper())
                .subscribeOn(RxSchedulers.IO)
                .unsubscribeOn(RxSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * showWeb is set even with no fragment attached. The title, showList and the page load change
     * only while callback is present.
     */
    public final void onSiteSelected(DiscoverItem item) {
        showWeb.set(true);
        if (callback != null) {
            // The cast requires the callback to be a DiscoverFragment; any other DiscoverHost
            // would throw ClassCastException.
            DiscoverFragment fragment = (DiscoverFragment) callback;
            fragment.viewModel.title.set(item.getName());
            String website = item.getWebsite();
            // 网址经 Base64 解码后逐字符异或还原
            char[] chars = new String(Base64.decode(website.getBytes(), Base64.NO_WRAP)).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int v = chars[i];
                // Each char is XORed in place with the constant 20000. The cast back to char keeps
                // the low 16 bits.
                v ^= 20000;
                chars[i] = (char) v;
            }
            String url = new String(chars);
            // showList is cleared before the load, so the list is hidden while the page comes up.
            fragment.viewModel.showList.set(false);
            fragment.loadUrl2(url);
        }
    }
}
