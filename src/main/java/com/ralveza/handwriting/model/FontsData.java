/*
 * Fixes ResultBase's type argument to FontDataModel, giving a concrete class with no members of
 * its own.
 */
package com.ralveza.handwriting.model;

import com.ralveza.handwriting.data.bean.FontDataModel;
import com.welsalia.common.net.ResultBase;

public class FontsData extends ResultBase<FontDataModel> {
}
