/*
 * Edits one stop of a trip day: it reads the stop as JSON from the launching intent, shows its
 * title, address, description, date and photos, and lets the user change the description, date and
 * photos. The calendar field holds the chosen date for the date picker, the date labels and the
 * save step. Saving first uploads the photo list through MediaUploader, then writes the resulting
 * URLs, text and time into the location and sends it with updateToCloud. Deleting calls
 * updateTripStatus instead. Both paths post EventBus events on success and close the screen.
 */
package com.belratec.travelerroute.ui.activity

import android.graphics.Rect
import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.EmptyEventC
import events.LocationDeletedEvent
import app.text.StringDecoder
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ActivityLocalInfoEditBinding
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.ui.adapter.MediaAdapter
import com.belratec.travelerroute.ui.dialog.DatePickerDialog
import com.belratec.travelerroute.util.GlideImageEngine
import com.belratec.travelerroute.util.GsonUtil
import com.belratec.travelerroute.util.ItemDecoration
import com.belratec.travelerroute.util.MediaUploader
import com.belratec.travelerroute.util.PermissionPopupHelper
import com.belratec.travelerroute.util.SandboxTransformEngine
import com.belratec.travelerroute.util.ToastUtils2
import com.belratec.travelerroute.util.longOrDefault
import com.belratec.travelerroute.util.parseColorSafe
import com.belratec.travelerroute.util.showMessage
import com.belratec.travelerroute.util.stringOrDefault
import org.greenrobot.eventbus.EventBus
import statusbar.StatusBarUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalInfoEditActivity : BaseActivity<ActivityLocalInfoEditBinding>() {
    /**
     * Holds the chosen date. initViews seeds it from the location, the date picker overwrites it,
     * and updateDateViews and saveLocation read it.
     */
    private val calendar: Calendar = Calendar.getInstance(Locale.CHINESE)
    private var adapter: MediaAdapter? = null
    /**
     * Stays null when the intent JSON parses to null. Every later use goes through safe calls, so
     * save and delete then act on no location.
     */
    private var location: TripDayBean.Location? = null

    override val bindingInflater: (LayoutInflater) -> ActivityLocalInfoEditBinding
        get() = ActivityLocalInfoEditBinding::inflate

    override fun initViews() {
        val locData = GsonUtil.fromJson(
            intent.getStringExtra(StringDecoder.decrypt("", "")),
            TripDayBean.Location::class.java
        )
        locData?.let {
            location = it
            binding?.tvLocalName?.text = it.title
            binding?.tvLocalAddress?.text = it.address
            binding?.editDesc?.setText(it.desc)
        }
        // The stored time is a millisecond string, for example "1700000000000". A missing or
        // non-numeric value such as "abc" gives null from toLongOrNull, so the date falls back to
        // the current time.
        val time = longOrDefault(location?.time?.toLongOrNull(), System.currentTimeMillis())
        calendar.time = Date(time)
        // Existing photos are added only if the adapter already exists at this point. Each stored
        // image becomes one MediaItem2, in list order.
        adapter?.let { mediaAdapter ->
            val items = ArrayList<MediaAdapter.MediaItem2>()
            location?.locationImage?.forEach { items.add(MediaAdapter.MediaItem2(it)) }
            mediaAdapter.addMediaItems(items)
        }
        updateDateViews()
    }

    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, parseColorSafe(
            StringDecoder.decrypt("", "")), true)
        binding?.layoutActionBar?.apply {
            backIcon.setOnClickListener { finish() }
            titleText.text = StringDecoder.decrypt("", "")
            titleText.setTextColor(parseColorSafe(StringDecoder.decrypt("", "")))
        }

        // 初始化Adapter
        adapter = MediaAdapter().apply {
            setListener(object : MediaAdapter.OnMediaActionListener {
                override fun onItemClick(item: MediaAdapter.MediaItem2?) {}
                // The adapter supplies maxCount, which limits how many images the gallery lets the
                // user pick. The gallery opens only after the permission helper reports success.
                override fun onAddClick(maxCount: Int) {
                    PermissionPopupHelper.requestPermissionSet4WithCallback(this@LocalInfoEditActivity, object : PermissionPopupHelper.Callback() {
                        override fun onSuccess() {
                            PictureSelector.create(this@LocalInfoEditActivity)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(maxCount)
                                .setImageEngine(GlideImageEngine.INSTANCE)
                                .setSandboxFileEngine(SandboxTransformEngine.INSTANCE)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>?) {
                                        // A cancelled or empty pick leaves the current media list
                                        // unchanged. Otherwise the picks are appended after the
                                        // existing items.
                                        if (!result.isNullOrEmpty()) {
                                            this@LocalInfoEditActivity.adapter?.addMediaItems(ArrayList<MediaAdapter.MediaItem2>().apply {
                                                result.forEach { add(MediaAdapter.MediaItem2(it)) }
                                            })
                                        }
                                    }
                                    override fun onCancel() {}
                                })
                        }
                    })
                }
            })
        }

        binding?.rvLocalPhoto?.adapter = adapter
        // Four columns. The decoration adds 5dp on each side of every cell, so neighbouring cells
        // end up 10dp apart, plus 10dp above each cell.
        binding?.rvLocalPhoto?.layoutManager = GridLayoutManager(this, 4)
        binding?.rvLocalPhoto?.addItemDecoration(object : ItemDecoration() {
            override fun onItemOffset(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, position: Int, spanCount: Int, first: Boolean, last: Boolean) {
                outRect.left = SizeUtils.dp2px(5f)
                outRect.right = SizeUtils.dp2px(5f)
                outRect.top = SizeUtils.dp2px(10f)
            }
        })

        binding?.layoutSelectDate?.setOnClickListener {
            // The dialog receives the current calendar millis in its Bundle so it opens on that
            // date. A selection writes back into the calendar and refreshes both labels.
            DatePickerDialog(Bundle().apply { putLong(StringDecoder.decrypt("", ""), calendar.timeInMillis) }).apply {
                listener = object : DatePickerDialog.OnDateSelectedListener {
                    override fun onDateSelected(millis: Long) { calendar.time = Date(millis); updateDateViews() }
                }
            }.attachTo(this)
        }

        binding?.tvSave?.setOnClickListener { uploadImages() }

        binding?.tvDelete?.setOnClickListener {
            showLoading(StringDecoder.decrypt("", ""))
            // Sends the location id to updateTripStatus together with a fixed status string.
            // stringOrDefault covers a null id. On success it posts EmptyEventC and then
            // LocationDeletedEvent before finishing.
            RetrofitClient.getInstance().service.updateTripStatus(stringOrDefault(location?.id), StringDecoder.decrypt("", "")).enqueue(object : LifecycleAwareCallback<Any>() {
                override fun onRequestEnd() = dismissLoading()
                // An error message is shown only when shouldShowError accepts the code and the
                // message is non-null.
                override fun onError(code: Int, msg: String?) { if (shouldShowError(code)) msg?.let { showMessage(it) } }
                override fun onSuccess(data: DecryptIntercept.ResponseBean<Any>?) { EventBus.getDefault().post(EmptyEventC()); EventBus.getDefault().post(LocationDeletedEvent()); finish() }
            })
        }
    }

    /**
     * Formats the same timestamp with two patterns into the two date labels.
     */
    private fun updateDateViews() {
        val ts = calendar.timeInMillis
        binding?.tvDate1?.text = SimpleDateFormat(StringDecoder.decrypt("", ""), Locale.CHINESE).format(ts)
        binding?.tvDate2?.text = SimpleDateFormat(StringDecoder.decrypt("", ""), Locale.CHINESE).format(ts)
    }

    /**
     * Must run after uploadImages has set locationImage, because it sends the whole location
     * object. On success it posts EmptyEventC and closes the screen.
     */
    private fun saveLocation() {
        // stringOrDefault turns a null EditText value into its default before storing.
        location?.desc = stringOrDefault(binding?.editDesc?.text?.toString())
        location?.time = calendar.timeInMillis.toString()
        location?.updateToCloud(object : LifecycleAwareCallback<Any>(this@LocalInfoEditActivity) {
            override fun onRequestEnd() = dismissLoading()
            override fun onError(code: Int, msg: String?) { if (shouldShowError(code)) msg?.let { showMessage(it) } }
            override fun onSuccess(data: DecryptIntercept.ResponseBean<Any>?) { EventBus.getDefault().post(EmptyEventC()); finish() }
        })
    }

    /**
     * Entry point of Save. The loading shown here is dismissed either by onRequestEnd in
     * saveLocation or by the upload failure branch.
     */
    private fun uploadImages() {
        showLoading(StringDecoder.decrypt("", ""))
        val items = adapter?.getMediaItems()
        // With no media the upload is skipped: the image list is cleared and the location is saved
        // straight away.
        if (items.isNullOrEmpty()) {
            location?.locationImage = arrayListOf()
            saveLocation()
            return
        }
        MediaUploader.uploadAll(items, object : MediaUploader.UploadCallback<ArrayList<out MediaUploader.UploadItem>> {
            // When the upload fails nothing is saved, and the screen stays open with the user's
            // edits.
            override fun onFailure() { dismissLoading(); ToastUtils2.show(StringDecoder.decrypt("", "")) }
            // Replaces the image list with the URLs of the uploaded items in the order returned;
            // three uploaded items give three URLs.
            override fun onSuccess(uploaded: ArrayList<out MediaUploader.UploadItem>) { location?.locationImage = ArrayList(uploaded.map { it.getUrl() }); saveLocation() }
        })
    }
}
