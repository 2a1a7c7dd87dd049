/*
 * Supplies a ViewModelOwner built from the held fragment on every invoke, for Koin view-model
 * lookup.
 */
package com.ralveza.handwriting.module.home

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerLambda(private val viewModelFragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(viewModelFragment)
    }
}
