/*
 * Edits one transport leg of a trip day and saves it to the server or deletes it there. initViews
 * builds a Location from a serialized Location extra, or from a PlanAddressData extra when that
 * fails, and fills the form from it. initData wires the photo grid and the click handlers. Picking
 * the departure and arrival goes through a city search screen and then through an address search
 * dialog or a second address screen, with isOutbound recording which end is being edited. Saving
 * first uploads any selected photos, then copies the form into the Location and sends it; a
 * successful save or delete posts an EmptyEventC and closes the page.
 */
package com.belratec.travelerroute.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.icu.util.Calendar
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import app.events.EmptyEventC
import app.text.StringDecoder
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.bean.AddressBean
import com.belratec.travelerroute.bean.TransportType
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.bean.findByType
import com.belratec.travelerroute.databinding.ActivityTransportModeEditBinding
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.ui.adapter.MediaAdapter
import com.belratec.travelerroute.ui.dialog.AddressSearchDialog
import com.belratec.travelerroute.ui.dialog.SelectTransportDialog
import com.belratec.travelerroute.util.ActivityResultUtils
import statusbar.StatusBarUtils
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
import java.util.Date
import java.util.Locale

/**
 * 交通工具编辑页
 */
class TransportModeEditActivity : BaseActivity<ActivityTransportModeEditBinding>() {
    /**
     * The leg being edited, and every handler reads and writes this one object. It stays null when
     * neither intent extra parses, and every later write to it is then skipped by the safe calls.
     */
    private var location: TripDayBean.Location? = null
    /**
     * Set only once, in initViews, from the saved time or the current time. Nothing on this page
     * changes it afterwards, so submitLocation sends back that same instant in milliseconds.
     */
    private var calendar: Calendar = Calendar.getInstance(Locale.CHINESE)
    /**
     * Set just before the city search is launched and read when a result comes back, so both
     * result paths know whether to fill the departure (true) or the arrival (false).
     */
    private var isOutbound = false
    /**
     * Kept in a field so the gallery callback, initViews and the upload step all reach the adapter
     * instance created in initData.
     */
    private var mediaAdapter: MediaAdapter? = null

