/*
 * Lets the user pick an address inside one city through the Baidu map search SDK. afterViewCreated
 * creates a PoiSearch for details and a SuggestionSearch for keyword suggestions, then requests
 * suggestions for the keyword from the arguments. Results become AddressBean rows in the adapter
 * that initViews builds, so initViews must have created the adapter before that first request.
 * Tapping a row stores it as selectedAddress and requests POI details by its uid. When a detail
 * reply matches that uid, its phone and shop hours are copied onto the address, the listener
 * receives it, and the dialog dismisses itself.
 */
package com.belratec.travelerroute.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.StringDecoder;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.databinding.DialogAddressSearchBinding;
import com.belratec.travelerroute.ui.adapter.AddressSearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * 地址搜索对话框：绑定百度 SuggestionSearch，输入关键词后返回联想结果列表。
 */
public class AddressSearchDialog extends BaseDialog<DialogAddressSearchBinding> {

    public SuggestionSearch suggestionSearch;
    /**
     * city and keyword keep these initial values when the bundle lacks an entry, because
     * onArgumentsReceived passes them as the fallback.
     */
    public String city = StringDecoder.decrypt("", "");
    public String keyword = StringDecoder.decrypt("", "");
    public PoiSearch poiSearch;

    public AddressSearchResultAdapter adapter;
    public interface OnAddressClickListener {
        void onAddressSelected(AddressBean address);
    }
    public OnAddressClickListener clickListener;
    /**
     * The row tapped most recently. A detail reply for any other uid is ignored, so a late reply
     * from an earlier tap cannot complete the selection.
     */
    public AddressBean selectedAddress;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // suggestionSearch is only assigned in afterViewCreated, so the check covers a dialog
        // destroyed before that point.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
    }

    public AddressSearchDialog setClickListener(OnAddressClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public AddressSearchDialog(@Nullable Bundle args) {
        super(args);
    }

    public AddressSearchDialog() {
    }

    public static AddressSearchDialog newInstance(String city) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decrypt("", ""), city);
        return new AddressSearchDialog(args);
    }

    /**
     * Unlike newInstance, this also stores a keyword, so the first suggestion request is made for
     * it instead of the default.
     */
    public static AddressSearchDialog newInstanceWithKeyword(String city, String keyword) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decrypt("", ""), city);
        args.putString(StringDecoder.decrypt("", ""), keyword);
        return new AddressSearchDialog(args);
    }

    @Override
    public void afterViewCreated() {
        // 创建 PoiSearch，用于查询所选地址的详情
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                // Only a successful reply goes further. On failure the dialog stays open with
                // selectedAddress unchanged, and tapping a row again sends a new request.
                if (poiDetailResult != null
                        && poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    String phone=poiDetailResult.getTelephone();
                    String time = poiDetailResult.getShopHours();
                    // TextUtils.equals also treats two null uids as equal.
                    if(selectedAddress!=null&& TextUtils.equals(selectedAddress.getUid(),poiDetailResult.getUid())){
                        selectedAddress.setTelephone(phone);
                        selectedAddress.setShopHours(time);
                        // The listener is called before dismissSafely, so it receives the address
                        // with telephone and shop hours already filled in.
                        if(clickListener!=null){
                            clickListener.onAddressSelected(selectedAddress);
                        }
                        dismissSafely();
                    }
                }

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        suggestionSearch = SuggestionSearch.newInstance();
        // Suggestion replies arrive through this callback and go to onSuggestionResult, which
        // fills or clears the adapter.
        suggestionSearch.setOnGetSuggestionResultListener(result -> onSuggestionResult(result));

        // The first request is sent as soon as both searches exist. It uses the keyword read from
        // the arguments and needs the adapter, because searchSuggestions calls setSearchKey on it.
        searchSuggestions(keyword);
    }

    @Override
    public void initViews() {
        adapter = new AddressSearchResultAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        getBinding().searchResultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().searchResultList.setAdapter(adapter);
    }

    private void searchSuggestions(String keyword) {
        // The adapter gets the key before the request is sent, so it holds the current key even if
        // no results come back.
        adapter.setSearchKey(keyword);
        SuggestionSearchOption option = new SuggestionSearchOption()
                .city(city)
                .keyword(keyword)
                .citylimit(true); // 仅在指定城市内联想
        // The request is asynchronous. Results come back through the listener set in
        // afterViewCreated, not as a return value.
        suggestionSearch.requestSuggestion(option);
    }

    public final void onSuggestionResult(SuggestionResult result) {
        // An error reply, an empty list, and a list where fromSuggestion rejects every entry all
        // end in submitList(null), which clears the previous rows. For example, 5 suggestions of
        // which 2 convert show 2 rows.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 失败时清空
            adapter.submitList(null);
            return;
        }
        List<SuggestionResult.SuggestionInfo> list = result.getAllSuggestions();
        if (list == null || list.isEmpty()) {
            adapter.submitList(null);
            return;
        }
        List<AddressBean> addresses = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo info : list) {
            AddressBean address = AddressBean.Companion.fromSuggestion(info);
            // Entries that fromSuggestion turns into null are dropped, so row positions follow the
            // converted list, not the raw suggestions.
            if (address != null) addresses.add(address);
        }
        if (!addresses.isEmpty()) {
            adapter.submitList(addresses);
        } else {
            adapter.submitList(null);
        }
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from this dialog's own adapter field. The dialog stays open until the
        // detail reply for this uid arrives.
        selectedAddress = this.adapter.getItem(position);
        poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(selectedAddress.getUid()));

    }

    @Override
    public void onArgumentsReceived(@NonNull Bundle arguments) {
        super.onArgumentsReceived(arguments);
        // Passing the current value as the default keeps the field's initial value when the key is
        // absent.
        city = arguments.getString(StringDecoder.decrypt("", ""), city);
        keyword=arguments.getString(StringDecoder.decrypt("", ""), keyword);
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogAddressSearchBinding> getBindingInflater() {
        return DialogAddressSearchBinding::inflate;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams params) {
        params.width = getMatchParent();
        // Leaves 200dp above the dialog. For example, at density 3 on a 2000px app height, 200dp
        // is 600px, so the dialog is 1400px tall.
        params.height = ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(200.0F); // 屏幕高度减去 200dp
        params.gravity = Gravity.BOTTOM;
        return params;
    }
}
