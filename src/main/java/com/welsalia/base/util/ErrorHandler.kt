package com.welsalia.base.util

import androidx.fragment.app.Fragment

object ErrorHandler {
    /** A page whose work failed (the cause already shown to the user) is closed. */
    @JvmStatic
    fun handle(fragment: Fragment) {
        fragment.activity?.finish()
    }
}