    @SuppressLint("SetTextI18n")
    override fun initData() {
        StatusBarUtils.setStatusBarColor(
            this, parseColorSafe(StringDecoder.decrypt("", "")), true
        )
        val actionBar = binding?.layoutActionBar
        actionBar?.backIcon?.setOnClickListener {
            finish()
        }
        actionBar?.titleText?.text = StringDecoder.decrypt("", "")
        actionBar?.titleText?.setTextColor(parseColorSafe(StringDecoder.decrypt("", "")))
        // 初始化本地照片 RecyclerView
        val adapter = MediaAdapter()

        adapter.setListener(object : MediaAdapter.OnMediaActionListener {
            // The maxNum given by the adapter is passed unchanged to the picker as its selection
            // limit.
            override fun onAddClick(maxNum: Int) {
                // 调起图库选择图片
                val activity = this@TransportModeEditActivity
                // The gallery is opened only inside onSuccess, so without that callback no picker
                // appears and no images are added.
                PermissionPopupHelper.requestPermissionSet4WithCallback(
                    activity,
                    object : PermissionPopupHelper.Callback() {
                        override fun onSuccess() {
                            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()) // 仅选择图片
                                .setMaxSelectNum(maxNum) // 最多选 maxNum 张
                                .setImageEngine(GlideImageEngine.INSTANCE) // 图片加载引擎
                                .setSandboxFileEngine(SandboxTransformEngine.INSTANCE)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>?) {
                                        // A null or empty result leaves the adapter unchanged.
                                        // Otherwise each LocalMedia is wrapped in a MediaItem2 and
                                        // handed to addMediaItems.
                                        if (!result.isNullOrEmpty()) {
                                            activity.mediaAdapter?.addMediaItems(result.map {
                                                MediaAdapter.MediaItem2(
                                                    it
                                                )
                                            })
                                        }
                                    }

                                    override fun onCancel() {}
                                })
                        }
                    })
            }

            override fun onItemClick(item: MediaAdapter.MediaItem2?) {

            }
        })
        mediaAdapter = adapter
        binding?.rvLocalPhoto?.adapter = mediaAdapter
        // Four columns. With 5 dp on each side of every cell, neighbouring photos end up 10 dp
        // apart, and each cell gets 10 dp above it.
        binding?.rvLocalPhoto?.layoutManager = GridLayoutManager(
            this, 4
        )
        binding?.rvLocalPhoto?.addItemDecoration(object : ItemDecoration() {
            override fun onItemOffset(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
                position: Int,
                total: Int,
                isFirst: Boolean,
                isLast: Boolean
            ) {
                outRect.left = SizeUtils.dp2px(5f)
                outRect.right = SizeUtils.dp2px(5f)
                outRect.top = SizeUtils.dp2px(10f)
            }
        })

        // All click targets are bound here, so none of them react until initData has run.
        binding?.tvSave?.setOnClickListener(::onNextClick)
        binding?.tvDelete?.setOnClickListener(::onDeleteClick)
        binding?.layoutSelectFrom?.setOnClickListener(::onOutboundClick)
        binding?.layoutSelectTo?.setOnClickListener(::onReturnClick)
        binding?.layoutTransport?.setOnClickListener(::onTransportTypeClick)


    }

    private fun onNextClick(view: View) {
        // The departure and the arrival must both be non-empty before anything is uploaded or
        // sent; otherwise only a toast is shown.
        if (location?.outboundTrip.isNullOrEmpty() || location?.returnJourney.isNullOrEmpty()) {
            ToastUtils2.show(StringDecoder.decrypt("", ""))
            return
        }
        uploadImagesAndSubmit()
    }

    private fun uploadImagesAndSubmit() {
        // The loading indicator stays up through both the upload and the submit. It is dismissed
        // either in the upload failure branch or in the request's onRequestEnd.
        showLoading(StringDecoder.decrypt("", ""))
        val items = mediaAdapter?.getMediaItems()
        // With no photos the image list is replaced by an empty one, so saving clears any images
        // the leg had before.
        if (items.isNullOrEmpty()) {
            location?.locationImage = arrayListOf()
            submitLocation()
            return
        }
        MediaUploader.uploadAll(
            items, object : MediaUploader.UploadCallback<ArrayList<out MediaUploader.UploadItem>> {
                override fun onSuccess(urls: ArrayList<out MediaUploader.UploadItem>) {
                    // The upload results are mapped to their URLs, which replace the previous
                    // image list. The save request starts only after uploadAll reports success
                    // here.
                    location?.locationImage = ArrayList(urls.map { it.getUrl() })
                    submitLocation()
                }

                // When the upload fails the leg is not saved, and the user stays on the page with
                // the form intact.
                override fun onFailure() {
                    dismissLoading()
                    ToastUtils2.show(StringDecoder.decrypt("", ""))
                }
            })
    }

    private fun submitLocation() {
        // The form is copied into the Location first because the request below reads every field
        // from it. address is taken from tvDate, the same view that initViews filled from address.
        location?.let { loc ->
            loc.desc = stringOrDefault(binding?.descEdit?.text?.toString())
            // Example: a leg saved with time "1700000000000" loads into calendar and is sent back
            // as the same string, because calendar is not changed in between.
            loc.time = this.calendar.timeInMillis.toString()
            loc.address = binding?.tvDate?.text?.toString()
            loc.introduce = binding?.costEdit?.text?.toString()
        }
        // Every text field goes through stringOrDefault, and the image list is sent as a JSON
        // string made by GsonUtil.
        RetrofitClient.getInstance().service.updateTripDetails(
            stringOrDefault(location?.id),
            stringOrDefault(location?.tripId),
            stringOrDefault(location?.tripPlanId),
            stringOrDefault(location?.address),
            stringOrDefault(location?.desc),
            stringOrDefault(location?.time),
            GsonUtil.toJson(location?.locationImage),
            stringOrDefault(location?.travelMode),
            stringOrDefault(location?.introduce),
            stringOrDefault(location?.outboundTrip),
            stringOrDefault(location?.returnJourney),
        )
            .enqueue(object : LifecycleAwareCallback<Any>(this@TransportModeEditActivity) {
                         override fun onSuccess(response: DecryptIntercept.ResponseBean<Any>?) {
                             // The EventBus post comes before finish, so any subscriber can react
                             // to the change while this page closes.
                             EventBus.getDefault().post(EmptyEventC())
                             finish()
                         }

                         override fun onError(code: Int, message: String?) {
                             // An error is shown only when shouldShowError accepts the code and a
                             // message exists; the page stays open in either case.
                             if (shouldShowError(code) && message != null) {
                                 showMessage(message)
                             }
                         }

                         // Hides the loading indicator that uploadImagesAndSubmit showed.
                         override fun onRequestEnd() {
                             dismissLoading()
                         }
                     })
    }

    private fun onDeleteClick(view: View) {
        // With no id there is no server record to target, so the page just closes without sending
        // a request.
        if (location?.id.isNullOrEmpty()) {
            finish()
            return
        }
        showLoading(StringDecoder.decrypt("", ""))
        // Deletion is a status update on the leg's id. Its callbacks mirror those in
        // submitLocation: post the event and close on success, show the message on error, hide
        // loading at the end.
        RetrofitClient.getInstance().service.updateTripStatus(
            stringOrDefault(location?.id),
            StringDecoder.decrypt("", "")
        ).enqueue(object : LifecycleAwareCallback<Any>() {
            override fun onSuccess(response: DecryptIntercept.ResponseBean<Any>?) {
                EventBus.getDefault().post(EmptyEventC())
                finish()
            }

            override fun onError(code: Int, message: String?) {
                if (shouldShowError(code) && message != null) {
                    showMessage(message)
                }
            }

            override fun onRequestEnd() {
                dismissLoading()
            }
        })
    }

    private fun onOutboundClick(view: View) {
        // The flag must be set before launching, because the result callbacks only see isOutbound
        // and not which row was tapped.
        isOutbound = true
        cityLauncher.launch(
            Intent(this, CitySearch2Activity::class.java).putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
        )
    }

    private fun onReturnClick(view: View) {
        isOutbound = false
        cityLauncher.launch(
            Intent(this, CitySearch2Activity::class.java).putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
        )
    }

    /**
     * Declared as a property so that it registers while the activity is being constructed. The
     * Activity Result API requires registration before the activity is started.
     */
    private val cityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (ActivityResultUtils.isResultOk(result)) {
                val searchKey = result?.data?.getStringExtra(
                    StringDecoder.decrypt(
                        "",
                        ""
                    )
                )
                // A missing or empty city keyword ends the flow and leaves the current selection
                // unchanged.
                if (searchKey.isNullOrEmpty()) return@registerForActivityResult
                // The travel mode picks the next step. AIR and TRAIN get a typed
                // AddressSearchDialog, and every other mode yields null and goes to
                // AddressSearchActivity.
                var type = when (findByType(location?.travelMode)) {
                    TransportType.AIR -> StringDecoder.decrypt("", "")

                    TransportType.TRAIN -> StringDecoder.decrypt("", "")

                    else -> null

                }
                if (type.isNullOrEmpty()) {
                    val intent = Intent(
                        this, AddressSearchActivity::class.java
                    ).putExtra(
                        StringDecoder.decrypt(
                            "",
                            ""
                        ), searchKey
                    ).putExtra(
                        StringDecoder.decrypt(
                            "",
                            ""
                        ), StringDecoder.decrypt("", "")
                    )
                    addressLauncher.launch(intent)
                } else {
                    // The dialog's choice is written straight into the Location and shown in the
                    // matching city view. Nothing is sent to the server until the save button is
                    // pressed.
                    AddressSearchDialog.newInstanceWithKeyword(searchKey, type)
                        .setClickListener {
                            // 处理选中的地址信息
                            val searchKeyInternal = it.searchKey
                            if (isOutbound) {
                                location?.outboundTrip = searchKeyInternal
                                binding?.tvFromCity?.text = searchKeyInternal
                            } else {
                                location?.returnJourney = searchKeyInternal
                                binding?.tvToCity?.text = searchKeyInternal
                            }
                        }.attachTo(this)
                }
            }
        }
    /**
     * The second step for modes other than AIR and TRAIN, where AddressSearchActivity returns the
     * chosen address as JSON.
     */
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (ActivityResultUtils.isResultOk(result)) {
                val json = result?.data?.getStringExtra(
                    StringDecoder.decrypt(
                        "",
                        ""
                    )
                )
                val address = GsonUtil.fromJson<AddressBean>(
                    json, AddressBean::class.java
                )
                // Missing or unparseable JSON gives null and is ignored, so the previous city
                // stays in place.
                if (address != null) {
                    val searchKey = address.searchKey
                    // 处理选中的地址信息
                    if (isOutbound) {
                        location?.outboundTrip = searchKey
                        binding?.tvFromCity?.text = searchKey
                    } else {
                        location?.returnJourney = searchKey
                        binding?.tvToCity?.text = searchKey
                    }
                }
            }
        }

    /**
     * The current mode's type is passed to the dialog, and the TransportType the user picks is
     * applied through updateTransportType.
     */
    private fun onTransportTypeClick(view: View) {
        // 弹窗选择交通工具
        SelectTransportDialog.newInstanceWithLocation(
            findByType(location?.travelMode).type,
            0,
            false
        )
            .setListener {
                updateTransportType(it)
            }
            .attachTo(this)

    }


    @SuppressLint("SetTextI18n")
    private fun updateTransportType(type: TransportType) {
        // Only the Location and the two views change here. The new mode reaches the server on the
        // next save, and it also decides which address search the next city pick uses.
        location?.travelMode = type.type
        binding?.tvTransportType?.text = type.text
        binding?.ivTransportType?.setImageResource(type.iconRes)
    }

    override fun initViews() {
        // The Location extra takes priority. The PlanAddressData extra is read only when the
        // Location extra is missing or cannot be parsed.
        location = GsonUtil.fromJson<TripDayBean.Location>(
            intent.getStringExtra(
                StringDecoder.decrypt(
                    "",
                    ""
                )
            ), TripDayBean.Location::class.java
        )
        if (location == null) {
            val data = GsonUtil.fromJson<TripDayBean.PlanAddressData>(
                intent.getStringExtra(
                    StringDecoder.decrypt(
                        "",
                        ""
                    )
                ), TripDayBean.PlanAddressData::class.java
            )
            if (data != null) {
                // A new leg takes the trip id, its plan id from the plan's id and its mode from
                // the plan's type. It has no id of its own, so onDeleteClick just closes the page.
                location = TripDayBean.Location(
                    tripId = data.tripId, tripPlanId = data.id, travelMode = data.type
                )
            }
        }
        val locationTimeMs = location?.time?.toLongOrNull()
        // A missing or non-numeric time falls back to now; for example, a leg built from
        // PlanAddressData opens with the current moment.
        calendar.time = Date(longOrDefault(locationTimeMs, System.currentTimeMillis()))

        binding?.descEdit?.setText(location?.desc)
        binding?.costEdit?.setText(location?.introduce)
        binding?.tvDate?.setText(location?.address)
        binding?.tvTransportType?.text = findByType(location?.travelMode).text
        binding?.ivTransportType?.setImageResource(findByType(location?.travelMode).iconRes)
        // An empty departure or arrival shows placeholder text instead of a city, and only a
        // non-empty value is shown as the city name.
        binding?.tvFromCity?.text =
            if (location?.outboundTrip.isNullOrEmpty()) StringDecoder.decrypt(
                "", ""
            ) else stringOrDefault(location?.outboundTrip)
        binding?.tvToCity?.text =
            if (location?.returnJourney.isNullOrEmpty()) StringDecoder.decrypt(
                "", ""
            ) else stringOrDefault(location?.returnJourney)
        // Saved image URLs are wrapped into the adapter, so they appear in the grid and are part
        // of getMediaItems when the next save uploads.
        mediaAdapter?.addMediaItems(location?.locationImage?.map {
            MediaAdapter.MediaItem2(it)
        } ?: listOf())
    }

    override val bindingInflater: (LayoutInflater) -> ActivityTransportModeEditBinding
        get() = ActivityTransportModeEditBinding::inflate

}
