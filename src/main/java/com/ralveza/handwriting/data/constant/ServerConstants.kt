/*
 * Holds the goods type value used for buying a duration.
 */
package com.ralveza.handwriting.data.constant

object ServerConstants {

    const val GOOD_TYPE_BUY_DURATION = "BUY_DURATION"

}
