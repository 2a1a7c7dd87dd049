package com.ralveza.handwriting.module.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import g6.a_2

import org.koin.android.viewmodel.ext.android.b

/**
 * Resolves a HandWritePreviewViewModel for the fragment; owner and parameters pass through as
 * lambdas, not evaluated here.
 */
class ViewModelLazyLambda(
    private val viewModelFragment: Fragment,
    private val qualifier: a_2?,
    private val owner: () -> Any?,
    private val parameters: () -> Any?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return b.a(
            viewModelFragment,
            qualifier,
            owner,
            HandWritePreviewViewModel::class,
            parameters
        )
    }
}
