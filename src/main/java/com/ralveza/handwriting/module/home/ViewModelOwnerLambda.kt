package com.ralveza.handwriting.module.home

import androidx.fragment.app.Fragment

import w5.a_2

class ViewModelOwnerLambda(private val viewModelFragment: Fragment) : () -> a_2 {
    override fun invoke(): a_2 {
        // This is evaluated on every invocation because the result is not cached here.
        return a_2.b.a(viewModelFragment)
    }
}
