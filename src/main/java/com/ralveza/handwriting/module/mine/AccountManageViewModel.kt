/*
 * Adds nothing to MYBaseViewModel; the fragment uses only its inherited execute chain.
 */
package com.ralveza.handwriting.module.mine

import android.app.Application
import com.ralveza.handwriting.module.base.MYBaseViewModel

class AccountManageViewModel(app: Application) : MYBaseViewModel(app){
}
