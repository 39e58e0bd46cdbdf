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
import com.blankj.utilcode.util.u2bcu2c9_2
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ActivityLocalInfoEditBinding
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.LocationHelper
import com.belratec.travelerroute.ui.adapter.MediaAdapter
import com.belratec.travelerroute.ui.dialog.DatePickerDialog
import com.belratec.travelerroute.util.ConvertUtil
import com.belratec.travelerroute.util.GlideImageEngine
import com.belratec.travelerroute.util.GsonUtil
import com.belratec.travelerroute.util.ItemDecoration
import com.belratec.travelerroute.util.MediaUploader
import com.belratec.travelerroute.util.PermissionPopupHelper
import com.belratec.travelerroute.util.SandboxTransformEngine
import com.belratec.travelerroute.util.ToastUtils2
import eventbus.EventBusHelper
import statusbar.StatusBarHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalInfoEditActivity : BaseActivity<ActivityLocalInfoEditBinding>() {
    private val calendar: Calendar = Calendar.getInstance(Locale.CHINESE)
    private var adapter: MediaAdapter? = null
    private var location: TripDayBean.Location? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityLocalInfoEditBinding = ActivityLocalInfoEditBinding::inflate

    override fun initViews() {
        val locData = GsonUtil.fromJson(
            intent.getStringExtra(StringDecoder.decrypt("", "")),
            TripDayBean.Location::class.java
        )
        locData?.let {
            location = it
            binding?.localNameText?.text = it.title
            binding?.localAddressText?.text = it.address
            binding?.editDesc?.setText(it.desc)
        }
        val time = ConvertUtil.longOrDefault(location?.time?.toLongOrNull(), System.currentTimeMillis())
        calendar.time = Date(time)
        adapter?.let { mediaAdapter ->
            val items = ArrayList<MediaAdapter.MediaItem2>()
            location?.locationImage?.forEach { items.add(MediaAdapter.MediaItem2(it)) }
            mediaAdapter.addMediaItems(items)
        }
        updateDateViews()
    }

    override fun onCreate() {
        StatusBarHelper.setStatusBarColor(this, ConvertUtil.parseColorSafe(
            StringDecoder.decrypt("", "")), true)
        binding?.actionBar?.apply {
            backIcon.setOnClickListener { finish() }
            titleText.text = StringDecoder.decrypt("", "")
            titleText.setTextColor(ConvertUtil.parseColorSafe(StringDecoder.decrypt("", "")))
        }

        // 初始化Adapter
        adapter = MediaAdapter().apply {
            setOnMediaActionListener(object : MediaAdapter.OnMediaActionListener {
                override fun onItemClick(item: MediaAdapter.MediaItem2?) {}
                override fun onAdd(maxCount: Int) {
                    PermissionPopupHelper.requestPermissionSet4WithCallback(this@LocalInfoEditActivity, object : PermissionPopupHelper.Callback() {
                        override fun onGranted() {
                            PictureSelector.create(this@LocalInfoEditActivity)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(maxCount)
                                .setImageEngine(GlideImageEngine)
                                .setSandboxFileEngine(SandboxTransformEngine)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>?) {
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

        binding?.localPhotoList?.adapter = adapter
        binding?.localPhotoList?.layoutManager = GridLayoutManager(this, 4)
        binding?.localPhotoList?.addItemDecoration(object : ItemDecoration() {
            override fun onItemOffset(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, position: Int, spanCount: Int, first: Boolean, last: Boolean) {
                outRect.left = u2bcu2c9_2.ʼ(5f)
                outRect.right = u2bcu2c9_2.ʼ(5f)
                outRect.top = u2bcu2c9_2.ʼ(10f)
            }
        })

        binding?.selectDateLayout?.setOnClickListener {
            DatePickerDialog(Bundle().apply { putLong(StringDecoder.decrypt("", ""), calendar.timeInMillis) }).apply {
                setListener(object : DatePickerDialog.OnDateSelectedListener {
                    override fun onDateSelected(t: Long) { calendar.time = Date(t); updateDateViews() }
                })
            }.attachTo(this)
        }

        binding?.saveText?.setOnClickListener { uploadImages() }

        binding?.deleteText?.setOnClickListener {
            showLoading(StringDecoder.decrypt("", ""))
            LocationHelper.getInstance().service.updateTripStatus(ConvertUtil.toSafeString(location?.id), StringDecoder.decrypt("", "")).enqueue(object : LifecycleAwareCallback<Any>() {
                override fun onRequestEnd() = dismissLoading()
                override fun onError(c: Int, m: String?) { if (shouldShowError(c)) m?.let { ConvertUtil.showMessage(it) } }
                override fun onSuccess(b: DecryptIntercept.ResponseBean<Any>?) { EventBusHelper.getDefault().post(EmptyEventC()); EventBusHelper.getDefault().post(LocationDeletedEvent()); finish() }
            })
        }
    }

    private fun updateDateViews() {
        val ts = calendar.timeInMillis
        binding?.date1Text?.text = SimpleDateFormat(StringDecoder.decrypt("", ""), Locale.CHINESE).format(ts)
        binding?.date2Text?.text = SimpleDateFormat(StringDecoder.decrypt("", ""), Locale.CHINESE).format(ts)
    }

    private fun saveLocation() {
        location?.desc = ConvertUtil.toSafeString(binding?.editDesc?.text?.toString())
        location?.time = calendar.timeInMillis.toString()
        location?.updateToCloud(object : LifecycleAwareCallback<Any>(this@LocalInfoEditActivity) {
            override fun onRequestEnd() = dismissLoading()
            override fun onError(c: Int, m: String?) { if (shouldShowError(c)) m?.let { ConvertUtil.showMessage(it) } }
            override fun onSuccess(b: DecryptIntercept.ResponseBean<Any>?) { EventBusHelper.getDefault().post(EmptyEventC()); finish() }
        })
    }

    private fun uploadImages() {
        showLoading(StringDecoder.decrypt("", ""))
        val items = adapter?.getMediaItems()
        if (items.isNullOrEmpty()) {
            location?.locationImage = arrayListOf()
            saveLocation()
            return
        }
        MediaUploader.uploadAll(items, object : MediaUploader.UploadCallback<ArrayList<out MediaUploader.UploadItem>>() {
            override fun onFailure() { dismissLoading(); ToastUtils2.show(StringDecoder.decrypt("", "")) }
            override fun onSuccess(r: ArrayList<out MediaUploader.UploadItem>) { location?.locationImage = ArrayList(r.map { it.url }); saveLocation() }
        })
    }
}
