package com.ralveza.handwriting.model;

import com.welsalia.comm.net.ResultBase;

/**
 * Response wrapper whose payload type is FontDataModel.
 */
public class FontsData extends ResultBase<FontDataModel> {
}
