/*
 * Search screen view combining a text box, search icon, back button, a grid of past searches and a
 * flow of hot-search labels, all reporting through a SearchCallback. Every constructor inflates
 * the layout and wires its listeners via initViews. setData must then run before searches or
 * history clearing, since it installs the callback and creates the history adapter those paths
 * use. Keyboard searches and icon taps go through performSearch into addHistory, and hot labels
 * call addHistory directly; addHistory updates the history and calls onSearch. Tapping a stored
 * history item calls onSearch directly without reordering the history.
 */
package ck.anm.arcore.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.SearchHistoryAdapter;

import ck.anm.arcore.search.FlowLayout;
import ck.anm.arcore.search.selfSearchGridView;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.databinding.ItemSearchLabelBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.text.StringDecoder;

public class mSearchLayout extends LinearLayout {

    public EditText searchEditText;
    public View searchIcon;
    public String hint;
    public ArrayList<String> historyList = new ArrayList<>();
    public SearchHistoryAdapter historyAdapter;
    public SearchCallback callback;
    public Context context;

    public selfSearchGridView oldDataGridView;
    public FlowLayout hotFlowLayout;
    /**
     * Both field defaults are replaced by string resources in initViews.
     */
    public String cancelText = StringDecoder.decrypt("", "");
    public String verifyText = StringDecoder.decrypt("", "");
    public TextView clearHistoryView;

    // 限制历史记录展示的个数，默认15个
    public int maxHistorySize = 15;

    // 热门搜索背景数组
    public final int[] labelBackgrounds = {
            R.drawable.shape_search_label_bg1,
            R.drawable.shape_search_label_bg2,
            R.drawable.shape_search_label_bg3,
            R.drawable.shape_search_label_bg4,
            R.drawable.shape_search_label_bg5,
            R.drawable.shape_search_label_bg6
    };

    // 热门搜索图标数组
    public final int[] labelIcons = {
            R.mipmap.search_label_icon1,
            R.mipmap.search_label_icon2,
            R.mipmap.search_label_icon3,
            R.mipmap.search_label_icon4,
            R.mipmap.search_label_icon5,
            R.mipmap.search_label_icon6
    };

