/*
 * Holds string keys for bundle extras and the integer request codes used when opening screens.
 */
package com.ralveza.handwriting.data.constant

object IntentConstants {

    const val INTENT_OPEN_MEMBER = "intent_open_member"

    const val INTENT_INPUT_TEXT = "intent_input_text"

    const val INTENT_SHOW_INPUT_TEXT = "intent_show_input_text"
    const val INTENT_TEXT_MODEL = "intent_text_model"

    /**
     * When opening the input screen, ArticleCreateFragment puts true under this key and a
     * ModelTypeBean under the next one.
     */
    const val INTENT_HOME_OPEN_INPUT = "intent_home_open_input"
    const val INTENT_SELECT_TEMPLATE_INFO = "intent_select_template_info"

    /**
     * The integer codes are all distinct. Keep new ones unique so each result can be matched to a
     * single request.
     */
    const val INTENT_SELECT_TEXT_INPUT_CODE = 10010
    const val INTENT_SELECT_TEXT_MODEL_CODE = 10020

    const val INTENT_SELECT_HISTORY_MODEL_CODE = 10030
    const val INTENT_HOME_SELECT_HISTORY_MODEL_CODE = 10031
    const val INTENT_SELECT_HISTORY_MODEL_TYPE = "intent_select_history_model_type"


    const val INTENT_FROM_GUIDE = "from_guide"
    /**
     * ArticleCreateFragment.open stores its ArticleEntity under this key.
     */
    const val INTENT_CHATGPT = "intent_chatgpt"
    const val INTENT_CHATGPT_TYPE = "intent_chatgpt_type"
    const val INTENT_CHATGPT_CONT = "intent_chatgpt_cont"
    const val INTENT_MODEL_TYPE = "intent_model_type"
    const val INTENT_LOOK_MEMBER_INFO = "intent_look_member_info"

}
