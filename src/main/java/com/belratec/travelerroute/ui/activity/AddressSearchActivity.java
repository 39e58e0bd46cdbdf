/*
 * Lets the user type a place name, shows suggestions from the map SDK limited to one city as they
 * type, and returns the tapped place to the caller. Each edit in editCity calls
 * requestSuggestions, and the asynchronous answer arrives in onSuggestionResult, which fills
 * resultAdapter. A tap stores the row in selectedAddress and starts a POI detail search by its
 * uid. The detail callback copies telephone and shop hours onto that same object, returns it as
 * JSON with RESULT_OK and finishes. initViews creates both search clients and onDestroy releases
 * them.
 */
package com.belratec.travelerroute.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.databinding.ActivityAddressSearchBinding;
import com.belratec.travelerroute.ui.adapter.AddressSearchResultAdapter;
import com.belratec.travelerroute.util.GsonUtil;
import com.belratec.travelerroute.util.KeyboardUtil;
import com.belratec.travelerroute.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

import app.text.StringDecoder;

import statusbar.StatusBarUtils;

import kotlin.jvm.functions.Function1;

public class AddressSearchActivity extends BaseActivity<ActivityAddressSearchBinding> {
    public SuggestionSearch suggestionSearch;
    public PoiSearch poiSearch;
    public AddressSearchResultAdapter resultAdapter;
    /**
     * This is the search scope for suggestions. initViews reads it from the launching intent and
     * uses a built-in fallback when the extra is missing or empty.
     */
    public String city;
    /**
     * onItemClick sets this and the detail callback reads it. The detail callback changes this
     * object in place before serialising it as the result, so it must still be the tapped row when
     * the reply arrives.
     */
    public AddressBean selectedAddress;

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityAddressSearchBinding> getBindingInflater() {
        return ActivityAddressSearchBinding::inflate;
    }

    @Override
    public void initViews() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            }

            // This is the only callback overload that acts. It finishes only when the result has
            // no error and its uid equals selectedAddress's uid. A failed lookup leaves the screen
            // open, and so does a late reply for an earlier tap after another row was chosen.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                // 处理电话数据
                if (poiDetailResult != null && poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    String phone =  poiDetailResult.getTelephone();
                    String shopHours =  poiDetailResult.getShopHours();
                    if(selectedAddress!=null){
                        if(TextUtils.equals(selectedAddress.getUid(), poiDetailResult.getUid())){
                            selectedAddress.setTelephone(phone);
                            selectedAddress.setShopHours(shopHours);
                            // The address goes back as a JSON string under an intent extra key, so
                            // the caller must read the same key and parse the same bean.
                            setResult(Activity.RESULT_OK,new Intent().putExtra(StringDecoder.decrypt("", ""), GsonUtil.INSTANCE.toJson(selectedAddress)));
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this::onSuggestionResult);
        city = getIntent().getStringExtra(StringDecoder.decrypt("", ""));
        if (TextUtils.isEmpty(city)) {
            city = StringDecoder.decrypt("", "");
        }
        // The optional hint extra replaces the layout's hint only when it is non-empty.
        String hint = getIntent().getStringExtra(StringDecoder.decrypt("", ""));
        if (!TextUtils.isEmpty(hint)) {
            getBinding().editCity.setHint(hint);
        }
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor(StringDecoder.decrypt("", "")), true);

        getBinding().tvCancel.setOnClickListener(this::onBackClicked);
        getBinding().ivClear.setOnClickListener(this::onClearClicked);
        getBinding().editCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field clears both the adapter's search key and the list, with no
                // query for an empty keyword. Any other edit sends a new suggestion request for
                // the full current text, one per change.
                if (TextHelper.INSTANCE.isViewEmpty(getBinding().editCity)) {
                    getBinding().ivClear.setVisibility(View.GONE);
                    resultAdapter.setSearchKey("");
                    resultAdapter.submitList(null);
                } else {
                    getBinding().ivClear.setVisibility(View.VISIBLE);
                    requestSuggestions(getBinding().editCity.getText().toString());
                }
            }
        });
        resultAdapter = new AddressSearchResultAdapter();
        resultAdapter.setOnItemClickListener(this::onItemClick);
        getBinding().rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvSearchResult.setAdapter(resultAdapter);
        KeyboardUtil.launch(getBinding().editCity, 200);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onClearClicked(View v) {
        // Setting empty text fires afterTextChanged, which hides the clear icon and empties the
        // results.
        getBinding().editCity.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both clients are released here. The null checks cover the case where initViews never
        // assigned them.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    /**
     * This stores the keyword on the adapter first, then sends an asynchronous request restricted
     * to city through citylimit(true). The reply is delivered to onSuggestionResult, which
     * setOnGetSuggestionResultListener registered in initViews.
     */
    public final void requestSuggestions(String keyword) {
        resultAdapter.setSearchKey(keyword);
        SuggestionSearchOption option = new SuggestionSearchOption()
                .city(city)
                .keyword(keyword)
                .citylimit(true);
        suggestionSearch.requestSuggestion(option);
    }

    /**
     * A null result, an error or an empty suggestion list clears the list, so rows from an older
     * keyword are not kept. Suggestions that fromSuggestion maps to null are dropped: 5
     * suggestions with 2 nulls show 3 rows, and if all are null the list is cleared.
     */
    public final void onSuggestionResult(SuggestionResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            resultAdapter.submitList(null);
            return;
        }
        List<SuggestionResult.SuggestionInfo> suggestions = result.getAllSuggestions();
        if (suggestions == null || suggestions.isEmpty()) {
            resultAdapter.submitList(null);
            return;
        }
        List<AddressBean> addresses = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo info : suggestions) {
            AddressBean address = AddressBean.Companion.fromSuggestion(info);
            if (address != null) {
                addresses.add(address);
            }
        }
        if (addresses.isEmpty()) {
            resultAdapter.submitList(null);
        } else {
            resultAdapter.submitList(addresses);
        }
    }

    /**
     * This does not return the row directly. It stores the row and asks for its details by uid,
     * and the activity finishes from the detail callback once telephone and shop hours are filled
     * in.
     */
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedAddress  = resultAdapter.getItem(position);
        poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(selectedAddress.getUid()));

    }


}
