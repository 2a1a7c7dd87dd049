package com.ralveza.handwriting.model;

import com.welsalia.comm.net.ResultBase;

/**
 * Response wrapper whose payload type is TextEssayModel.
 */
public class TextData extends ResultBase<TextEssayModel> {
}
