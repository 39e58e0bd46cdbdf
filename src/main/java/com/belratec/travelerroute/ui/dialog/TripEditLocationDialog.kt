/*
 * Bottom-anchored dialog for editing one trip location: it shows a title, a description, an
 * editable label and an image, and reports the user's choice through an EditListener. newInstance
 * packs the values into a Bundle. onArgumentsReceived unpacks them into fields, and
 * afterViewCreated then fills the views. initViews wires each tappable view to one handler. Save,
 * delete and discard each notify the listener and then dismiss. Picking an image asks for
 * permissions, opens the system gallery for one image, copies it into app storage, shows it and
 * forwards its path.
 */
package com.belratec.travelerroute.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.text.StringDecoder
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseDialog
import com.belratec.travelerroute.databinding.DialogTripEditLocationBinding
import com.belratec.travelerroute.util.PermissionPopupHelper

class TripEditLocationDialog(bundle: Bundle? = null) : BaseDialog<DialogTripEditLocationBinding>(bundle) {

    private var title: String? = null
    private var description: String? = null
    /**
     * These two are public and mutable, unlike title and description. onResult does not write the
     * picked path back into imageUrl; it only forwards it to the listener.
     */
    var locationName: String? = null
    var imageUrl: String? = null

    interface EditListener {
        fun onSave(name: String)
        fun onDelete()
        fun onDiscard()
        fun onImageSelected(imageUrl: String)
    }


    /**
     * This is optional. Every handler calls it with a safe call, so the buttons still dismiss the
     * dialog when no listener is set.
     */
    private var listener: EditListener? = null

    /**
     * Returns this so it can be chained, as in newInstance(...).setListener(l).
     */
    fun setListener(listener: EditListener?): TripEditLocationDialog {
        this.listener = listener
        return this
    }

    companion object {
        fun newInstance(
            title: String? = null,
            description: String? = null,
            locationName: String? = null,
            imageUrl: String? = null
        ): TripEditLocationDialog {
            // A null argument is stored as a null entry. It reads back as null, which leaves the
            // matching view empty.
            val bundle = Bundle().apply {
                putString(StringDecoder.decrypt("", ""), title)
                putString(StringDecoder.decrypt("", ""), description)
                putString(StringDecoder.decrypt("", ""), locationName)
                putString(StringDecoder.decrypt("", ""), imageUrl)
            }
            return TripEditLocationDialog(bundle)
        }
    }

    override fun onArgumentsReceived(bundle: Bundle) {
        super.onArgumentsReceived(bundle)
        // Reads the four values in the same order that newInstance wrote them.
        title = bundle.getString(StringDecoder.decrypt("", ""))
        description = bundle.getString(StringDecoder.decrypt("", ""))
        locationName = bundle.getString(StringDecoder.decrypt("", ""))
        imageUrl = bundle.getString(StringDecoder.decrypt("", ""))
    }

    override fun afterViewCreated() {
        binding?.nameText?.text = title
        binding?.addressText?.text = description
        binding?.labelEditor?.setText(locationName)
        // Load the location image, with a placeholder
        binding?.locationImage?.run {
            // The request is tied to this view. When imageUrl is null, only the placeholder shows.
            val request = Glide.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.bg_scenic)
            binding?.locationImage?.let { request.into(it) }
        }
    }

    override fun initViews() {
        binding?.closeIcon?.setOnClickListener { onCloseClick() }
        binding?.locationImage?.setOnClickListener { onPickImageClick() }
        // Tapping the surrounding layout counts as a discard. Tapping closeIcon, by contrast,
        // dismisses without telling the listener.
        binding?.locationLayout?.setOnClickListener { onDiscardClick() }
        binding?.saveText?.setOnClickListener { onSaveClick() }
        binding?.deleteText?.setOnClickListener { onDeleteClick() }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogTripEditLocationBinding = DialogTripEditLocationBinding::inflateWithParent

    override fun getWindowAnimations(): Int = R.style.BottomAnimation

    /**
     * Stretches the window to full width and pins it to the bottom of the screen.
     */
    override fun applyLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.width = matchParent
        params.gravity = Gravity.BOTTOM

        return params
    }

    private fun onCloseClick() {
        dismissSafely()
    }

    private fun onPickImageClick() {
        // Returns without doing anything if the dialog is no longer attached, because the
        // permission helper needs an activity.
        val act = activity ?: return
        
        PermissionPopupHelper.requestPermissionSet4WithCallback(act, object : PermissionPopupHelper.Callback() {
            override fun onSuccess() {
                // The gallery opens only from onSuccess. The sandbox engine copies each picked
                // file into app storage and hands back the copy's path as the sandbox path.
                PictureSelector.create(this@TripEditLocationDialog)
                    .openSystemGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setSandboxFileEngine { context, srcPath, mimeType, call ->
                        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
                    }
                    .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // SINGLE mode yields at most one item. A null or empty result leaves
                            // localUri null.
                            val first = result?.getOrNull(0)
                            val localUri = first?.let { media ->
                                // Prefer the sandbox path, then the path, then the real path
                                media.sandboxPath?.takeIf { it.isNotEmpty() }
                                    ?: media.path?.takeIf { it.isNotEmpty() }
                                    ?: media.realPath
                            }

                            // Render the selected image
                            binding?.locationImage?.let { view ->
                                val request = Glide.with(view)
                                    .load(localUri)
                                binding?.locationImage?.let {
                                    request.into(it)
                                    // The listener is called only when a path was found and the
                                    // image view still exists.
                                    localUri?.let { listener?.onImageSelected(it) }
                                }
                            }
                        }

                        // Cancelling leaves the shown image and the listener untouched.
                        override fun onCancel() { }
                    })
            }
        })
    }

    private fun onSaveClick() {
        // Sends the edited label, or an empty string when the editor is gone. The listener runs
        // before the dialog is dismissed.
        listener?.onSave(binding?.labelEditor?.text?.toString() ?: "")

        dismissSafely()
    }

    private fun onDeleteClick() {
        listener?.onDelete()
        dismissSafely()
    }

    private fun onDiscardClick() {
        listener?.onDiscard()
        dismissSafely()
    }
}
