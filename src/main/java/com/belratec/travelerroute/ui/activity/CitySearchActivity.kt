/*
 * A city search screen that enters a search mode on tap, filters cities from a local database as
 * the user types, and returns the chosen city together with data from a date-selection screen. The
 * searchVisible LiveData holds the mode, and VisibilityObserver reacts to each change by toggling
 * the input, the keyboard and the header animation. Each text change calls filterCities, which
 * queries cityRepository and may add a province entry before handing the list to the adapter.
 * Tapping a result stores it in selectedCity and opens DateSelectActivity, and onDateResult merges
 * that screen's extras with the city name into this activity's own OK result.
 */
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.databinding.ActivityCitySearchBinding
import com.belratec.travelerroute.ui.adapter.CitySearchResultAdapter
import com.belratec.travelerroute.util.ActivityResultUtils
import com.belratec.travelerroute.util.KeyboardUtil
import com.belratec.travelerroute.util.TextHelper
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.longOrDefault
import com.belratec.travelerroute.util.parseColorSafe
import com.belratec.travelerroute.util.showMessage
import com.belratec.travelerroute.util.stringOrDefault
import com.zaaach.citypicker.model.City
import app.citydb.CityDbManager
import statusbar.StatusBarUtils
import app.text.StringDecoder

class CitySearchActivity : BaseActivity<ActivityCitySearchBinding>() {
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the result API requires; every returned result is routed to onDateResult.
     */
    private val dateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onDateResult(result) }


    /**
     * Set by onCityItemClick and read only in onDateResult; a null city or empty name there stops
     * the result from being returned.
     */
    private var selectedCity: City? = null


    private var adapter: CitySearchResultAdapter? = null
    private var cityRepository: CityDbManager? = null

    /**
     * Starts with no value, so every check compares against true and treats null the same as
     * false.
     */
    private val searchVisible = MutableLiveData<Boolean>()

    override val bindingInflater: (LayoutInflater) -> ActivityCitySearchBinding
        get() = ActivityCitySearchBinding::inflate

    private inner class VisibilityObserver : Observer<Boolean> {
        /**
         * Clearing the text below also fires the TextWatcher, which hides the clear button and
         * resets the adapter's search key. The animation is posted so that it runs after the
         * visibility and text changes made here have been handled.
         */
        override fun onChanged(visible: Boolean?) {
            if (visible == true) {
                binding?.editCity?.setEnabled(true)
                binding?.editClickArea?.setVisibility(View.GONE)
                KeyboardUtil.launch(binding?.editCity)
            } else {
                binding?.editCity?.setText("")
                binding?.editCity?.setEnabled(false)
                binding?.editClickArea?.setVisibility(View.VISIBLE)
                adapter?.submitList(null)
                KeyboardUtil.closeKeyboard(this@CitySearchActivity)
            }
            binding?.root?.post(Runnable {
                animateSearchBar()
            })
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While search mode is on, Back only leaves search mode, and returning true consumes the
        // key so the activity is not closed.
        if (keyCode == KeyEvent.KEYCODE_BACK && searchVisible.value == true) {
            searchVisible.setValue(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initViews() {
        cityRepository = CityDbManager(this)
        // 搜索状态切换：启用或禁用输入框、显示或隐藏点击区域，并执行展开/收起动画
        searchVisible.observe(this, VisibilityObserver())
    }

    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, parseColorSafe(StringDecoder.decode("", "")), true)

        binding?.actionBar?.backIcon?.setOnClickListener { v: View -> this.onBackClick(v) }
        binding?.actionBar?.titleText?.setText("")
        binding?.editClickArea?.setOnClickListener { v: View -> this.onShowClick(v) }
        binding?.cancelText?.setOnClickListener { v: View -> this.onHideClick(v) }

        binding?.clearButton?.setOnClickListener { v: View -> this.onClearClick(v) }
        binding?.editCity?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }


            // Runs on every edit. Empty input clears the list and the highlight key, while any
            // other text queries the database again with the full current text.
            override fun afterTextChanged(s: Editable) {
                if (TextHelper.isViewEmpty(binding?.editCity)) {
                    binding?.clearButton?.setVisibility(View.GONE)
                    adapter?.setSearchKey("")
                    adapter?.submitList(null)
                } else {
                    binding?.clearButton?.setVisibility(View.VISIBLE)
                    val keyword: String? = binding?.editCity?.getText()?.toString()
                    filterCities(stringOrDefault(keyword))
                }
            }
        })

        adapter = CitySearchResultAdapter()
        // The adapter's own click callback is forwarded to onCityItemClick, which reads the tapped
        // item by position.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            this.onCityItemClick(
                adapter,
                view,
                position
            )
        }
        binding?.searchResultList?.setLayoutManager(LinearLayoutManager(this))
        binding?.searchResultList?.setAdapter(adapter)
    }

    /**
     * Three 200 ms animations start together. Entering search shrinks topView from its current
     * height to 0, scales the title to 0 and widens the cancel text to 46dp. Leaving search
     * reverses this, so topView grows to 250dp, the title scales back to 1 and the cancel text
     * narrows to 1 pixel. For example, on a 3x screen the collapsed header grows from 0 to 750 px.
     */
    private fun animateSearchBar() {
        val visible = searchVisible.value == true
        val startHeight = intOrDefault(
            binding?.topView?.height
        )
        val heightAnimator = if (visible) ValueAnimator.ofInt(startHeight, 0)
        else ValueAnimator.ofInt(startHeight, SizeUtils.dp2px(250f))
        heightAnimator.addUpdateListener { animation: ValueAnimator -> this.onHeightAnimationUpdate(animation) }
        heightAnimator.setDuration(200)
        heightAnimator.start()


        val textAnimator = binding?.topTitle?.animate()
        if (visible) {
            textAnimator?.scaleX(0f)
            textAnimator?.scaleY(0f)
        } else {
            textAnimator?.scaleX(1f)
            textAnimator?.scaleY(1f)
        }
        textAnimator?.setDuration(200)?.start()


        val startWidth = intOrDefault(
            binding?.cancelText?.width
        )
        val widthAnimator = if (visible) ValueAnimator.ofInt(startWidth, SizeUtils.dp2px(46f))
        else ValueAnimator.ofInt(startWidth, 1)
        widthAnimator.addUpdateListener { animation: ValueAnimator -> this.onWidthAnimationUpdate(animation) }
        widthAnimator.setDuration(200)
        widthAnimator.start()
    }

    /**
     * Reassigning the same layoutParams object is what asks the view to lay itself out again at
     * the new width; changing the field alone would not resize it.
     */
    private fun onWidthAnimationUpdate(animation: ValueAnimator) {
        val params = binding?.cancelText?.layoutParams
        if (params != null) {
            params.width = animation.animatedValue as Int
            binding?.cancelText?.layoutParams = params
        }
    }

    /**
     * Works the same way as the width update, but applies the animated value to topView's height.
     */
    private fun onHeightAnimationUpdate(animation: ValueAnimator) {
        val params = binding?.topView?.layoutParams
        if (params != null) {
            params.height = animation.animatedValue as Int
            binding?.topView?.layoutParams = params
        }
    }

    private fun onDateResult(result: ActivityResult) {
        // A cancelled or non-OK date result is ignored and leaves this screen open.
        if (!ActivityResultUtils.isResultOk(result)) return
        // Falls back to 1 both when the extra is missing and when the result carries no data
        // intent.
        val departDay = intOrDefault(
            result.getData()?.getIntExtra(StringDecoder.decode("", ""), 1),
            1
        )
        val startMillis = longOrDefault(
            result.getData()?.getLongExtra(StringDecoder.decode("", ""), 0L)
        )
        val cityName = selectedCity?.name
        // If the result has no data intent, going is null and is put into the result as a null
        // Boolean.
        val going = result.getData()
            ?.getBooleanExtra(StringDecoder.decode("", ""), false)
        // The four extras are sent back with RESULT_OK only when a city with a non-empty name was
        // picked; otherwise a message is shown and the activity stays open.
        if (!cityName.isNullOrEmpty()) {
            val intent = Intent()
            intent.putExtra(StringDecoder.decode("", ""), departDay)
            intent.putExtra(StringDecoder.decode("", ""), startMillis)
            intent.putExtra(StringDecoder.decode("", ""), cityName)
            intent.putExtra(StringDecoder.decode("", ""), going)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else showMessage(StringDecoder.decode("", ""))
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    private fun onShowClick(v: View?) {
        searchVisible.setValue(true)
    }

    private fun onHideClick(v: View?) {
        searchVisible.setValue(false)
    }

    private fun onClearClick(v: View?) {
        binding?.editCity?.setText("")
    }

    private fun onCityItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The boolean extra this activity was started with is passed on unchanged to
        // DateSelectActivity.
        selectedCity = adapter.getItem(position) as City?
        val intent = Intent(this, DateSelectActivity::class.java).putExtra(
            StringDecoder.decode("", ""),
            getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)
        )
        dateLauncher.launch(intent)
    }

    /**
     * Sets the highlight key first, then searches. The loop picks the first province that contains
     * the keyword and belongs to a city row, meaning the city's name differs from its province. If
     * no row already has both name and province equal to that province, a synthetic City with all
     * four fields set to the province is added at index 0. For example, keyword "A" with results
     * [name "A1", province "A"] becomes [A/A/A/A, A1].
     */
    private fun filterCities(keyword: String) {
        adapter?.setSearchKey(keyword)
        var province: String? = null
        var results: MutableList<City>? = cityRepository?.searchCities(keyword)
        // Null or empty results skip the province step and go straight to the adapter, where null
        // clears the list.
        if (results != null && !results.isEmpty()) {
            for (city in results) {
                if (city.province.contains(keyword) &&
                    !TextUtils.equals(city.name, city.province)
                ) {
                    province = city.province
                    break
                }
            }

            // 关键词命中某个省份时，若结果中还没有该省份条目，则在顶部补一个
            if (!TextUtils.isEmpty(province)) {
                var exists = false
                for (c in results) {
                    if (TextUtils.equals(c.name, province) && TextUtils.equals(
                            c.province,
                            province
                        )
                    ) {
                        exists = true
                        break
                    }
                }
                if (!exists) {
                    // Modifies the list returned by the repository in place before it is
                    // submitted.
                    results.add(0, City(province, province, province, province))
                }
            }
        }
        adapter?.submitList(results)
    }
}