    public mSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public mSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only this constructor reads the hint attribute; the others leave hint null, so the text
        // box shows no hint.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.searchmlist);
        hint = typedArray.getString(R.styleable.searchmlist_search_hint);
        typedArray.recycle();
        initViews();
    }


    public mSearchLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LinearLayout rootView;

    public final void initViews() {
        cancelText = getResources().getString(R.string.search_cancel);
        verifyText = getResources().getString(R.string.search_verify);
        // Inflating with this as root attaches the layout's children to this view and returns it,
        // so rootView is this layout itself.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.msearchlayout, this);
        searchEditText = rootView.findViewById(R.id.et_searchtext_search);
        searchEditText.setHint(hint);
        searchIcon = rootView.findViewById(R.id.iv_search_icon);
        clearHistoryView = rootView.findViewById(R.id.tvclearolddata);
        oldDataGridView = rootView.findViewById(R.id.gridviewolddata);
        oldDataGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        hotFlowLayout = rootView.findViewById(R.id.id_flowlayouthot);
        // The back button finishes the hosting activity directly rather than going through
        // callback.onBack.
        rootView.findViewById(R.id.iv_back).setOnClickListener(mSearchLayout::closeActivity);
        setListeners();
    }

    public int randomInt(int Min, int Max) {
        Random random = new Random();
        int diff = Max - Min + 1;
        int rand = random.nextInt(Max) % diff + Min;
        return rand;
    }


    /**
     * 设置回调
     */
    public final void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    public final void addHistory(final String search) {
        // Without a callback the search is dropped entirely, including the onSearch notification;
        // empty strings are also ignored.
        if (callback != null && !search.equals("")) {
            // Only a repeat of the newest entry is skipped; an older duplicate stays and the term
            // is added again at the front.
            if (historyList.size() <= 0 || !historyList.get(0).equals(search)) {
                // At exactly maxHistorySize the oldest entry is removed first: with 15 entries and
                // a new term, entry 15 goes and the term becomes entry 1, keeping the size at 15.
                if (historyList.size() == maxHistorySize && historyList.size() > 0) {
                    historyList.remove(historyList.size() - 1);
                }
                historyList.add(0, search);
                historyAdapter.notifyDataSetChanged();
                callback.onHistoryChanged(historyList);
            }
            // onSearch fires even when the history was left unchanged.
            callback.onSearch(search);
        }
    }

    /**
     * Replaces the history contents in place and rebuilds all hot labels; a null history list just
     * leaves the history empty.
     */
    public void setData(List<String> historyDatas, List<String> hotDatas, SearchCallback callback) {
        setCallback(callback);
        hotFlowLayout.removeAllViews();
        historyList.clear();
        if (historyDatas != null) {
            historyList.addAll(historyDatas);
        }

        // The adapter wraps historyList itself, so later changes to the list show after
        // notifyDataSetChanged.
        historyAdapter = new SearchHistoryAdapter(context, historyList);
        oldDataGridView.setAdapter(historyAdapter);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Icons and backgrounds cycle by index modulo six, so the seventh label (i = 6) reuses the
        // first icon and background.
        for (int i = 0; i < hotDatas.size(); i++) {

            ItemSearchLabelBinding binding1 = ItemSearchLabelBinding.inflate(inflater, hotFlowLayout, false);
            String name = hotDatas.get(i);
            binding1.tvName.setText(name);

            // 将资源图片加载到ImageView中
            binding1.ivIcon.setImageResource(labelIcons[i % labelIcons.length]);
            binding1.getRoot().setOnClickListener(v -> onHotLabelClick(name, v));

            // 使用背景资源
            binding1.getRoot().setBackgroundResource(labelBackgrounds[i % labelBackgrounds.length]);

            hotFlowLayout.addView(binding1.getRoot());
        }

    }

    /**
     * Hot labels are recorded in history like typed searches.
     */
    public final void onHotLabelClick(String name, View v) {
        addHistory(name);
    }

    public final void onBackClick(View v) {
        if (callback != null) {

            callback.onBack();
        }
    }

    public final void setListeners() {
        searchEditText.addTextChangedListener(new SearchTextWatcher(null));
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or an Enter key event; anything else
                // returns false so the editor handles it normally.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                String search = getSearchEditText(mSearchLayout.this).getText().toString().trim();
                // edittext 中的数据提交到历史记录中
                performSearch(mSearchLayout.this, search);
                return true;
            }
        });
        // The icon path trims the text the same way as the keyboard path before searching.
        searchIcon.setOnClickListener(v -> performSearch(this, searchEditText.getText().toString().trim()));
        clearHistoryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing needs a callback and relies on setData having created the adapter.
                if (getCallback(mSearchLayout.this) != null) {
                    getHistoryList(mSearchLayout.this).clear();
                    getHistoryAdapter(mSearchLayout.this).notifyDataSetChanged();
                    getCallback(mSearchLayout.this).onClearHistory();
                }
            }
        });

        oldDataGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getCallback(mSearchLayout.this) != null) {
                    // The position indexes historyList directly, matching the adapter built over
                    // the same list.
                    String result = ((String) getHistoryList(mSearchLayout.this).get(position)).trim();

                    getCallback(mSearchLayout.this).onSearch(result);
                }
            }
        });
    }

    /**
     * Declared as an inner class so it can reach the outer layout's search icon.
     */
    public class SearchTextWatcher implements TextWatcher {
        // 参数未使用，与无参构造方法相同
        public SearchTextWatcher(ArConstants unused) {
            this();
        }

        public SearchTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Disables the search icon whenever the box becomes empty and re-enables it once text
            // appears.
            getSearchIcon(mSearchLayout.this).setEnabled(s.length() > 0);
        }
    }

    /**
     * onHistoryChanged receives the layout's own list, not a copy.
     */
    public interface SearchCallback {
        void onSearch(String keyword);

        void onHistoryChanged(ArrayList<String> history);

        void onClearHistory();

        void onBack();
    }

    /**
     * A context that is not an Activity makes the cast throw; the exception is caught and printed,
     * leaving the screen open.
     */
    public static void closeActivity(final View wm) {
        try {
            Activity activity = (Activity) wm.getContext();
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors used by the anonymous listeners to reach the layout's fields.
     */
    public static SearchHistoryAdapter getHistoryAdapter(mSearchLayout layout) {
        return layout.historyAdapter;
    }

    public static ArrayList getHistoryList(mSearchLayout layout) {
        return layout.historyList;
    }

    public static View getSearchIcon(mSearchLayout layout) {
        return layout.searchIcon;
    }

    public static EditText getSearchEditText(mSearchLayout layout) {
        return layout.searchEditText;
    }

    public static SearchCallback getCallback(mSearchLayout layout) {
        return layout.callback;
    }

    /**
     * Shared entry point for searches from the keyboard and the search icon.
     */
    public static void performSearch(mSearchLayout mSearchLayout, String search) {
        mSearchLayout.addHistory(search);
    }
}
