/*
 * Shows a trip as a scrollable list and saves that list's layout as a PNG image. initData wires
 * the close and save buttons and creates the adapter and the row spacing. initViews reads the trip
 * name and a JSON list of days from the intent extras, flattens them into rows and submits them,
 * which only happens if initData has already created picAdapter. savePicture asks for permissions,
 * draws contentLayout into a bitmap, writes it to shared storage and asks the media scanner to
 * index it.
 */
package com.belratec.travelerroute.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.base.MyApp
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ActivitySaveTripPicBinding
import com.belratec.travelerroute.ui.adapter.TripSavePicAdapter
import com.belratec.travelerroute.util.GsonUtil
import com.belratec.travelerroute.util.ItemDecoration
import com.belratec.travelerroute.util.PermissionPopupHelper
import com.belratec.travelerroute.util.ToastUtils2

import java.io.File

import app.text.StringDecoder
import statusbar.setStatusBarColor

class SaveTripPicActivity : BaseActivity<ActivitySaveTripPicBinding>() {

    /**
     * Created in initData and read both by initViews and by the item decoration to tell day rows
     * from location rows.
     */
    private var picAdapter: TripSavePicAdapter? = null
    
    override val bindingInflater: (LayoutInflater) -> ActivitySaveTripPicBinding
        get() = ActivitySaveTripPicBinding::inflate

    override fun initViews() {
        super.initViews()
        binding?.tripNameText?.text = intent.getStringExtra(StringDecoder.decode("", ""))
        // When picAdapter is still null, nothing is parsed or submitted and the list stays empty.
        val adapter = picAdapter
        if (adapter != null) {
            val plans = GsonUtil.fromJsonList(intent.getStringExtra(StringDecoder.decode("", "")), TripDayBean.PlanAddressData::class.java)
            val list = mutableListOf<TripSavePicAdapter.ItemBean>()
            // Flattens days into one list where each day row is followed by its location rows; for
            // two days with two and one locations the result is day, location, location, day,
            // location. A null parse result leaves the list empty.
            plans?.forEach {
                list.add(TripSavePicAdapter.ItemBean(tripDayEntity = it))
                it.locations?.forEach {
                    list.add(TripSavePicAdapter.ItemBean(tripLocationEntity = it))
                }
            }
            adapter.submitList(list)
        }
    }

    override fun initData() {
        setStatusBarColor(Color.parseColor(StringDecoder.decode("", "")), true)
        binding?.closeText?.setOnClickListener {
            finish()
        }
        binding?.saveText?.setOnClickListener {
            savePicture()
        }
        picAdapter = TripSavePicAdapter()
        binding?.tripList?.adapter = picAdapter
        binding?.tripList?.layoutManager = LinearLayoutManager(this@SaveTripPicActivity)
        binding?.tripList?.addItemDecoration(object : ItemDecoration() {
            override fun onItemOffset(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
                itemPosition: Int,
                itemCount: Int,
                isFirst: Boolean,
                isLast: Boolean
            ) {
                // A position past the end of the items gives null and falls to the else branch.
                // Day rows get 20dp above and 6dp below to set days apart, and every other row
                // gets only 4dp above.
                val item = picAdapter?.items?.getOrNull(itemPosition)
                if (item?.hasTripDayEntity() == true) {
                    outRect.top = SizeUtils.dp2px(20f)
                    outRect.bottom = SizeUtils.dp2px(6f)
                }else {
                    outRect.top = SizeUtils.dp2px(4f)
                }
            }

        })
    }

    fun savePicture() {
        PermissionPopupHelper.requestPermissionSet5WithCallback(this@SaveTripPicActivity, object : PermissionPopupHelper.Callback() {
            override fun onSuccess() {
                binding?.contentLayout?.let {
                    // The bitmap takes the view's current width and height, so the view must
                    // already be laid out; Bitmap.createBitmap throws when either one is zero.
                    val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                    it.draw(Canvas(bitmap))
                    // The file name carries the current time in milliseconds, so each save writes
                    // a new file under Pictures in external storage.
                    val file = File(Environment.getExternalStorageDirectory(), "/Pictures/trip_" + System.currentTimeMillis() + ".png")
                    // If writing the PNG fails, the block ends here with no media scan and no
                    // toast.
                    if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) return@let
                    // 保存后通知相册刷新
                    MediaScannerConnection.scanFile(
                        MyApp.getInstance(), arrayOf(file.path), arrayOf(
                            StringDecoder.decode("", ""),
                        ), null
                    )
                    ToastUtils2.show(StringDecoder.decode("", ""))
                }
            }
        })
    }

}
