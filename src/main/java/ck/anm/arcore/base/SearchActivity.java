/*
 * Search screen that feeds hot terms and keywords to an mSearchLayout and returns the chosen
 * keyword to the caller. A search stores the keyword as resultAction and finishes. Back finishes
 * with whatever resultAction holds, which is empty unless a search has run.
 */
package ck.anm.arcore.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import statusbar.StatusBarUtils;

public class SearchActivity extends Activity {
    public mSearchLayout searchLayout;
    /**
     * Starts empty so that leaving without a search sets no result.
     */
    public String resultAction = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StatusBarUtils.setStatusBarColor(this, 0, true);
        searchLayout = findViewById(R.id.msearchlayout);

        setupSearchLayout();
    }

    public final void returnResult() {
        // A result Intent with RESULT_OK is set only for a non-empty keyword, carried as the
        // Intent action; otherwise the activity finishes with no result set.
        if (!TextUtils.isEmpty(resultAction)) {
            Intent intent = new Intent();
            intent.setAction(resultAction);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public void setupSearchLayout() {
        // Both lists come from decoded strings split on a decoded separator; Arrays.asList makes
        // them fixed-size.
        List<String> hotStringsTmp = Arrays.asList(StringDecoder.decrypt("", "")
                .split(StringDecoder.decrypt("", "")));
        List<String> keywordsTmp = Arrays.asList(StringDecoder.decrypt("", "")
                .split(StringDecoder.decrypt("", "")));
        searchLayout.setData(
                hotStringsTmp,
                keywordsTmp,
                new mSearchLayout.SearchCallback() {

                    @Override
                    public void onSearch(String keyword) {
                        // The keyword is stored before finishing, as returnResult reads it.
                        setResultAction(SearchActivity.this, keyword);
                        finishWithResult(SearchActivity.this);
                    }

                    @Override
                    public void onHistoryChanged(ArrayList<String> AlloldDataList) {

                    }

                    @Override
                    public void onClearHistory() {

                    }

                    @Override
                    public void onBack() {
                        finishWithResult(SearchActivity.this);
                    }
                });
    }

    public static void setResultAction(SearchActivity searchActivity, String keyword) {
        searchActivity.resultAction = keyword;
    }

    public static void finishWithResult(SearchActivity searchActivity) {
         searchActivity.returnResult();
    }
}
