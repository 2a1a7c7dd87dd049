/*
 * Fixes ResultBase's type argument to TextEssayModel as a concrete subclass with no added members.
 */
package com.ralveza.handwriting.model;

import com.ralveza.handwriting.data.bean.TextEssayModel;
import com.welsalia.common.net.ResultBase;

public class TextData extends ResultBase<TextEssayModel> {
}
