package com.belratec.travelerroute.ui.activity

import android.graphics.Color
import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.u2bcu2c9_2
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ActivityTripEditBinding
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.LocationHelper
import com.belratec.travelerroute.ui.adapter.TripEditAdapter
import com.belratec.travelerroute.util.GsonUtil
import com.belratec.travelerroute.util.ItemDecoration
import com.belratec.travelerroute.util.showToast
import com.belratec.travelerroute.util.stringOrDefault
import dragswipe.ItemDragListener
import eventbus.EventBusHelper
import app.events.EmptyEventC
import statusbar.setStatusBar
import app.text.StringDecoder

/**
 * 出行计划编辑（拖动排序）
 */
class TripEditActivity : BaseActivity<ActivityTripEditBinding>() {

    private var adapter: TripEditAdapter? = null
    @Volatile
    private var dragging = false

    override fun getBindingInflater(): (LayoutInflater) -> ActivityTripEditBinding {
        return ActivityTripEditBinding::inflate
    }

    override fun initViews() {
        super.initViews()
        adapter?.let {
            val list = mutableListOf<TripEditAdapter.TripEditItem>()
            val dayList = GsonUtil.fromJsonList(
                intent.getStringExtra(StringDecoder.decode("", "")),
                TripDayBean.PlanAddressData::class.java
            )
            dayList?.forEach { planAddData ->
                if (planAddData.type == StringDecoder.decode("", "")) {
                    list.add(TripEditAdapter.TripEditItem(true, planAddData))
                    planAddData.locations?.forEach {
                        list.add(TripEditAdapter.TripEditItem(false, location = it))
                    }
                }
            }
            it.submitList(list)
        }
    }

    override fun initData() {
        setStatusBar(Color.parseColor(StringDecoder.decode("", "")), true)
        binding?.layoutActionBar?.titleText?.text = StringDecoder.decode("", "")
        adapter = TripEditAdapter()
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.addItemDecoration(object : ItemDecoration() {
            override fun onItemOffset(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                layoutManager: RecyclerView.State,
                position: Int,
                totalCount: Int,
                isVertical: Boolean,
                isFirst: Boolean
            ) {
                val isDayItem = adapter?.items?.getOrNull(position)?.dayTitle ?: false
                if (isDayItem) {
                    outRect.top = u2bcu2c9_2.ʼ(24f)
                    outRect.bottom = u2bcu2c9_2.ʼ(2f)
                } else {
                    outRect.top = u2bcu2c9_2.ʼ(10f)
                }
            }
        })
        binding?.layoutActionBar?.backIcon?.setOnClickListener {
            submitChanges()
        }

        val quickDragAndSwipe = object : QuickDragAndSwipe() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                kotlin.run {
                    val position = viewHolder.absoluteAdapterPosition
                    val isDayItem = adapter?.items?.getOrNull(position)?.dayTitle ?: false
                    if (isDayItem) {
                        return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
                    }
                }
                return super.getMovementFlags(recyclerView, viewHolder)
            }
        }
            .ˑ(false)
            .י(true)
            .ˋ(ItemTouchHelper.UP or ItemTouchHelper.DOWN)

        quickDragAndSwipe.attachToRecyclerView(binding?.recyclerView ?: return)?.setDataCallback(
            adapter ?: return
        )?.setItemDragListener(object : ItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                dragging = true
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                submitChanges()
                return true
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    private fun submitChanges() {
        if (!dragging) {
            finish()
            return
        }
        // 遍历item列表，取出所有非日期的item，组建后台api的参数
        val list = adapter?.items
        val jsonList = arrayListOf<HashMap<String, Any>>()
        var startDate: String? = null
        list?.forEach {
            if (it.dayTitle) {
                startDate = it.planAddressData?.id
            } else {
                if (!it.location?.id.isNullOrEmpty()
                    && !startDate.isNullOrEmpty()
                ) {
                    val map = HashMap<String, Any>()
                    map.put(
                        StringDecoder.decode("", ""),
                        it.location?.id.stringOrDefault()
                    )
                    map.put(StringDecoder.decode("", ""), startDate.stringOrDefault())
                    map.put(
                        StringDecoder.decode("", ""),
                        it.location?.tripId.stringOrDefault()
                    )
                    map.put(StringDecoder.decode("", ""), jsonList.size)
                    jsonList.add(map)
                }
            }
        }
        if (jsonList.isEmpty()) {
            finish()
            return
        }
        showLoading(StringDecoder.decode("", ""))
        LocationHelper.getInstance().getService().updateLocationOrder(GsonUtil.toJson(jsonList))
            .enqueue(object : LifecycleAwareCallback<Any>() {
                override fun onSuccess(bean: DecryptIntercept.ResponseBean<Any>?) {
                    EventBusHelper.getDefault().post(EmptyEventC())
                    finish()
                }

                override fun onError(code: Int, msg: String?) {
                    if (shouldShowError(code) && msg != null) {
                        msg.showToast()
                    }
                }

                override fun onRequestEnd() {
                    super.onRequestEnd()
                    dismissLoading()
                }
            })
    }
}
