/*
 * Binds the generic ResultBase type to an AdData payload.
 */
package com.ralveza.handwriting.model;

import com.welsalia.common.net.ResultBase;

public class AdModel extends ResultBase<AdData> {
}
