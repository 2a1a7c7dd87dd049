/*
 * Stateless view model that HomeTabActivity obtains through Koin.
 */
package com.ralveza.handwriting.module.home

import android.app.Application
import com.ralveza.handwriting.module.base.MYBaseViewModel

class HomeTabViewModel(app: Application) :
    MYBaseViewModel(app)
