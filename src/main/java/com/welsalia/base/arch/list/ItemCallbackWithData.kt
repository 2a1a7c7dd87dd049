/*
 * A base for DiffUtil item callbacks whose items are of a non-null type.
 */
package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

abstract class ItemCallbackWithData<T : Any> : DiffUtil.ItemCallback<T>()
