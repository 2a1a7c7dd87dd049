/*
 * Resolves a HandWritePreviewViewModel on demand: invoke passes the fragment, qualifier, owner and
 * parameter providers and the view-model class to b.a and returns its result.
 */
package com.ralveza.handwriting.module.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.core.qualifier.Qualifier

import org.koin.android.viewmodel.ext.android.b

class ViewModelLazyLambda(
    private val viewModelFragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> Any?,
    private val parameters: () -> Any?
) : () -> ViewModel {
    /**
     * Each invoke calls b.a anew; nothing is cached here.
     */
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
