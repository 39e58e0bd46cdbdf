/*
 * Shows a trip's days and their locations as one flat list, lets the user reorder locations by
 * long-press drag, and sends the new order to the server when the user leaves. initViews turns the
 * JSON intent extra into day-title rows, each followed by its location rows. initData wires the
 * adapter, the row spacing and the drag helper. The back icon and the back key both go through
 * submitChanges, which closes at once unless a drag has started; otherwise it posts the order, and
 * on success it sends an EmptyEventC and closes.
 */
package com.belratec.travelerroute.ui.activity

import android.graphics.Color
import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ActivityTripEditBinding
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.ui.adapter.TripEditAdapter
import com.belratec.travelerroute.util.GsonUtil
import com.belratec.travelerroute.util.ItemDecoration
import com.belratec.travelerroute.util.showMessage
import com.belratec.travelerroute.util.stringOrDefault
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener
import org.greenrobot.eventbus.EventBus
import app.events.EmptyEventC
import statusbar.setStatusBarColor
import app.text.StringDecoder

/**
 * 出行计划编辑（拖动排序）
 */
class TripEditActivity : BaseActivity<ActivityTripEditBinding>() {

    /**
     * Created in initData; initViews, the item decoration, the drag callback and submitChanges all
     * read rows from it, and none of them reads any rows while it is null.
     */
    private var adapter: TripEditAdapter? = null
    /**
     * Set true when any drag starts and never cleared, so after one drag submitChanges always
     * builds and sends the order, even if the item was dropped back where it was.
     */
    @Volatile
    private var dragging = false

    override val bindingInflater: (LayoutInflater) -> ActivityTripEditBinding
        get() = ActivityTripEditBinding::inflate

    override fun initViews() {
        super.initViews()
        // Fills the list only when initData has already assigned the adapter; with a null adapter
        // no rows are submitted.
        adapter?.let {
            val list = mutableListOf<TripEditAdapter.ItemBean>()
            val dayList = GsonUtil.fromJsonList(
                intent.getStringExtra(StringDecoder.decode("", "")),
                TripDayBean.PlanAddressData::class.java
            )
            // Entries whose type does not match are dropped together with their locations, and a
            // null dayList leaves the list empty.
            dayList?.forEach { planAddData ->
                if (planAddData.type == StringDecoder.decode("", "")) {
                    // Each day title is followed directly by its own locations, which is the
                    // layout submitChanges relies on to tell which day a location belongs to.
                    list.add(TripEditAdapter.ItemBean(true, planAddData))
                    planAddData.locations?.forEach {
                        list.add(TripEditAdapter.ItemBean(false, tripLocationEntity = it))
                    }
                }
            }
            it.submitList(list)
        }
    }

    override fun initData() {
        setStatusBarColor(Color.parseColor(StringDecoder.decode("", "")), true)
        binding?.layoutActionBar?.titleText?.text = StringDecoder.decode("", "")
        adapter = TripEditAdapter()
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.addItemDecoration(object : ItemDecoration() {
            override fun onItemOffset(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
                position: Int,
                totalCount: Int,
                isFirst: Boolean,
                isLast: Boolean
            ) {
                // Day titles get 24dp above and 2dp below to separate the days, while location
                // rows get only 10dp above; a position outside the list counts as a location row.
                val isDayItem = adapter?.items?.getOrNull(position)?.isDayTitle ?: false
                if (isDayItem) {
                    outRect.top = SizeUtils.dp2px(24f)
                    outRect.bottom = SizeUtils.dp2px(2f)
                } else {
                    outRect.top = SizeUtils.dp2px(10f)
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
                // The return inside this inline run returns from getMovementFlags itself, giving
                // day titles zero flags so they can never be picked up; all other rows fall
                // through to the up/down drag flags set below.
                kotlin.run {
                    val position = viewHolder.absoluteAdapterPosition
                    val isDayItem = adapter?.items?.getOrNull(position)?.isDayTitle ?: false
                    if (isDayItem) {
                        return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
                    }
                }
                return super.getMovementFlags(recyclerView, viewHolder)
            }
        }
            .setItemViewSwipeEnabled(false)
            .setLongPressDragEnabled(true)
            .setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)

        // If binding or adapter is null, initData returns here and no drag support is attached;
        // the adapter is the data callback, so a move reorders its items directly.
        quickDragAndSwipe.attachToRecyclerView(binding?.recyclerView ?: return)?.setDataCallback(
            adapter ?: return
        )?.setItemDragListener(object : OnItemDragListener {
            // Only the start of a drag is tracked, and a location may be dropped below a different
            // day title, in which case submitChanges assigns it to that day.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                dragging = true
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back is consumed so the screen closes only through submitChanges, which may
                // first wait for the network call.
                submitChanges()
                return true
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Rows are read in order, and each location takes planId from the nearest day title above it;
     * locations above any title, or without an id, are skipped. The last value is the running
     * count, so it is global, not per day: rows [Day A, L1, L2, Day B, L3] give L1→0 under A, L2→1
     * under A, L3→2 under B.
     */
    private fun submitChanges() {
        if (!dragging) {
            finish()
            return
        }
        // 遍历item列表，取出所有非日期的item，组建后台api的参数
        val list = adapter?.items
        val jsonList = arrayListOf<HashMap<String, Any>>()
        var planId: String? = null
        list?.forEach {
            if (it.isDayTitle) {
                planId = it.tripDayEntity?.id
            } else {
                if (!it.tripLocationEntity?.id.isNullOrEmpty()
                    && !planId.isNullOrEmpty()
                ) {
                    val map = HashMap<String, Any>()
                    map.put(
                        StringDecoder.decode("", ""),
                        stringOrDefault(it.tripLocationEntity?.id)
                    )
                    map.put(StringDecoder.decode("", ""), stringOrDefault(planId))
                    map.put(
                        StringDecoder.decode("", ""),
                        stringOrDefault(it.tripLocationEntity?.tripId)
                    )
                    map.put(StringDecoder.decode("", ""), jsonList.size)
                    jsonList.add(map)
                }
            }
        }
        // With nothing valid to send, the screen closes without a request.
        if (jsonList.isEmpty()) {
            finish()
            return
        }
        showLoading(StringDecoder.decode("", ""))
        RetrofitClient.getInstance().service.dragSortAddressData(GsonUtil.toJson(jsonList))
            .enqueue(object : LifecycleAwareCallback<Any>() {
                override fun onSuccess(bean: DecryptIntercept.ResponseBean<Any>?) {
                    // Posted only after a successful save, and before the screen closes.
                    EventBus.getDefault().post(EmptyEventC())
                    finish()
                }

                // finish is not called here, so the screen stays open and pressing back again
                // resends the order.
                override fun onError(code: Int, msg: String?) {
                    if (shouldShowError(code) && msg != null) {
                        showMessage(msg)
                    }
                }

                // Dismisses the loading dialog shown before the request, once the request ends.
                override fun onRequestEnd() {
                    super.onRequestEnd()
                    dismissLoading()
                }
            })
    }
}
