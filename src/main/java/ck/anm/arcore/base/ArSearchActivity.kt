/*
 * Shows a live back-camera preview behind a single FragmentARMain and plans a walking route from
 * the device's current position to the item selected in that fragment. The camera follows the
 * activity lifecycle: onResume checks a permission and, after a short delay, requests the
 * ProcessCameraProvider future, whose listener binds the preview; onPause unbinds the camera and
 * clears that future so the next resume starts over. The open button is visible only while the
 * latest ArSelectEvent reports a selection. A tap on it requests permissions, then locates the
 * device, searches for a route and opens ArWalkNavActivity with the result.
 */
package ck.anm.arcore.base

import android.view.LayoutInflater
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import ck.anm.arcore.fragments.FragmentARMain
import nav.arcore.util.RoutePlanSearchUtil
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.ThreadUtils
import com.google.common.util.concurrent.ListenableFuture
import com.hjq.permissions.XXPermissions
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.databinding.ActivityArSearchBinding
import com.belratec.travelerroute.util.LocationHelper
import com.belratec.travelerroute.util.PermissionPopupHelper
import com.belratec.travelerroute.util.SwitchFragmentHelper
import com.belratec.travelerroute.util.ToastUtils2
import com.belratec.travelerroute.util.intOrDefault
import app.text.StringDecoder
import statusbar.setStatusBarColor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArSearchActivity : BaseActivity<ActivityArSearchBinding>() {

    /**
     * Holds the single fragment host; it stays null until initData runs.
     */
    private var fragmentNavigator: SwitchFragmentHelper? = null

    /**
     * Written from onPause and initCameraProvider and read by bindCamera; null means no camera
     * session is pending or bound.
     */
    @Volatile
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    override val bindingInflater: (LayoutInflater) -> ActivityArSearchBinding
        get() = ActivityArSearchBinding::inflate

    override fun isEventBusEnabled() = true

    override fun initData() {
        setStatusBarColor()

        fragmentNavigator = SwitchFragmentHelper(
            supportFragmentManager,
            intOrDefault(binding?.frameLayout?.id)
        ).add(FragmentARMain::class.java)
        fragmentNavigator?.showFragment(0)

        binding?.tvOpenAr?.setOnClickListener { onSearchButtonClick(this, it) }
    }

    /**
     * This can run while setContentView executes, before initData has built fragmentNavigator, and
     * then no views are initialised here.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val fragment = fragmentNavigator?.getCurrentFragment() as? FragmentARMain
        fragment?.initViews()
    }

    /**
     * Runs on the main thread, so the view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ArSelectEvent) {
        if (event.selected) {
            binding?.tvOpenAr?.visibility = View.VISIBLE
        } else {
            binding?.tvOpenAr?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        if (cameraProviderFuture != null) {
            try {
                // get() waits until the provider is ready if it is not yet.
                val provider = cameraProviderFuture!!.get()
                provider.unbindAll()
                // Clearing the future lets initCameraProvider build a new session on the next
                // resume.
                cameraProviderFuture = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkCameraPermission()
    }

    private fun checkCameraPermission() {
        // The camera starts only when the permission whose name comes from StringDecoder is
        // already granted; nothing here requests it.
        if (XXPermissions.isGranted(this, StringDecoder.decrypt("", ""))) {
            // Start the camera shortly after the activity resumes
            ThreadUtils.runOnUiThreadDelayed({ startCamera(this) }, 100L)
        }
    }

    private fun initCameraProvider() {
        // Returns early while a future already exists, so repeated resumes or delayed posts never
        // bind twice.
        if (cameraProviderFuture != null) return

        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding!!.cameraPreview.surfaceProvider)
        // The listener runs on the main executor once the provider is available, and then binds
        // the preview built above.
        cameraProviderFuture!!.addListener(
            { bindCamera(this, preview) },
            ContextCompat.getMainExecutor(this)
        )
    }

    private fun locateAndSearch() {
        val marker = (fragmentNavigator?.getCurrentFragment() as? FragmentARMain)?.getSelectedItem()
        // Without a selected item or its location the user gets a toast and no location request is
        // made.
        val target = marker?.getLocation() ?: run {
            ToastUtils2.show(StringDecoder.decrypt("", ""))
            return
        }

        showLoading(StringDecoder.decrypt("", ""))
        LocationHelper(this, object : LocationHelper.LocationCallback() {
            override fun onLocationReceived(location: BDLocation) {
                RoutePlanSearchUtil().walkingSearch(
                    location.latitude, location.longitude,
                    target.latitude, target.longitude,
                    { result: RouteHolder? ->
                        dismissLoading()
                        // A null route result means the search found nothing usable, so a toast is
                        // shown instead of navigation.
                        if (result != null) {
                            ArWalkNavActivity.launch(this@ArSearchActivity, result)
                        } else {
                            ToastUtils2.show(StringDecoder.decrypt("", ""))
                        }
                    }
                )
            }

            override fun onLocationUnavailable() {
                super.onLocationUnavailable()
                // The loading dialog is also closed here, so it never stays open when no position
                // arrives.
                ToastUtils2.show(StringDecoder.decrypt("", ""))
                dismissLoading()
            }
        }).requestLocation()
    }

    companion object {
        @JvmStatic
        fun onSearchButtonClick(activity: ArSearchActivity, view: View?) {
            // The search starts only from the onSuccess callback, after the permissions have been
            // granted.
            PermissionPopupHelper.requestPermissionsWithCallback(activity, object : PermissionPopupHelper.Callback() {
                override fun onSuccess() {
                    startSearch(activity)
                }
            })
        }

        @JvmStatic
        fun startSearch(activity: ArSearchActivity) {
            activity.locateAndSearch()
        }

        @JvmStatic
        fun startCamera(activity: ArSearchActivity) {
            activity.initCameraProvider()
        }

        @JvmStatic
        fun bindCamera(activity: ArSearchActivity, preview: Preview) {
            try {
                val provider = activity.cameraProviderFuture!!.get()
                // Unbinding first clears any earlier use case before binding again to the activity
                // lifecycle with the back camera.
                provider.unbindAll()
                provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
