/*
 * Hosts the AR home child fragment and shows a back-camera preview while the fragment is resumed.
 * When the open button is tapped and permissions are granted, it checks the free quota and reads
 * the selected item's location from the child fragment. It then gets the device location and plans
 * a walking route; if a route is found, it opens the walking navigation activity. EventBus
 * handlers toggle the open button and re-run the child's view setup. cameraProviderFuture is
 * shared by setupCamera and onPause and decides whether the camera gets bound again.
 */
package ck.anm.arcore.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import ck.anm.arcore.fragments.FragmentARMain
import nav.arcore.util.RoutePlanSearchUtil
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.ThreadUtils
import com.google.common.util.concurrent.ListenableFuture
import com.hjq.permissions.XXPermissions
import com.belratec.travelerroute.base.BaseFragment
import com.belratec.travelerroute.databinding.FragmentArSearchBinding
import com.belratec.travelerroute.util.LocationHelper
import com.belratec.travelerroute.util.PermissionPopupHelper
import com.belratec.travelerroute.util.SwitchFragmentHelper
import com.belratec.travelerroute.util.ToastUtils2
import com.belratec.travelerroute.util.intOrDefault
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.text.StringDecoder
import app.user.UserManager

class ArSearchFragment : BaseFragment<FragmentArSearchBinding>() {
    override fun isEventBusEnabled(): Boolean = true

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentArSearchBinding
        = {
            inflater, container, attach ->
            FragmentArSearchBinding.inflate(inflater, container, attach)
        }

    /**
     * Only FragmentARMain is added, at index 0. searchNearby and the ArUtils handler reach it
     * through getCurrentFragment.
     */
    private var navigator: SwitchFragmentHelper? = null

    /**
     * Non-null once a camera setup has started. setupCamera does nothing while it is set, and
     * onPause clears it after unbinding so the next onResume binds again.
     */
    @Volatile
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    override fun initViews() {
        // 初始化 AR 主页 Fragment
        navigator = SwitchFragmentHelper(childFragmentManager, intOrDefault(binding?.frameLayout?.id))
            .add(FragmentARMain::class.java).also { it.showFragment(0) }
        binding?.tvOpenAr?.setOnClickListener {
            // AR 实景导航权限申请
            val activity = activity ?: return@setOnClickListener
            // The route search starts only in onSuccess, so a denied permission request starts
            // nothing.
            PermissionPopupHelper.requestPermissionsWithCallback(activity, object :
                PermissionPopupHelper.Callback() {
                override fun onSuccess() {
                    searchNearby()
                }
            })
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ArSelectEvent) {
        // The button is shown only while a selection exists, which searchNearby needs for its
        // destination.
        if (event.selected) {
            binding?.tvOpenAr?.visibility = View.VISIBLE
        } else {
            binding?.tvOpenAr?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        startCameraIfPermitted()
    }

    override fun onPause() {
        super.onPause()
        cameraProviderFuture?.let {
            try {
                it.get().unbindAll()
                // Cleared only after unbindAll succeeds, so the next setupCamera call builds a
                // fresh provider future.
                cameraProviderFuture = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun startCameraIfPermitted() {
        val activity = activity ?: return
        // The camera starts only if the permission is already granted; this path makes no request.
        XXPermissions.isGranted(activity, StringDecoder.decode("", "")).let {
            if (it) {
                ThreadUtils.runOnUiThreadDelayed({
                    setupCamera()
                }, 100L)
            }
        }
    }

    private fun setupCamera() {
        // Stops a second resume from binding a second preview while the first setup is still live.
        if (cameraProviderFuture != null) return
        val activity = activity ?: return
        cameraProviderFuture = ProcessCameraProvider.getInstance(activity)

        // The preview is built and given the view's surface right away; it is bound later, once
        // the provider future completes.
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding!!.cameraPreview.surfaceProvider)

        // Runs on the main executor after the provider is ready. unbindAll clears earlier use
        // cases so only this preview stays bound, tied to this fragment's lifecycle.
        cameraProviderFuture!!.addListener({
            try {
                val provider = cameraProviderFuture!!.get()
                provider.unbindAll()
                provider.bindToLifecycle(
                    this,
                    androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA,
                    preview
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(this.activity ?: return))
    }


    private fun searchNearby() {
        // Quota is checked first but spent only after a route opens the navigation activity, so
        // failed searches use none.
        if (!UserManager.hasFreeQuotaOne(true)) {
            return
        }
        // With no selected item, a toast is shown and the method returns before the loading dialog
        // appears.
        val destLocation =
            (navigator?.getCurrentFragment() as? FragmentARMain)?.selectedItem?.location ?: kotlin.run {
                ToastUtils2.show(StringDecoder.decode("", ""))
                return
            }
        showLoading(StringDecoder.decode("", ""))
        val activity = activity ?: return
        val helper = LocationHelper(activity, object : LocationHelper.LocationCallback() {
            override fun onLocationUnavailable() {
                super.onLocationUnavailable()
                ToastUtils2.show(StringDecoder.decode("", ""))
                dismissLoading()
            }
            override fun onLocationReceived(location: BDLocation) {
                // Plans from the current position to the selected item's location. The result
                // comes back in the trailing lambda, which may get null.
                RoutePlanSearchUtil().walkingSearch(
                    location.latitude,
                    location.longitude,
                    destLocation.latitude,
                    destLocation.longitude,
                ) { routeHolder ->
                    dismissLoading()
                    if (routeHolder != null) {
                        // If the fragment has detached by the time the route arrives, nothing is
                        // launched and no quota is recorded.
                        val hostActivity = this@ArSearchFragment.activity ?: return@walkingSearch
                        ArWalkNavActivity.launch(hostActivity, routeHolder)
                        UserManager.recordFreeUseOne()
                    } else {
                        ToastUtils2.show(StringDecoder.decode("", ""))
                    }
                }
            }
        })
        helper.requestLocation()
    }

    /**
     * Re-runs initViews on the child only if it is the current fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ArUtils) {
        (navigator?.getCurrentFragment() as? FragmentARMain)?.initViews()
    }

}
