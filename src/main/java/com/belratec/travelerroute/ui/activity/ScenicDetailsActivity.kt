/*
 * Shows the details of one scenic spot, fetched from the remote service with two string intent
 * extras as the request arguments. The reply is stored in `bean` and fills the image banner, the
 * HTML description and the title. It also shows the VR entry only when the share URL passes
 * `TextHelper.containsKeyword`. The VR and AR buttons read that same `bean` later, so they depend
 * on the request having succeeded. The AR path runs through an access check, a permission request,
 * a single location fix and a walking route search before it launches AR walking navigation. The
 * collapsing app bar's scroll offset drives the action bar's fade and its colour and icon swap.
 */
package com.belratec.travelerroute.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import ck.anm.arcore.base.ArWalkNavActivity
import nav.arcore.util.RoutePlanSearchUtil
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.bean.ScenicDetailsBean
import com.belratec.travelerroute.databinding.ActivityScenicDetailsBinding
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.util.LocationHelper
import com.belratec.travelerroute.util.PermissionPopupHelper
import com.belratec.travelerroute.util.SpanTextUtil
import com.belratec.travelerroute.util.TextHelper
import com.belratec.travelerroute.util.ToastUtils2
import com.belratec.travelerroute.util.doubleOrDefault
import com.belratec.travelerroute.util.dpToPx
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.parseColorSafe
import com.belratec.travelerroute.util.showMessage
import com.belratec.travelerroute.util.stringOrDefault
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.abs
import statusbar.setStatusBarColor
import app.text.StringDecoder
import app.user.UserManager

class ScenicDetailsActivity : BaseActivity<ActivityScenicDetailsBinding>() {
    /**
     * Stays null until `onSuccess` stores the reply's `objResult`, which may itself be null;
     * `onNavClick` stops on null, while `onShareClick` passes a null `shareUrl` on to
     * `containsKeyword`.
     */
    private var bean: ScenicDetailsBean? = null
    override val bindingInflater: (LayoutInflater) -> ActivityScenicDetailsBinding
        get() = ActivityScenicDetailsBinding::inflate

    /**
     * Loading is shown here and dismissed on both outcomes: in the route-search callback or in
     * `onLocationUnavailable`.
     */
    private fun locateDevice() {
        showLoading(StringDecoder.decode("", ""))
        LocationHelper(this, object : LocationHelper.LocationCallback() {
            override fun onLocationReceived(location: BDLocation) {
                val search = RoutePlanSearchUtil()
                // The route runs from the device's fix to the spot; spot coordinates are strings
                // in the bean, so absent or unparseable values fall back to whatever
                // `doubleOrDefault` returns for null.
                search.walkingSearch(
                    location.getLatitude(),
                    location.getLongitude(),
                    doubleOrDefault(bean?.latitude?.toDoubleOrNull()),
                    doubleOrDefault(bean?.longitude?.toDoubleOrNull())
                ) { begin ->
                    dismissLoading()
                    // A null `begin` means the search produced no walking route, so a toast is
                    // shown instead of launching navigation.
                    if (begin != null) {
                        ArWalkNavActivity.launch(
                            this@ScenicDetailsActivity, begin
                        )
                        // The free-use counter is recorded only when this boolean extra is absent
                        // or false; the same extra also skips the `canAccessContent` gate in both
                        // click handlers.
                        if (!intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
                            UserManager.recordFreeUseTwo()
                        }

                    } else {
                        ToastUtils2.show(StringDecoder.decode("", ""))
                    }
                }
            }

            override fun onLocationUnavailable() {
                super.onLocationUnavailable()
                // 处理错误
                ToastUtils2.show(StringDecoder.decode("", ""))
                dismissLoading()
            }
        }).requestLocation()
    }

