package com.belratec.travelerroute.ui.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.citydb.CityDbManager
import statusbar.StatusBarUtils
import app.text.StringDecoder
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.databinding.ActivityCitySearch2Binding
import com.belratec.travelerroute.ui.adapter.CitySearchResultAdapter
import com.belratec.travelerroute.util.KeyboardUtil
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.parseColorSafe
import com.belratec.travelerroute.util.stringOrDefault
import com.belratec.travelerroute.util.TextHelper
import com.zaaach.citypicker.model.City

class CitySearch2Activity : BaseActivity<ActivityCitySearch2Binding>() {

    private val searchExpanded = MutableLiveData<Boolean>()
    private var cityRepository: CityDbManager? = null
    private var adapter: CitySearchResultAdapter? = null

    override val bindingInflater: (LayoutInflater) -> ActivityCitySearch2Binding
        get() = ActivityCitySearch2Binding::inflate

    override fun initViews() {
        cityRepository = CityDbManager(this)

        searchExpanded.observe(this) { expanded ->
            if (expanded == true) {
                binding?.apply {
                    editCity.isEnabled = true
                    editClickArea.visibility = View.GONE
                }
                KeyboardUtil.launch(binding?.editCity)
            } else {
                binding?.apply {
                    editCity.setText("")
                    editCity.isEnabled = false
                    editClickArea.visibility = View.VISIBLE
                }
                getAdapter()?.submitList(null)
                KeyboardUtil.closeKeyboard(this)
            }

            binding?.root?.post { animateSearchPanel() }
        }

        binding?.titleText?.text = intent.getStringExtra(StringDecoder.decrypt("", ""))
    }

    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, parseColorSafe(StringDecoder.decrypt("", "")), true)
        binding?.apply {
            actionBar.backIcon.setOnClickListener { onBackClicked(it) }
            actionBar.titleText.text = ""

            //search button
            editClickArea.setOnClickListener { onSearchOpenClicked(it) }
            cancelText.setOnClickListener { onSearchCloseClicked(it) }
            clearButton.setOnClickListener { onClearClicked(it) }
            editCity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (TextHelper.isViewEmpty(binding?.editCity)) {
                        clearButton.visibility = View.GONE
                        getAdapter()?.setSearchKey("")
                        getAdapter()?.submitList(null)
                    } else {
                        clearButton.visibility = View.VISIBLE
                        onQueryChanged(stringOrDefault(binding?.editCity?.text?.toString()))
                    }
                }
            })
        }
        adapter = CitySearchResultAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onCityItemClicked(adapter, view, position)
            }
        }
        binding?.searchResultList?.layoutManager = LinearLayoutManager(this@CitySearch2Activity)
        binding?.searchResultList?.adapter = adapter
    }

    private fun onQueryChanged(query: String?){
        adapter?.setSearchKey(query)
        val items = cityRepository?.searchCities(query)
        if (items != null && items.isNotEmpty()) {
            var matchPy: String? = null
            for (city in items) {
                if (city.pinyin.contains(query ?: "") && !TextUtils.equals(city.name, city.pinyin)) {
                    matchPy = city.pinyin
                    break
                }
            }
            if (!TextUtils.isEmpty(matchPy)) {
                var exist = false
                items.forEach {
                    if (TextUtils.equals(it.name, matchPy) && TextUtils.equals(it.pinyin, matchPy)) {
                        exist = true
                        return@forEach
                    }
                }
                if (!exist) {
                    items.add(0, City(matchPy!!, matchPy!!, matchPy!!, matchPy!!))
                }
            }
        }
        adapter?.submitList(items)
    }

    private fun onBackClicked(view: View){
        finish()
    }

    private fun onSearchOpenClicked(view: View){
        searchExpanded.value = true
    }

    private fun onSearchCloseClicked(view: View){
        searchExpanded.value = false
    }

    private fun onClearClicked(view: View){
        binding?.editCity?.setText("")
    }

    private fun onCityItemClicked(adapter: BaseQuickAdapter<City, *>, view: View, position: Int){
        val intent = Intent()
        intent.putExtra(StringDecoder.decrypt("", ""), adapter.items.getOrNull(position)?.name)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * When search is active and the user presses the hardware back button,
     * we consume the event and simply exit search mode instead of finishing the activity.
     *
     * @return true if the event was handled, false to let the system handle it
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only handle BACK presses when the search panel is currently expanded.
        if (keyCode == KeyEvent.KEYCODE_BACK && searchExpanded.value == true) {
            // Stop search mode instead of leaving the activity.
            searchExpanded.value = false
            // Mark the event as consumed so the system doesn't also finish the activity.

            return true
        }

        // For all other keys or when search is not active, delegate to the default handling.
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Animates the top view height, the title scale and the cancel button width
     * to match the current search state.
     */
    private fun animateSearchPanel() {
        // Check if search is currently expanded (null-safe)
        val expanded = searchExpanded.value == true

        // Height animation for the top view
        val heightAnimator = if (expanded) {
            // Open: collapse the top view
            val topViewHeight = intOrDefault(binding?.topView?.height)
            ValueAnimator.ofInt(topViewHeight, 0)
        } else {
            // Close: restore the top view height
            val topViewHeight = intOrDefault(binding?.topView?.height)
            ValueAnimator.ofInt(topViewHeight, SizeUtils.dp2px(250f))
        }

        // Height value listener
        heightAnimator.addUpdateListener {
            binding?.topView?.let { view ->
                view.layoutParams?.apply {
                    height = it.animatedValue as Int
                    view.layoutParams = this
                }
            }
        }

        heightAnimator.duration = 200
        heightAnimator.start()

        // Scale animation for the title
        val titleAnimate: ViewPropertyAnimator? = binding?.topTitle?.animate()

        if (expanded) {
            // Open: hide the title
            titleAnimate?.scaleX(0f)
            titleAnimate?.scaleY(0f)
        } else {
            // Close: show the title
            titleAnimate?.scaleX(1f)
            titleAnimate?.scaleY(1f)
        }

        // Ensure animation has the same duration for both open/close
        titleAnimate?.duration = 200

        titleAnimate?.start()

        // Width animation for the cancel button with same transition length
        val widthAnimator = if (expanded) {
            // Open: show cancel button
            val cancelWidth = intOrDefault(binding?.cancelText?.width)
            ValueAnimator.ofInt(cancelWidth, SizeUtils.dp2px(46f))
        } else {
            // Close: hide cancel button
            val cancelWidth = intOrDefault(binding?.cancelText?.width)
            ValueAnimator.ofInt(cancelWidth, 1)
        }

        // Width value listener
        widthAnimator.addUpdateListener {
            binding?.cancelText?.let { view ->
                view.layoutParams?.apply {
                    width = it.animatedValue as Int
                    view.layoutParams = this
                }
            }
        }

        widthAnimator.duration = 200
        widthAnimator.start()

    }

    private fun getAdapter(): CitySearchResultAdapter? {
        return adapter
    }
}
