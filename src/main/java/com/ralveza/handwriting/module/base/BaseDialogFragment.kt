/*
 * Base dialog fragment that builds a borderless dialog, inflates a view binding of type VB and
 * gives subclasses a coroutine scope on the main thread. onCreateDialog reads the two cancel hooks
 * once, when the dialog is built, so overriding them only affects dialogs created afterwards.
 * initView runs only after mViewBinding is assigned. The scope is cancelled in onDetach, so
 * coroutines launched from this fragment stop when it leaves its host.
 */
package com.ralveza.handwriting.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.welsalia.base.util.BindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope {
    /**
     * Each instance owns its own MainScope, and coroutineContext delegates to it, so launch calls
     * inside subclasses run in this scope.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    //dialog 外部点击是否关闭
    open fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    open fun isDialogCancelable(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        // Clearing both the window and decor backgrounds leaves only the inflated layout's own
        // background visible.
        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.decorView.setBackground(null)
        dialog.setCancelable(isDialogCancelable())
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // key events are consumed unless the dialog may be closed by an outside touch
        dialog.setOnKeyListener { dialog, keyCode, event ->
            !isCanceledOnTouchOutside()
        }
        return dialog
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mViewBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = BindingUtil.inflate(this, inflater,container)
        initView()
        return mViewBinding.root
    }

    abstract fun initView()

    override fun onDetach() {
        super.onDetach()
        cancel()
    }
}
