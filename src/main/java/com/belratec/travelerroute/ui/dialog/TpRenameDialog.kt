/*
 * Shows a full-width dialog at the bottom of the screen for renaming or deleting a label.
 * newInstance puts the starting name into the arguments bundle, onArgumentsReceived reads it back
 * into name, and afterViewCreated copies it into the editor. The save and delete buttons call the
 * RenameListener given through setListener and then dismiss the dialog. A text watcher shows the
 * clear icon only while the editor holds text.
 */
package com.belratec.travelerroute.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseDialog
import com.belratec.travelerroute.databinding.DialogTpRenameBinding
import com.belratec.travelerroute.util.TextHelper
import app.text.StringDecoder

class TpRenameDialog(
    argsBundle: Bundle? = null
) : BaseDialog<DialogTpRenameBinding>(argsBundle) {

    /**
     * Optional callback. When it is null, tapping save or delete still dismisses the dialog but
     * reports nothing.
     */
    private var listener: RenameListener? = null
    private var name: String? = null

    companion object {
        fun newInstance(name: String?): TpRenameDialog {
            return TpRenameDialog(
                Bundle().apply {
                    // This key must be the same one read in onArgumentsReceived. Both places get
                    // it from the same decode call with the same arguments.
                    putString(StringDecoder.decode("", ""), name)
                }
            )
        }
    }

    interface RenameListener {
        fun onRename(name: String?)
        fun delete()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogTpRenameBinding
        = DialogTpRenameBinding::inflateWithParent

    override fun getWindowAnimations(): Int = R.style.BottomAnimation

    override fun onArgumentsReceived(argsBundle: Bundle) {
        super.onArgumentsReceived(argsBundle)
        name = argsBundle.getString(StringDecoder.decode("", ""))
    }

    override fun afterViewCreated() {
        super.afterViewCreated()
        binding?.labelEditor?.setText(name)
    }

    override fun initViews() {

        this.binding?.saveText?.setOnClickListener { view ->
            listener?.onRename(binding?.labelEditor?.text?.toString())
            dismissSafely()
        }

        this.binding?.deleteText?.setOnClickListener { view ->
            listener?.delete()
            dismissSafely()
        }

        this.binding?.clearIcon?.setOnClickListener { view ->
            this.binding?.labelEditor?.setText("")
        }

        // Hide the clear icon while the editor is empty
        binding?.labelEditor?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextHelper.isViewEmpty(binding?.labelEditor)) {
                    this@TpRenameDialog.binding?.clearIcon?.visibility = View.GONE
                } else {
                    this@TpRenameDialog.binding?.clearIcon?.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun applyLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.apply {
            // matchParent comes from BaseDialog. Together with Gravity.BOTTOM, this makes the
            // dialog a full-width sheet along the bottom edge.
            width = matchParent
            gravity = Gravity.BOTTOM
        }
        return params
    }

    /**
     * Returns this so the call can be chained straight after newInstance.
     */
    fun setListener(listener: RenameListener?): TpRenameDialog {
        this.listener = listener
        return this
    }
}