    /**
     * On a null or empty list it returns before attaching anything, so the page label keeps
     * whatever text the layout gives it.
     */
    private fun initBanner(list: ArrayList<String>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        binding?.banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // `position` is zero-based, so the third of five images shows "3/5".
            override fun onPageSelected(position: Int) {
                binding?.tvBannerPage?.text =
                    (position + 1).toString() + "/" + intOrDefault(list.size)
                onImageSelected(list.getOrNull(position))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Ties the banner to this activity's lifecycle, then binds each URL to the holder's image
        // view through Glide with a centre crop.
        binding?.banner?.addBannerLifecycleObserver(this)
            ?.setAdapter(object : BannerImageAdapter<String?>(list) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String?,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(this@ScenicDetailsActivity)
                        .load(data)
                        .centerCrop()
                        .into(holder.imageView)
                }
            })
        // The first page's label and selection are set directly here rather than waiting for a
        // page change to reach the listener.
        binding?.tvBannerPage?.text = "1" + "/" + intOrDefault(list.size)
        onImageSelected(list.firstOrNull())
    }

    // Called with the image currently shown in the banner.
    private fun onImageSelected(imageUrl: String?) {}

    /**
     * A missing extra is passed through `stringOrDefault` instead of as null.
     */
    override fun initViews() {
        showLoading(StringDecoder.decode("", ""))
        RetrofitClient.getInstance().service
            .getTripScenicSpot(
                stringOrDefault(intent.getStringExtra(StringDecoder.decode("", ""))),
                stringOrDefault(intent.getStringExtra(
                    StringDecoder.decode("", "")
                ))
            )
            .enqueue(object : LifecycleAwareCallback<ScenicDetailsBean>(this) {
                // Hides the spinner started at the top of `initViews`.
                override fun onRequestEnd() {
                    dismissLoading()
                }

                override fun onError(code: Int, msg: String?) {
                    // The message appears only when `shouldShowError` accepts the code and the
                    // message text is non-null.
                    if (shouldShowError(code)) {
                        if (msg != null) {
                            showMessage(msg)
                        }
                    }
                }

                override fun onSuccess(response: DecryptIntercept.ResponseBean<ScenicDetailsBean>?) {
                    // Saved on the activity so the click handlers can read it after this callback
                    // returns.
                    this@ScenicDetailsActivity.bean = response?.objResult
                    initBanner(bean?.imageList)
                    SpanTextUtil.setHtmlText(
                        binding?.tvDetails,
                        bean?.instruction_content
                    )
                    binding?.layoutActionBar?.titleText?.text = bean?.title
                    val keyword = TextHelper.containsKeyword(bean?.shareUrl)
                    // This uses the same keyword test that `onShareClick` repeats before opening
                    // the page.
                    binding?.layoutOpenVr?.visibility = if (keyword) View.VISIBLE else View.GONE
                }
            })
    }

    override fun initData() {
        setStatusBarColor()
        //设置状态栏高度
        val layoutParams = binding?.layoutActionBar?.root?.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = BarUtils.getStatusBarHeight()
        }
        binding?.viewActionBarBg?.layoutParams?.height =
            BarUtils.getStatusBarHeight() + dpToPx(50f)

        binding?.layoutActionBar?.backIcon?.setOnClickListener {
            onBackClick()
        }
        // The title stays blank until `onSuccess` sets it; this colour and `sd_icon1` match the
        // expanded-state branch of `onOffsetChanged`.
        binding?.layoutActionBar?.titleText?.setText("")
        binding?.layoutActionBar?.titleText?.setTextColor(
            parseColorSafe(
                StringDecoder.decode("", "")
            )
        )
        binding?.layoutActionBar?.backIcon?.setImageResource(R.mipmap.sd_icon1)

        // 为COLLAPSING toolbar设置监听器
        binding?.layoutAppbar?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
                onOffsetChanged(
                    appBarLayout,
                    verticalOffset
                )
            })

        binding?.layoutOpenVr?.setOnClickListener {
            onShareClick()
        }
        binding?.tvOpenAr?.setOnClickListener {
            onNavClick()
        }
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * `verticalOffset` runs from 0 when expanded down to minus the total scroll range when
     * collapsed. With a range of 400 and an offset of -300, `fraction` is 0.75: the background is
     * 75% opaque and the collapsed styling applies. At exactly 0.5 the else branch runs.
     */
    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
        val fraction = abs(verticalOffset) / totalScrollRange

        // 使工具栏渐变
        binding?.viewActionBarBg?.alpha = fraction

        if (fraction > 0.5) {
            setStatusBarColor(darkFont = true)
            binding?.layoutActionBar?.titleText?.setTextColor(
                parseColorSafe(
                    StringDecoder.decode("", "")
                )
            )
            binding?.layoutActionBar?.backIcon?.setImageResource(R.mipmap.icon_back)
        } else {
            setStatusBarColor()
            binding?.layoutActionBar?.titleText?.setTextColor(
                parseColorSafe(
                    StringDecoder.decode("", "")
                )
            )
            binding?.layoutActionBar?.backIcon?.setImageResource(R.mipmap.sd_icon1)
        }
    }

    private fun onShareClick() {
        // The checks run in a set order: the keyword test first, then the access gate, then the
        // web page opens, and only after that is a free use recorded.
        val containsKeyword = TextHelper.containsKeyword(bean?.shareUrl)
        if (!containsKeyword) {
            ToastUtils2.show(StringDecoder.decode("", ""))
            return
        }
        // A false result from `canAccessContent(true)` ends the click silently here; any prompt
        // would have to come from `UserManager` itself.
        if (!intent.getBooleanExtra(StringDecoder.decode("", ""), false) && !UserManager.canAccessContent(
                true
            )
        ) {
            return
        }
        WebActivity.openUrlWithTitle(this, bean?.shareUrl, bean?.title)
        if (!intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
            UserManager.recordFreeUseTwo()
        }
    }

    private fun onNavClick() {
        // The access gate runs before the null check on `bean`, so a blocked user never sees the
        // missing-data toast.
        if (!intent.getBooleanExtra(StringDecoder.decode("", ""), false) && !UserManager.canAccessContent(
                true
            )
        ) {
            return
        }
        if (bean == null) {
            ToastUtils2.show(StringDecoder.decode("", ""))
            return
        }
        // Only `onSuccess` is overridden, so if permission is not granted, nothing further happens
        // in this activity.
        PermissionPopupHelper.requestPermissionsWithCallback(
            this, object : PermissionPopupHelper.Callback() {
                override fun onSuccess() {
                    locateDevice()
                }
            })
    }
}
