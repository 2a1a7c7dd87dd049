/*
 * List view-model base that only passes the application to BaseListViewModel.
 */
package com.ralveza.handwriting.module.base

import android.app.Application
import com.welsalia.base.arch.list.BaseListViewModel

abstract class MYBaseListViewModel<T>(app: Application) : BaseListViewModel<T>(app) {

}
